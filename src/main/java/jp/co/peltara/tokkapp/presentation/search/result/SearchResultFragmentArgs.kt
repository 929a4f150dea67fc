/*
 * Carries the search result screen's navigation arguments between a Bundle and a typed object.
 * toBundle writes the three values under fixed string keys, and fromBundle reads them back under
 * the same keys, so the two must stay in step. routePointKey and searchQuery are optional and come
 * back as null when their key is absent. destination is required: if it is missing or null,
 * fromBundle throws instead of building the object.
 */
package jp.co.peltara.tokkapp.presentation.search.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.peltara.tokkapp.item.Destination

data class SearchResultFragmentArgs(
        val routePointKey: String? = null,
        val destination: Destination,
        val searchQuery: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null routePointKey is still stored under its key, so fromBundle sees the key present
        // and gets null back, which matches the result for an absent key.
        result.putString("route_point_key", this.routePointKey)
        // The test is on the Destination class, not the instance, so every call takes the same
        // branch. Parcelable wins over Serializable, and a class with neither makes the call
        // throw.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        } else {
            throw UnsupportedOperationException(Destination::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("search_query", this.searchQuery)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // Destination type.
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            val __routePointKey : String?
            if (bundle.containsKey("route_point_key")) {
                __routePointKey = bundle.getString("route_point_key")
            } else {
                __routePointKey = null
            }
            val __destination : Destination?
            if (bundle.containsKey("destination")) {
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
                        Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    // The untyped get returns a stored value whether it was written as Parcelable
                    // or Serializable. The cast to the nullable type lets null through, so the
                    // explicit null check below is what enforces the non-null field.
                    __destination = bundle.get("destination") as Destination?
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            val __searchQuery : String?
            if (bundle.containsKey("search_query")) {
                __searchQuery = bundle.getString("search_query")
            } else {
                __searchQuery = null
            }
            return SearchResultFragmentArgs(__routePointKey, __destination, __searchQuery)
        }
    }
}
