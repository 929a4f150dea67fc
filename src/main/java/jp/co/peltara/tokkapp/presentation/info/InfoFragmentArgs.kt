/*
 * Holds the url and title arguments for the info screen and converts them to and from a Bundle
 * under the keys "url" and "title".
 */
package jp.co.peltara.tokkapp.presentation.info

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoFragmentArgs(
    val url: String = "",
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(InfoFragmentArgs::class.java.classLoader)
            val __url : String
            // An absent key falls back to an empty string, but a key that is present with a null
            // value throws IllegalArgumentException; for example, a bundle holding only title
            // "News" yields url "" and title "News".
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?: throw IllegalArgumentException(
                        "Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException(
                        "Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            return InfoFragmentArgs(__url,
                    __title)
        }
    }
}
