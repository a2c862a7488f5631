/*
 * Converts epoch milliseconds, ISO-style date strings and Date values into display strings or day
 * boundaries, each as an independent static helper. getDate and getDateHHMMSS return an empty
 * string on null input or any exception. toDateFormat returns an empty string only when parsing
 * fails. The day-boundary helpers compute their results in the default time zone. nowMD5 hashes
 * the current time of day into a hex string.
 */
package com.app.appmanager.common

import android.content.Context
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateUtility {
    companion object {

        /**
         * Formats epoch milliseconds with the given pattern using English names.
         */
        fun getDate(milliSeconds: Long?, dateFormat: String?): String {
            if (milliSeconds == null) return ""
            try {

                // Create a DateFormatter object for displaying date in specified format.
                val formatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)

                // Create a calendar object that will convert the date and time value in milliseconds to date.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = milliSeconds

                return formatter.format(milliSeconds)
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
                return ""
            }
        }

        /**
         * Parses a "yyyy-MM-dd'T'HH:mm:ss" string and reformats it with the given pattern in the
         * device configuration locale. Only ParseException is caught; any other exception reaches
         * the caller.
         */
        fun toDateFormat(context: Context, dateStr: String?, pattern: String?): String {
            return try {
                var result: String?

                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                val date = dateFormat.parse(dateStr) ?: return ""

                val locale = context.resources.configuration.locale
                // Side effect: the configuration locale becomes the process default, which later
                // default-locale formatting such as nowMD5 also uses.
                Locale.setDefault(locale)

                val cal = Calendar.getInstance(locale)
                cal.time = date
                val sdf = SimpleDateFormat(pattern, locale)
                result = sdf.format(cal.time)

                result
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        fun getDateHHMMSS(millis: Long?): String {
            if (millis == null) return ""
            return try {
                // Example: 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, so the
                // result is "01:02:05". Hours do not wrap at 24, so 90,000,000 ms gives
                // "25:00:00".
                String.format(
                        "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millis)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
                )
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
                ""
            }
        }

        /**
         * Expects a non-null date, because Calendar.setTime does not accept null.
         */
        fun atEndOfDay(date: Date?): Date {
            var calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            return calendar.time
        }

        fun atStartOfDay(date: Date?): Date? {
            if (date == null) return null
            // Locale.ROOT picks the calendar type only; midnight is still taken in the default
            // time zone.
            val cal = Calendar.getInstance(Locale.ROOT)
            cal.time = date
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.time
        }

        /**
         * Returns the 32-character lowercase hex MD5 of the current "HH:mm:ss", so every call
         * within the same second gives the same value, and the value repeats each day.
         */
        fun nowMD5(): String {
            return try {
                val strTime =
                        SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
                val md = MessageDigest.getInstance("MD5")
                md.update(strTime.toByteArray())

                val byteData: ByteArray = md.digest()

                // convert the bytes to hex format
                val sb = StringBuilder()
                for (i in byteData.indices) {
                    // Masking with 0xff turns a signed byte into 0..255, so -1 becomes "ff".
                    var hex = Integer.toHexString(byteData[i].toInt() and 0xff)

                    // The padding keeps two characters per byte, so 10 becomes "0a" rather than
                    // "a".
                    while (hex.length < 2) hex = "0$hex"

                    sb.append(hex)
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                Logger.e(Logger.TAG, e)
                e.printStackTrace()
                ""
            }
        }
    }
}
