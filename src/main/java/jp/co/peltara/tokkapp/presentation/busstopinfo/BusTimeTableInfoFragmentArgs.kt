/*
 * Carries the single required timetableUrl string between destinations: toBundle stores it under
 * the key timetable_url, and fromBundle reads that same key back and rejects a missing or null
 * value, so both sides must keep the key spelling in step.
 */
package jp.co.peltara.tokkapp.presentation.busstopinfo

import android.os.Bundle
import androidx.navigation.NavArgs

data class BusTimeTableInfoFragmentArgs(val timetableUrl: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("timetable_url", this.timetableUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusTimeTableInfoFragmentArgs {
            bundle.classLoader = BusTimeTableInfoFragmentArgs::class.java.classLoader
            val __timetableUrl : String?
            if (bundle.containsKey("timetable_url")) {
                __timetableUrl = bundle.getString("timetable_url")
                // A key that is present but mapped to null, for example after
                // putString("timetable_url", null), fails here rather than in the missing-key
                // branch below.
                if (__timetableUrl == null) {
                    throw IllegalArgumentException("Argument \"timetable_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timetable_url\" is missing and does not have an android:defaultValue")
            }
            return BusTimeTableInfoFragmentArgs(__timetableUrl)
        }
    }
}
