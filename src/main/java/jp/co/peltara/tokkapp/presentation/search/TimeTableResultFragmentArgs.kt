/*
 * Carries six string arguments for the timetable result screen (start and goal codes, names and
 * kinds) and converts them to and from a Bundle under fixed snake_case keys. toBundle writes every
 * field, and fromBundle reads each key back, so the key strings in both methods must stay
 * identical. A missing key falls back to an empty string, while a key that is present but holds
 * null raises IllegalArgumentException.
 */
package jp.co.peltara.tokkapp.presentation.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimeTableResultFragmentArgs(
    val startCode: String = "",
    val goalCode: String = "",
    val startName: String = "",
    val goalName: String = "",
    val startKind: String = "",
    val goalKind: String = ""
) : NavArgs {
    /**
     * Every field is written, including empty ones, so fromBundle on this output always takes the
     * containsKey branch and never the empty default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("start_code", this.startCode)
        result.putString("goal_code", this.goalCode)
        result.putString("start_name", this.startName)
        result.putString("goal_name", this.goalName)
        result.putString("start_kind", this.startKind)
        result.putString("goal_kind", this.goalKind)
        return result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeTableResultFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any reads, so
            // unparcelling uses the app's loader.
            bundle.classLoader = TimeTableResultFragmentArgs::class.java.classLoader
            // containsKey separates an absent key, which defaults to "", from an explicit null,
            // which throws. For example, a bundle holding only "start_code"="001" yields startCode
            // "001" and "" for the other five.
            val __startCode: String = if (bundle.containsKey("start_code")) {
                bundle.getString("start_code") ?: throw IllegalArgumentException("Argument \"start_code\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __goalCode: String = if (bundle.containsKey("goal_code")) {
                bundle.getString("goal_code") ?: throw IllegalArgumentException("Argument \"goal_code\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __startName: String = if (bundle.containsKey("start_name")) {
                bundle.getString("start_name") ?: throw IllegalArgumentException("Argument \"start_name\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __goalName: String = if (bundle.containsKey("goal_name")) {
                bundle.getString("goal_name") ?: throw IllegalArgumentException("Argument \"goal_name\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __startKind: String = if (bundle.containsKey("start_kind")) {
                bundle.getString("start_kind") ?: throw IllegalArgumentException("Argument \"start_kind\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __goalKind: String = if (bundle.containsKey("goal_kind")) {
                bundle.getString("goal_kind") ?: throw IllegalArgumentException("Argument \"goal_kind\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // Values are passed by position, and all are Strings, so a swapped order would compile
            // but mix up the fields.
            return TimeTableResultFragmentArgs(
                __startCode, __goalCode, __startName, __goalName, __startKind, __goalKind
            )
        }
    }
}
