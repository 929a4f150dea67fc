/*
 * Holds the tab index passed to the train top screen and writes it to or reads it from a Bundle
 * under the key "tabindex".
 */
package jp.co.peltara.tokkapp.presentation.train.top

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrainTopFragmentArgs(
        val tabindex: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putInt("tabindex", tabindex)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrainTopFragmentArgs {
            bundle.classLoader = TrainTopFragmentArgs::class.java.classLoader
            val tabindex : Int
            // A missing key gives tab 0, the same as the constructor default, so an empty Bundle
            // opens the first tab.
            if (bundle.containsKey("tabindex")) {
                tabindex = bundle.getInt("tabindex")
            } else {
                tabindex = 0
            }
            return TrainTopFragmentArgs(tabindex)
        }
    }
}
