package app.media

import android.content.res.Resources
import com.caldarel.android.App
import com.caldarel.android.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit

/**
 * Helper class for formatting large counters.
 */
object CountFormatter {

    private val thousandsFormat = DecimalFormat("#####0.0k")
    private val thousandsSymbols = thousandsFormat.decimalFormatSymbols.apply { decimalSeparator = '.' }
    private const val thousandSuffix = "%dk"

    private val millionsFormat = DecimalFormat("#####0.0M")
    private val millionsSymbols = thousandsFormat.decimalFormatSymbols.apply { decimalSeparator = '.' }
    private const val millionSuffix = "%dM"

    /**
     * Captured once when the object is first used, so later locale changes are not reflected.
     */
    private val resources: Resources = LocaleContexts.wrapWithLocale(App.context).resources

    /**
     * The decimalFormatSymbols getter returns a copy, so the modified symbols must be set back.
     * Without this, the separator would follow the device locale, for example 10,5k.
     */
    init {
        thousandsFormat.decimalFormatSymbols = thousandsSymbols
        millionsFormat.decimalFormatSymbols = millionsSymbols
    }

    /**
     * Returns string of formatted number.
     *
     * @param count number which will be formatted.
     * @param withDec whether a decimal digit may be shown.
     * @return formatted string.
     */
    @JvmStatic
    fun formatCount(count: Int, withDec: Boolean = false): String {
        return when {
            //represents sizes under 1,000
            count < 1_000       -> "$count"

            //represents sizes under 1,000,000 like 10.5k or 10k
            count < 1_000_000   -> {
                // A decimal is shown only below 100,000 when the hundreds digit is non-zero. For
                // example, 10_500 gives 10.5k, 10_050 gives 10k, and 150_500 gives 150k.
                if (withDec && (count / 100_000 == 0 && (count % 1_000 / 100) > 0)) {
                    val value = count.toFloat() / 1_000.0
                    thousandsFormat.format(value)
                } else {
                    String.format(thousandSuffix, count / 1_000)
                }
            }

            //represents sizes of a million and above with a decimal like 9.1M
            withDec && (count / 100_000_000 == 0 && (count % 1_000_000 / 100_000) > 0) -> {
                val value = count.toFloat() / 1_000_000.0
                millionsFormat.format(value)
            }

            //represents other sizes of a million and above like 9M
            else                -> String.format(millionSuffix, count / 1_000_000)
        }
    }

    fun formatTimeAgo(timestamp: Long): String {
        // Elapsed milliseconds. A future timestamp is negative, so it reads as just now.
        val now = System.currentTimeMillis() - timestamp
        val resources = resources

        val minutes = TimeUnit.MILLISECONDS.toMinutes(now)
        if (minutes < 1) return App.context.getString(R.string.readable_date_just_now)

        val hours = TimeUnit.MILLISECONDS.toHours(now)
        // When this is reached, minutes is between 1 and 59.
        if (hours < 1) return getQuantityText(resources, R.plurals.minutes_ago, minutes.toInt())

        val days = TimeUnit.MILLISECONDS.toDays(now)
        if (days < 1) return getQuantityText(resources, R.plurals.hours_ago, hours.toInt())

        // Months are approximated as 30 days and years as 365 days. For example, 45 days gives 1
        // month, 360 days gives 12 months, and 400 days gives 1 year.
        val months = TimeUnit.MILLISECONDS.toDays(now) / 30
        if (months < 1) return getQuantityText(resources, R.plurals.days_ago, days.toInt())

        val years = TimeUnit.MILLISECONDS.toDays(now) / 365
        if (years < 1) return getQuantityText(resources, R.plurals.months_ago, months.toInt())

        return getQuantityText(resources, R.plurals.years_ago, years.toInt())
    }

    private fun getQuantityText(resources: Resources, resourceStringId: Int, count: Int): String {
        // The count is passed twice: once to select the plural form and once to fill the number
        // placeholder.
        return resources.getQuantityString(resourceStringId, count, count)
    }
}
