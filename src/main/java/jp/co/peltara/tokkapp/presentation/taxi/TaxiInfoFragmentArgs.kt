/*
 * Carries the one required url argument for the taxi fragment. It writes the url into a Bundle
 * under the "url" key and reads it back from that key with checks.
 */
package jp.co.peltara.tokkapp.presentation.taxi

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaxiInfoFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaxiInfoFragmentArgs {
            // A missing key and a key holding null are rejected with separate errors, so a
            // returned instance always has a non-null url.
            bundle.classLoader = TaxiInfoFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return TaxiInfoFragmentArgs(__url)
        }
    }
}
