package com.dravador.ui.fragments.closetmetrics

import android.graphics.Paint
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.utils.CurrencyUtils
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow

private const val monthYearPattern = "MMM yyyy"
private const val monthDayPattern = "MMM dd"
private const val dayMonthPattern = "dd MMM"
private const val maxTextSize = 60f

fun Domain.getTimeZone(): String {
    return when (this.name) {
        "" -> "GMT"
        "" -> ""
        "" -> ""
        "" -> ""
        "" -> ""
        else -> {
            throw java.lang.IllegalStateException("Invalid domain $name")
        }
    }
}

fun TimeWindow.getCurrentLabel(domain: Domain): String {
    val now = ZonedDateTime.now()
    val monthYearFormat = DateTimeFormatter.ofPattern(monthYearPattern, Locale.getDefault())
    val monthDayFormat = DateTimeFormatter.ofPattern(monthDayPattern, Locale.getDefault())
    val dayMonthFormat = DateTimeFormatter.ofPattern(dayMonthPattern, Locale.getDefault())
    return when (this) {
        TimeWindow.MONTH_TO_DAY -> {
            monthYearFormat.format(now).replace(".", "")
        }
        TimeWindow.YEAR_TO_DAY -> return now.year.toString()

        TimeWindow.CURRENT_DAY -> {
            when (domain.name) {
                "" -> dayMonthFormat.format(now).replace(".", "")
                "" -> monthDayFormat.format(now).replace(".", "")
                "" -> dayMonthFormat.format(now).replace(".", "")
                "" -> dayMonthFormat.format(now).replace(".", "")
                "" -> monthDayFormat.format(now).replace(".", "")
                else -> {
                    throw java.lang.IllegalStateException("Invalid domain $name")
                }
            }
        }

        TimeWindow.WEEK_TO_DAY -> {
            val currentWeekStart = now.minusDays((now.dayOfWeek.value - 1).toLong())
            val currentWeekEnd = currentWeekStart.plusDays(6)
            when (domain.name) {
                "" -> "${dayMonthFormat.format(currentWeekStart)} - ${
                    dayMonthFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${dayMonthFormat.format(currentWeekStart)} - ${
                    dayMonthFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${dayMonthFormat.format(currentWeekStart)} - ${
                    dayMonthFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${monthDayFormat.format(currentWeekStart)} - ${
                    monthDayFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${monthDayFormat.format(currentWeekStart)} - ${
                    monthDayFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                else -> {
                    throw java.lang.IllegalStateException("Invalid domain $name")
                }
            }
        }

        TimeWindow.PAST_YEAR -> "${monthYearFormat.format(now.minusMonths(11).withDayOfMonth(1))} - ${
            monthYearFormat.format(
                now
            )
        }".replace(".", "")

        TimeWindow.ALL_TIME -> ""
    }
}

fun TimeWindow.getPriorLabel(domain: Domain): String {
    val now = ZonedDateTime.now()
    val monthYearFormat = DateTimeFormatter.ofPattern(monthYearPattern, Locale.getDefault())
    val monthDayFormat = DateTimeFormatter.ofPattern(monthDayPattern, Locale.getDefault())
    val dayMonthFormat = DateTimeFormatter.ofPattern(dayMonthPattern, Locale.getDefault())
    return when (this) {
        TimeWindow.MONTH_TO_DAY -> {
            monthYearFormat.format(now.minusMonths(1)).replace(".", "")
        }
        TimeWindow.YEAR_TO_DAY -> return (now.year - 1).toString()

        TimeWindow.CURRENT_DAY -> {
            val previousDay = now.minusDays(1)
            when (domain.name) {
                "" -> dayMonthFormat.format(previousDay).replace(".", "")
                "" -> monthDayFormat.format(previousDay).replace(".", "")
                "" -> dayMonthFormat.format(previousDay).replace(".", "")
                "" -> dayMonthFormat.format(previousDay).replace(".", "")
                "" -> monthDayFormat.format(previousDay).replace(".", "")
                else -> {
                    throw java.lang.IllegalStateException("Invalid domain $name")
                }
            }
        }

        TimeWindow.WEEK_TO_DAY -> {
            val currentWeekStart =
                now.minusDays((now.dayOfWeek.value - 1).toLong()).minusWeeks(1)
            val currentWeekEnd = currentWeekStart.plusDays(6)
            when (domain.name) {
                "" -> "${dayMonthFormat.format(currentWeekStart)} - ${
                    dayMonthFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${monthDayFormat.format(currentWeekStart)} - ${
                    monthDayFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${dayMonthFormat.format(currentWeekStart)} - ${
                    dayMonthFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${dayMonthFormat.format(currentWeekStart)} - ${
                    dayMonthFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                "" -> "${monthDayFormat.format(currentWeekStart)} - ${
                    monthDayFormat.format(
                        currentWeekEnd
                    )
                }".replace(
                    ".",
                    ""
                )
                else -> {
                    throw java.lang.IllegalStateException("Invalid domain $name")
                }
            }
        }

        TimeWindow.PAST_YEAR -> "${
            monthYearFormat.format(
                now.minusMonths(11).withDayOfMonth(1).minusYears(1)
            )
        } - ${monthYearFormat.format(now.minusYears(1))}".replace(".", "")

        TimeWindow.ALL_TIME -> ""
    }
}

fun calculateMaxYAxisValue(yMax: Float): Float {

    // set the min value of the y-axis
    if (yMax < 4f) {
        return 4f
    }

    val step = yMax / 4.0

    return if (yMax < 20f) {
        (step.let { if (it % 1 == 0.0) it.toFloat() + 1 else ceil(it).toFloat() } * 4f)
    } else {
        (step % 5.0).let { remainder -> if (remainder != 0.0) ((step + (5 - remainder)) * 4).toFloat() else (step + 5).toFloat() * 4f }
    }
}

fun truncateString(word: String, fonts: Fonts): String {
    var truncatedString = "$word.."
    val textPaint = Paint()
    val textSize = 12f
    textPaint.textSize = textSize
    textPaint.typeface = fonts.quasimoda.semiBold
    var textWidth = textPaint.measureText(truncatedString)
    var lastIndex = truncatedString.length - 3
    while (textWidth > maxTextSize) {
        truncatedString = truncatedString.removeRange(lastIndex, lastIndex + 1)
        textWidth = textPaint.measureText(truncatedString)
        lastIndex--
    }
    return truncatedString

}

/** splitLabel for a label the caller already holds as a String. */
@JvmName("splitLabelOf")
fun String.splitLabel(fonts: Fonts): String = splitLabel(this, fonts)

// Packs the brand's words into at most two lines that fit maxTextSize, truncating words or lines that don't fit
fun splitLabel(
    brand: String,
    fonts: Fonts
): String {

    var truncatedString = ""
    val textPaint = Paint()
    val textSize = 12f
    textPaint.textSize = textSize
    textPaint.typeface = fonts.quasimoda.semiBold
    val brandWords = brand.split(" ")
    val wordCount = brandWords.size
    var idx = 0
    var lineCount = 0
    while (idx < wordCount && lineCount < 2) {
        var currentString = ""
        var nextWord = ""
        var textWidth = 0f
        while (textWidth < maxTextSize && idx < wordCount) {
            currentString += if (nextWord.isNotEmpty()) "$nextWord " else ""
            nextWord = "${brandWords[idx]}"
            textWidth = textPaint.measureText("$currentString $nextWord".trim())
            idx++
        }
        var result = currentString

        if (textWidth < maxTextSize && idx == wordCount) {
            currentString = "$currentString$nextWord "
            result =
                currentString
        } else if (textWidth > maxTextSize) {
            result =
                if (currentString.isEmpty())
                    truncateString(nextWord, fonts)
                else {
                    idx--
                    if (lineCount == 1 && idx + 1 <= wordCount) {
                        truncateString(currentString.trim(), fonts)
                    } else "$currentString"
                }
        } else if (lineCount == 1 && idx + 1 <= wordCount) {
            result =
                truncateString(currentString.trim(), fonts)
        } else if (lineCount == 0) {
            result = if (currentString.isEmpty()) {
                val first = brandWords.first()
                truncateString(first, fonts)
            } else currentString
        }
        truncatedString += "$result\n"
        lineCount++
    }
    return truncatedString
}

fun formatSIPrefixes(value: Float, currencySymbol: String? = null): String {
    val units = mapOf(
        1 to "",
        2 to "",
        3 to "",
        4 to "",
        5 to "",
        6 to "",
        7 to "",
        8 to ""
    )
    val roundedNumber = (value * 100).let { kotlin.math.round(it) }.toFloat() / 100
    when (log10(roundedNumber).toInt()) {

        in 3..66 -> {
            val magnitude = (log10(roundedNumber).toInt() / 3) * 3
            val unit = units[min((magnitude / 3), 8)]
            val normalizedNumber =
                (kotlin.math.round(value / 10.0.pow(magnitude) * 100) / 100)
            return if (currencySymbol != null) "$currencySymbol${
                CurrencyUtils.getPriceAsFormattedString(
                    BigDecimal(normalizedNumber.toString()),
                    2
                )
            }$unit" else "${
                if (normalizedNumber % 1.0 != 0.0) {
                    CurrencyUtils.getPriceAsFormattedString(
                        BigDecimal(normalizedNumber.toString()),
                        2
                    )
                } else {

                    CurrencyUtils.getPriceAsFormattedString(
                        BigDecimal(
                            normalizedNumber.toString()

                        ), 0
                    )
                }
            }$unit"

        }
        else -> {
            return if (currencySymbol != null) {
                if (value == 0f) {
                    "$currencySymbol${value.toInt()}"
                } else "$currencySymbol${
                    CurrencyUtils.getPriceAsFormattedString(
                        BigDecimal(value.toString()),
                        2
                    )
                }"
            } else {
                if (value % 1.0 != 0.0) {
                    CurrencyUtils.getPriceAsFormattedString(
                        BigDecimal(value.toString()),
                        2
                    )
                } else {
                    CurrencyUtils.getPriceAsFormattedString(
                        BigDecimal(value.toString()),
                        0
                    )

                }
            }
        }

    }
}
