/*
 * Calendar-based helpers copy the receiver into a fresh default-zone Calendar, then shift a field,
 * clear the time of day or read a field; the formatters apply a fixed US-locale SimpleDateFormat
 * pattern, and the receiver itself is left unchanged. Several functions build on each other:
 * subtract truncates both ends with start and measures them with toMillis, and getPublishDate
 * builds on subtract and ddMMyy. toDate parses the patterns that toTimeStamp, dd_MM_yy and toText
 * produce, choosing one by string length.
 */
package com.dorsaro.phoneaddiction.yourslice.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

// add days to date
fun Date.add(n : Int) : Date {
    // Calendar.add rolls over into larger fields, so adding 1 to 31 January gives 1 February; a
    // negative n moves backward.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DATE, n)
    return calendar.time
}

/**
 * Calendar.add keeps the day within the new month's length, so 31 January plus one month becomes
 * 28 or 29 February.
 */
fun Date.addMonth(n : Int) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MONTH, n)
    return calendar.time
}

/**
 * A leap day is clamped the same way, so 29 February plus one year becomes 28 February.
 */
fun Date.addYear(n : Int) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.YEAR, n)
    return calendar.time
}

// get start date of month
fun Date.monthStart(): Date {
    // The time fields are zeroed and the day set to 1, so 17 March 14:25 becomes 1 March
    // 00:00:00.000 in the default time zone.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    return calendar.time
}

// get end date of month
fun Date.monthEnd(): Date {
    // The last day comes from daysInMonth on the receiver, so for any day in April the day becomes
    // 30.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.MILLISECOND, 1)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.DAY_OF_MONTH, daysInMonth())
    return calendar.time
}

// get start time of date
fun Date.start(): Date {
    // Clearing every time field gives midnight of the same day; subtract relies on this so that
    // partial days do not change its count.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.MILLISECOND, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    return calendar.time
}

// get end time of date
fun Date.end(): Date {
    // Gives 23:59:59.999, the last millisecond of the same day, so start and end together bound a
    // whole day inclusively.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.MILLISECOND, 999)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    return calendar.time
}

// add hours to date
fun Date.addHours(n : Int) : Date {
    // Crossing midnight moves the date too, so 22:00 plus 3 gives 01:00 on the next day.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.HOUR_OF_DAY, n)
    return calendar.time
}

// add minutes to date
fun Date.addMinutes(n : Int) : Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, n)
    return calendar.time
}

// get days in month
fun Date.daysInMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // A GregorianCalendar is built from the receiver's year, month and day, and getActualMaximum
    // gives that month's length, so any date in February 2024 gives 29 and in February 2023 gives
    // 28.
    return GregorianCalendar(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]).getActualMaximum(
        Calendar.DATE)
}

// get month (1-12) from date
fun Date.month(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar months count from 0, so the +1 maps January to 1.
    return calendar.get(Calendar.MONTH) + 1
}

// get year from date
fun Date.year(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

/**
 * Uses the 24-hour clock, so 2:05 pm gives "14:05".
 */
fun Date.HHmm(): String = SimpleDateFormat("HH:mm", Locale.US).format(this)

fun Date.HHmmss(): String = SimpleDateFormat("HHmmss", Locale.US).format(this)

fun Date.aa(): String = SimpleDateFormat("aa", Locale.US).format(this)

fun Date.toText(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)

fun Date.toTimeStamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)

/**
 * Equals the receiver's epoch milliseconds.
 */
fun Date.toMillis(): Long = Calendar.getInstance().run {
    this.time = this@toMillis
    this.timeInMillis
}

fun String.toDate(): Date = try {
    if (this.length == 5) {
        // A five-character string is read as a time of day; only its hour and minute are copied
        // onto today's date with seconds set to 0, so "09:30" gives today at 09:30:00.
        val date = SimpleDateFormat("HH:mm", Locale.US).parse(this)!!
        with(Calendar.getInstance()) {
            this[Calendar.HOUR_OF_DAY] = date.hours()
            this[Calendar.MINUTE] = date.minutes()
            this[Calendar.SECOND] = 0
            this.time
        }
    }
    else {
        // Length picks the pattern: 14 characters match toTimeStamp, 8 match dd_MM_yy, and
        // anything else is read as yyyy-MM-dd like toText.
        SimpleDateFormat(if (this.length == 14) "yyyyMMddHHmmss" else if (this.length == 8) "dd/MM/yy" else "yyyy-MM-dd", Locale.US).parse(this)!!
    }
} catch (e: Exception) {
    // Any parse failure returns the current moment instead of throwing.
    Date()
}

fun Date.monthText() : String = SimpleDateFormat("MMM", Locale.US).format(this)

/**
 * Returns the day of the month, 1 to 31.
 */
fun Date.dateText() : Int = Calendar.getInstance().run {
    this.time = this@dateText
    this.get(Calendar.DATE)
}

fun Date.minuteText() : Int = Calendar.getInstance().run {
    this.time = this@minuteText
    this.get(Calendar.MINUTE)
}

/**
 * Joins the Monday-based week number with the calendar year, e.g. "5-2024".
 */
fun Date.ww_yy(): String = "${this.getWeekOfYear()}-${this.year()}"

fun Date.getWeekOfYear(): Int {
    val cal = Calendar.getInstance()
    // Weeks start on Monday; how the first week of the year is counted still follows the default
    // locale.
    cal.firstDayOfWeek = Calendar.MONDAY
    cal.time = this
    return cal.get(Calendar.WEEK_OF_YEAR)
}

fun Date.getDateOfDate(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.DATE)
}

fun Date.getMonthOfDate(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.MONTH) + 1
}

fun Date.MMMM(): String = SimpleDateFormat("MMMM", Locale.US).format(this)

fun Date.getYearOfDate(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.YEAR)
}

fun Date.dd_MMM(): String = SimpleDateFormat("dd MMM", Locale.US).format(this)

fun Date.dd_MM(): String = SimpleDateFormat("dd-MM", Locale.US).format(this)

fun Date.MM_yy(): String = SimpleDateFormat("MM-yy", Locale.US).format(this)

fun Date.dd_MM_yy(): String = SimpleDateFormat("dd/MM/yy", Locale.US).format(this)

fun Date.yyyy_MM_dd(): String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(this)

fun Date.ddMMyy(): String = SimpleDateFormat("dd-MM-yy", Locale.US).format(this)

fun Date.yyyyMMddHHmmss(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)

fun Date.MMM(): String = SimpleDateFormat("MMM", Locale.US).format(this)

fun Date.dd_MMM_yyyy(): String = SimpleDateFormat("dd MMM, yyyy", Locale.US).format(this)

fun Date.dd_MMM_yy(): String = SimpleDateFormat("dd MMM, yy", Locale.US).format(this)

fun Date.subtract(date: Date): Int  {
    // Both dates are truncated to day start before dividing by 86,400,000 ms, so 10th 23:00 minus
    // 8th 01:00 gives 2. The quotient is rounded, as a daylight-saving change makes a day an hour
    // shorter or longer. The result is negative when this is earlier.
    return Math.round((this.start().toMillis() - date.start().toMillis()) / (1000.0 * 60 * 60 * 24)).toInt()
}

fun Date.getMonday(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

    // get the offset to monday (Sunday is 1, Monday is 2, so if it's Sunday we subtract 6)
    val diffToMonday = if (dayOfWeek > Calendar.SUNDAY) {
        // For Wednesday DAY_OF_WEEK is 4, so the offset is 2 - 4 = -2; Monday gives 0.
        Calendar.MONDAY - dayOfWeek
    } else {
        -6
    }
    // add keeps the time of day, so the result is the Monday of the receiver's Monday-to-Sunday
    // week at the same clock time.
    return this.add(diffToMonday)
}

fun getSunday(week: Int, year: Int): Date {
    // Starts from the current moment, so its time of day is kept; the year, week and weekday set
    // below are resolved into a date when time is read.
    val calendar = Calendar.getInstance()
    calendar[Calendar.YEAR] = year
    calendar[Calendar.WEEK_OF_YEAR] = week
    calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    calendar.time
    return calendar.time
}

fun Date.EEEE(): String = SimpleDateFormat("EEEE", Locale.US).format(this)

fun Date.getDisplayDay(): String {
   // Pads with a leading zero below 10, so the 7th gives "07" and the 21st gives "21".
   return "${if (this.getDateOfDate() > 9) "" else "0"}${this.getDateOfDate()}"
}

fun isPerfectYear(year: Int): Boolean {
    val cal = Calendar.getInstance()
    cal[Calendar.YEAR] = year
    cal[Calendar.MONTH] = Calendar.JANUARY
    cal[Calendar.DAY_OF_MONTH] = 1
    cal.time.EEEE()
    // True only when 1 January of the year falls on a Monday, checked through the English weekday
    // name.
    return cal.time.EEEE().toLowerCase() == "monday"
}

fun Date.toImageTimeStamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)

fun Date.getPublishDate() : String {
    // The same dd-MM-yy text means the same day; otherwise the whole-day gap from subtract gives
    // "Yesterday" for 1, "N days ago" below 7, and a dd/MM/yy date from 7 on.
    if (this.ddMMyy() == Date().ddMMyy()) {
        return "Today"
    }
    else {
        val difference = Date().subtract(this)
        if (difference == 1) {
            return "Yesterday"
        }
        else {
            if (difference < 7) {
                return "$difference days ago"
            }
            else {
                return this.dd_MM_yy()
            }
        }
    }
}

/**
 * Formats the hour as HH and parses it back, giving 0 to 23.
 */
fun Date.hours(): Int = SimpleDateFormat("HH", Locale.US).format(this).toInt()

fun Date.minutes(): Int = SimpleDateFormat("mm", Locale.US).format(this).toInt()

fun Date.index(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.firstDayOfWeek = Calendar.SUNDAY
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
    return calendar.get(Calendar.DAY_OF_WEEK)
}
