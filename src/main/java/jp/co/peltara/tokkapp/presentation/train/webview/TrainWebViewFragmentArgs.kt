/*
 * Carries the url and title passed to the web view screen and converts them to and from a Bundle
 * under the keys "url" and "title". fromBundle is the strict direction: both keys are required,
 * and neither may hold null.
 */
package jp.co.peltara.tokkapp.presentation.train.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrainWebViewFragmentArgs(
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
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrainWebViewFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(TrainWebViewFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // A key that is present but mapped to null is rejected apart from an absent key, so each
        // case throws with its own message.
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
      return TrainWebViewFragmentArgs(__url, __title)
    }
  }
}
