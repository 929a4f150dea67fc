/*
 * Converts the single required "word" navigation argument between a Bundle and a typed object.
 * toBundle writes it, and fromBundle reads it back and checks it.
 */
package jp.co.peltara.tokkapp.presentation.goout.searchresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoOutSearchResultFragmentArgs(
  val word: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("word", this.word)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoOutSearchResultFragmentArgs {
      // Lets the bundle unmarshal its contents with this app's class loader.
      bundle.classLoader = GoOutSearchResultFragmentArgs::class.java.classLoader
      val __word : String?
      if (bundle.containsKey("word")) {
        __word = bundle.getString("word")
        if (__word == null) {
          throw IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"word\" is missing and does not have an android:defaultValue")
      }
      return GoOutSearchResultFragmentArgs(__word)
    }
  }
}
