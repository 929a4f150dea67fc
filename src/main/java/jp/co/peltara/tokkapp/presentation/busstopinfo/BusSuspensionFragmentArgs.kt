/*
 * Carries the single required suspendInfoUrl string between destinations: toBundle stores it under
 * the key suspend_info_url, and fromBundle reads that same key back and rejects a missing or null
 * value, so both sides must keep the key spelling in step.
 */
package jp.co.peltara.tokkapp.presentation.busstopinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class BusSuspensionFragmentArgs(val suspendInfoUrl: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("suspend_info_url", this.suspendInfoUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusSuspensionFragmentArgs {
            bundle.classLoader = BusSuspensionFragmentArgs::class.java.classLoader
            val __suspendInfoUrl : String?
            if (bundle.containsKey("suspend_info_url")) {
                __suspendInfoUrl = bundle.getString("suspend_info_url")
                // A key that is present but mapped to null, for example after
                // putString("suspend_info_url", null), fails here rather than in the missing-key
                // branch below.
                if (__suspendInfoUrl == null) {
                    throw IllegalArgumentException("Argument \"suspend_info_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"suspend_info_url\" is missing and does not have an android:defaultValue")
            }
            return BusSuspensionFragmentArgs(__suspendInfoUrl)
        }
    }
}
