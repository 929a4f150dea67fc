/*
 * Typed holder for the menu web view's two string arguments, converting to and from a Bundle under
 * the keys url and title.
 */
package jp.co.peltara.tokkapp.presentation.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuWebViewFragmentArgs(
        val url: String,
        val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    companion object {
        /**
         * Both keys must be present with non-null values, otherwise an IllegalArgumentException
         * names the missing or null argument. A bundle made by toBundle therefore always converts
         * back.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuWebViewFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any values
            // are read.
            bundle.classLoader = MenuWebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return MenuWebViewFragmentArgs(__url, __title)
        }
    }
}
