package com.dorsaro.phoneaddiction.yourslice.util.extension

import android.content.Context
import com.dorsaro.phoneaddiction.yourslice.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun Long.toDate(): Date {
    return Date(this)
}

fun Date.isEqual(date: Date): Boolean {
    // Equal means the same calendar day in the default time zone. Hours and minutes are ignored.
    return toText() == date.toText()
}

fun Date.start(): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.set(Calendar.MILLISECOND, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.HOUR_OF_DAY, 0)
    return c.time
}

// end
fun Date.end(): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.set(Calendar.MILLISECOND, 999)
    c.set(Calendar.SECOND, 59)
    c.set(Calendar.MINUTE, 59)
    c.set(Calendar.HOUR_OF_DAY, 23)
    return c.time
}

// add count day
fun Date.add(day: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.DATE, day)
    return c.time
}

// days in month
fun Date.daysInMonth(): Int {
    val c = Calendar.getInstance()
    c.time = this
    // For example, any date in February 2024 gives 29.
    val calendar = GregorianCalendar(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DATE])
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}


// add year
fun Date.addYear(year: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.YEAR, year)
    return c.time
}

// add month
fun Date.addMonth(month: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.MONTH, month)
    return c.time
}

// month start
fun Date.monthStart(): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.set(Calendar.MILLISECOND, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.DAY_OF_MONTH, 1)
    return c.time
}

// month end
fun Date.monthEnd(): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.set(Calendar.MILLISECOND, 1)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.DAY_OF_MONTH, daysInMonth())
    return c.time
}

// current month
fun Date.month(): Int {
    val c = Calendar.getInstance()
    c.time = this
    // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
    return c[Calendar.MONTH] + 1
}

// current year
fun Date.year(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c[Calendar.YEAR]
}

// add hour
fun Date.addHours(count: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.HOUR_OF_DAY, count)
    return c.time
}

// add minutes
fun Date.addMinutes(count: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.MINUTE, count)
    return c.time
}

// to string
fun Date.toText(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
}

// to str
fun Date.toTimeStamp(): String {
    return SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(this)
}

// to millis
fun Date.toMillis(): Long {
    val c = Calendar.getInstance()
    c.time = this
    return c.timeInMillis
}

// to Date
fun String.toDate(): Date {
    return try {
        // The yyyy-MM-dd form is tried first, then dd/MM/yy. If neither parses, the current time
        // is returned instead of failing.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)
    } catch (e: Exception) {
        return try {
            SimpleDateFormat("dd/MM/yy", Locale.US).parse(this)
        } catch (e: Exception) {
            Date()
        }
    }
}

// To today is
fun Date.toToday(): Date {
    val c = Calendar.getInstance()
    // Hour and minute come from this date and the day comes from now. Seconds are zeroed, but
    // milliseconds keep the current value.
    c.time = Date()
    c.set(Calendar.HOUR_OF_DAY, this.hours())
    c.set(Calendar.MINUTE, this.minutes())
    c.set(Calendar.SECOND, 0)
    return c.time
}

// to Date
fun String.toDateOrNull(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)
    } catch (e: Exception) {
        return try {
            SimpleDateFormat("dd/MM/yy", Locale.US).parse(this)
        } catch (e: Exception) {
            // Unlike toDate, an unparseable string gives null here.
            null
        }
    }
}

fun getNextSaturday(): Date {
    // create instance of calendar class
    val cal: Calendar = Calendar.getInstance()
    // set day of week to Saturday
    cal[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY

    // get next saturday
    val nextSaturday = cal.time
    // The yyyy-MM-dd text is zero-padded, so comparing it as a string orders whole days correctly
    // and ignores the time. A Saturday that is today is returned as is.
    if (nextSaturday.toText() >= Date().toText()) {
        return nextSaturday
    }

    // iterate until found next saturday date after today
    var foundDate: Date? = null
    var tempDate = nextSaturday
    // Steps forward a week at a time until the date is today or later.
    while (foundDate == null) {
        // increase the week count
        tempDate = tempDate.add(7)

        // check if the nextSaturday is after today or not
        if (tempDate.toText() >= Date().toText()) {
            foundDate = tempDate
        }
    }

    return foundDate
}

fun getNextMonday(): Date {
    // create instance of calendar class
    val cal: Calendar = Calendar.getInstance()
    // set day of week to Monday
    cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

    // get next Monday
    val nextMonday = cal.time
    if (nextMonday.toText() >= Date().toText()) {
        return nextMonday
    }

    // iterate until found next Monday date after today
    var foundDate: Date? = null
    var tempDate = nextMonday
    while (foundDate == null) {
        // increase the week count
        tempDate = tempDate.add(7)

        // check if the nextMonday is after today or not
        if (tempDate.toText() >= Date().toText()) {
            foundDate = tempDate
        }
    }

    return foundDate
}

// month text
fun Date.monthText(): String {
    return SimpleDateFormat("MMM", Locale.US).format(this)
}

// date text
fun Date.dateText(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c[Calendar.DATE]
}

// minute
fun Date.minuteText(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c[Calendar.MINUTE]
}

// Week of year year
fun Date.ww_yy(): String {
    // The week number is paired with the year the week belongs to, for example "5-2024"; the last
    // days of December can fall in week 1 of the next year.
    return this.getWeekOfYear().toString() + "-" + Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; time = this@ww_yy }.weekYear
}

// Week of year
fun Date.getWeekOfYear(): Int {
    val c = Calendar.getInstance()
    // The first day must be set before WEEK_OF_YEAR is read, because week numbering depends on it.
    c.firstDayOfWeek = Calendar.MONDAY
    c.time = this
    return c[Calendar.WEEK_OF_YEAR]
}

// Get Date of Date
fun Date.getDateOfDate(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c[Calendar.DATE]
}


// Get month of Date
fun Date.getMonthOfDate(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c[Calendar.MONTH] + 1
}

fun Date.MMMM(): String {
    return SimpleDateFormat("MMMM", Locale.US).format(this)
}

// Get year of Date
fun Date.getYearOfDate(): Int {
    val c = Calendar.getInstance()
    c.time = this
    return c[Calendar.YEAR]
}

fun Date.dd_MMM(): String {
    return SimpleDateFormat("dd MMM", Locale.US).format(this)
}

fun Date.dd_MM(): String {
    return SimpleDateFormat("dd-MM", Locale.US).format(this)
}

fun Date.MM_yy(): String {
    return SimpleDateFormat("MM-yy", Locale.US).format(this)
}

fun Date.dd_MM_yy(): String {
    return SimpleDateFormat("dd/MM/yy", Locale.US).format(this)
}

fun Date.yyyy_MM_dd(): String {
    return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(this)
}

fun Date.ddMMyy(): String {
    return SimpleDateFormat("dd-MM-yy", Locale.US).format(this)
}

fun Date.yyyyMMddHHmmss(): String {
    return SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)
}

fun Date.ddMMyyyy_HHmmss(): String {
    return SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(this)
}

fun Date.MMM(): String {
    return SimpleDateFormat("MMM", Locale.US).format(this)
}

fun Date.dd_MMM_yyyy(): String {
    return SimpleDateFormat("dd MMM, yyyy", Locale.US).format(this)
}

fun Date.dd_MMM_yy(): String {
    return SimpleDateFormat("dd MMM, yy", Locale.US).format(this)
}

fun Date.subtract(otherDate: Date): Int {
    val date1 = this.start()
    val date2 = otherDate.start()
    val diffInMs: Long = (date1.toMillis()-date2.toMillis())
    // Both sides are truncated to their day start first. For example, starts three days apart
    // differ by 259,200,000 ms, and dividing by 86,400,000 gives 3; the quotient is rounded, as a
    // daylight-saving change makes a day an hour shorter or longer. A negative result means this
    // date is earlier.
    return Math.round(diffInMs / (1000.0 * 60 * 60 * 24)).toInt()
}

fun Date.getMonday(): Date {
    val c = Calendar.getInstance()
    c.time = this
    val dayOfWeek = c.get(Calendar.DAY_OF_WEEK)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Thursday (5) gives 2 - 5 = -3, and Sunday
    // goes back 6 days to the Monday before it.
    val diffToMonday = if (dayOfWeek > Calendar.SUNDAY) {
        Calendar.MONDAY - dayOfWeek
    } else {
        -6
    }
    return this.add(diffToMonday)
}

fun getSunday(week: Int, year: Int): Date {
    val cal = Calendar.getInstance()
    cal[Calendar.YEAR] = year
    // YEAR, WEEK_OF_YEAR and DAY_OF_WEEK are resolved together when time is read. The default
    // locale's first day of week decides which Sunday is picked.
    cal[Calendar.WEEK_OF_YEAR] = week
    cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    cal.time
    return cal.time
}

// Day of week
fun Date.EEEE(): String {
    return SimpleDateFormat("EEEE", Locale.US).format(this)
}

// Day of month, zero-padded
fun Date.getDisplayDay(): String {
    val day = this.getDateOfDate()
    // Single digits are padded, so 7 becomes "07".
    return if (day > 9) {
        day.toString()
    } else {
        "0${day}"
    }
}

// check perfect year
fun isPerfectYear(year: Int): Boolean {
    // Set date to first day of year
    val cal = Calendar.getInstance()
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.MONTH, Calendar.JANUARY)
    cal.set(Calendar.DAY_OF_MONTH, 1)
    cal.time.EEEE()

    // Day of first date
    val firstDateOfYearDate = cal.time
    val firstDateOfYearDay = firstDateOfYearDate.EEEE().lowercase()

    // Check
    return firstDateOfYearDay.equals("monday")
}


// image name
fun Date.toImageTimeStamp(): String {
    return SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(this)
}

fun Date.getPublishDate(): String {
    return if (this.ddMMyy() == Date().ddMMyy()) {
        "Today"
    } else {
        // The count runs from now back to this date. 1 gives "Yesterday", counts below 7 give "N
        // days ago", and anything else gives dd/MM/yy.
        val day = Date().subtract(this)
        return if (day == 1) {
            "Yesterday"
        } else if (day < 7) {
            "$day days ago"
        } else {
            this.dd_MM_yy()
        }
    }
}


fun Date.getDisplayDate(context: Context): String {
    return if (this.ddMMyy() == Date().ddMMyy()) {
        context.getString(R.string.today)
    } else {
        // The count runs from this date forward from now, so 1 means tomorrow.
        val day = this.subtract(Date())
        return if (day == 1) {
            context.getString(R.string.tomorrow)
        } else {
            this.dd_MM_yy()
        }
    }
}

fun Date.hours() : Int {
    // HH is the 24-hour clock, so the value is 0–23.
    return SimpleDateFormat("HH",  Locale.US).format(this).toInt()
}

fun Date.minutes() : Int {
    return SimpleDateFormat("mm",  Locale.US).format(this).toInt()
}

fun Date.seconds() : Int {
    return SimpleDateFormat("ss",  Locale.US).format(this).toInt()
}

fun Date.getWeekDay() : Int{
    val c = Calendar.getInstance()
    c.time = this
    c.firstDayOfWeek = Calendar.SUNDAY
    // Returns 1 for Sunday through 7 for Saturday, whatever firstDayOfWeek is set to.
    return c[Calendar.DAY_OF_WEEK]
}

fun Date.index() : Int{
    val c = Calendar.getInstance()
    c.time = this
    c.firstDayOfWeek = Calendar.SUNDAY
    return c[Calendar.DAY_OF_WEEK]
}
