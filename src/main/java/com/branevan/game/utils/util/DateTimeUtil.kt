/*
 * Builds zero-padded parts of today's date from the current calendar and formats epoch
 * milliseconds with fixed patterns.
 */
package com.branevan.game.utils.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates of today as a zero-padded key ("${getYear()}${getMonth()}${getDay()}" = yyyyMMdd) and time formatting. */
object DateTimeUtil {

    enum class FormatTimeType(val pattern: String) {
        yyyyMMddHHmm_en("yyyy-MM-dd HH:mm")
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale is.
     */
    fun getYear(): String = String.format(Locale.US, "%04d", Calendar.getInstance().get(Calendar.YEAR))

    /**
     * Calendar.MONTH counts from 0, so January gives 0 + 1 = 1, padded to "01".
     */
    fun getMonth(): String = String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1)

    /**
     * Each getter reads the clock on its own.
     */
    fun getDay(): String = String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

    fun formatTime(timeMillis: Long, type: FormatTimeType): String =
        SimpleDateFormat(type.pattern, Locale.US).format(Date(timeMillis))
}
