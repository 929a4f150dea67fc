/*
 * Converts between date strings and epoch milliseconds, and reads the current time. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package jp.co.peltara.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateFormatUtil {

    /**
     * 2016-05-06T21:10:03 形式
     * →
     * 日本時間でのミリ秒へ変換
     *
     * 変換できない場合はnull
     */
    fun formatIsoDate(dateString: String): Long? {
        try {
            // The pattern has no zone field, so the text is read as Tokyo wall-clock time. For
            // example, "2016-05-06T21:10:03" becomes the instant 12:10:03 UTC, because Tokyo is
            // UTC+9.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            val date = formatter.parse(dateString)
            return date.time
        } catch (e: IllegalArgumentException) {
            return null
        } catch (e: ParseException) {
            return null
        }
    }

    /**
     * 日付をフォーマットする
     *
     * @param format : フォーマット
     * @return フォーマットされた日付
     */
    fun formatTimeMillis(timeMillis: Long, format: String): String {
        val formatter = SimpleDateFormat(format, Locale.JAPANESE)
        // Output uses the device's default zone, not Tokyo, so the same millis can print as
        // different clock times on different devices.
        formatter.timeZone = TimeZone.getDefault()
        return formatter.format(timeMillis)
    }

    /**
     * 現在の時刻を取得する
     *
     * @return 現在時刻
     */
    fun getCurrentTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis
    }
}
