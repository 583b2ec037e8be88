/*
 * Date and time helpers built on SimpleDateFormat and Calendar. They format epoch milliseconds,
 * convert strings between patterns, round a time to its half-hour slot, count year and day
 * differences, and store the last sync time. Each call creates its own formatter. The
 * millisecond-based formatters use the default locale and time zone, and a null time means the
 * current moment. saveLastSyncTime writes to PreferenceStore and creates its instance first if
 * none exists.
 */
package app.prefs

import android.util.Log
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateHelper {

    /**
     * Month abbreviations for the default locale, loaded on first use; index 0 is January.
     */
    private val shortMonths by lazy {
        DateFormatSymbols().shortMonths
    }

    // Debug messages are not written anywhere.
    private fun log(tag: String, message: String) {
    }

    //MM/dd/yyyy - format
    @JvmStatic
    fun formatDate(timeInMillis: Long? = null, format: String = "MM/dd/yyyy"): String {
        val calendar = Calendar.getInstance()
        // A null time formats the current moment, so formatDate() returns today in MM/dd/yyyy.
        calendar.timeInMillis = timeInMillis ?: System.currentTimeMillis()
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(calendar.time)
    }

    fun parseDate(date: String?, format: String = "dd-MM-yyyy"): Date? {
        // Null or empty input returns null. Text that does not match format throws ParseException.
        return if (date == null || date.isEmpty()) {
            null
        } else {
            SimpleDateFormat(format, Locale.getDefault()).parse(date)
        }
    }

    //Time format 12hr
    fun formatTime12(timeInMillis: Long?): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis ?: System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(calendar.time)
    }

    //get slot range here
    fun getSlotRange(strMin : String , strHr : String) : Array<String>{
        // Rounds the time to its half-hour slot. Minutes 0..30 give HH:00 to HH:30, and 31..59
        // give HH:30 to the next HH:00. For example, hour "9" and minute "45" give ["09:30",
        // "10:00"], and hour "23" with minute "40" wraps to "00:00". Minutes outside 0..59 leave
        // both strings empty, and non-numeric input throws NumberFormatException.
        val min = strMin.toInt()
        val hr = strHr.toInt()
        val initialHr = if(strHr.length == 1) "0$strHr" else strHr
        var finalHr: String = ""
        var initialTime: String = ""
        if(min in 0..30){
            initialTime = "$initialHr:00"
            finalHr = "$initialHr:30"
        }else if(min in 31..59){
            initialTime = "$initialHr:30"
            if(hr < 23){
                val hrNew = (hr+1).toString()
                finalHr = if(hrNew.length == 1) "0$hrNew" else hrNew
                finalHr = "$finalHr:00"
            }else{
                finalHr = "00:00"
            }
        }
        log("test", "Slot info :::::: $initialTime - $finalHr")
        return arrayOf(initialTime, finalHr)
    }

    fun saveLastSyncTime() {
        // Stores the current time twice: as dd-MM-yyyy HH:mm text under lastDataSync and as epoch
        // milliseconds under lastSyncedDate.
        val calendar = Calendar.getInstance()
        val dtf: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val time: String = dtf.format(calendar.time)
        Log.e("DATA_SYNC_TIME_STAMP","Data Sync TimeStamp $time")
        PreferenceStore.instance = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance!!.putString(
            "lastDataSync",
                time
            )
        PreferenceStore.instance = PreferenceStore.instance ?: PreferenceStore(null)
        PreferenceStore.instance!!.putLong(
            "lastSyncedDate",
            System.currentTimeMillis()
        )
    }

    fun formatDateWithOrdinal(timeInMillis: Long?): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis ?: System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("dd MM yyyy", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        val date = dateFormat.format(calendar.time)
        var suffix = "th"
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val lastDigit = day % 10
        // Days 11 to 13 keep "th". Otherwise the last digit chooses the suffix, so day 22 gives
        // "22nd" and day 13 gives "13th".
        if (day !in 11..13) {
            when (lastDigit) {
                1 -> suffix = "st"
                2 -> suffix = "nd"
                3 -> suffix = "rd"
            }
        }
        val splitDate = date.split(" ")
        val day1 = splitDate[0] + suffix
        // The numeric month is turned back into an index by subtracting one; for example "03"
        // becomes index 2, the third short month name.
        val month = " " + shortMonths[splitDate[1].trim().toInt() - 1]
        val year = " " + splitDate[2]
        return day1+month+year

    }

    fun formatTimeAmPm(time : String): String {
        var formattedTime = ""
        try {
            // Parses 24-hour H:mm and reformats it with K, the 0 to 11 hour. In an English locale
            // "13:05" becomes "1:05 PM". Input that cannot be parsed prints the stack trace and
            // returns an empty string.
            val sdf = SimpleDateFormat("H:mm")
            val dateObj: Date = sdf.parse(time)
            println(dateObj)
            formattedTime = SimpleDateFormat("K:mm aa").format(dateObj)
            log("test", "formattedTime ::::::::::: ${formattedTime.uppercase(Locale.getDefault())}")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return formattedTime.uppercase(Locale.getDefault())
    }

    @JvmStatic
    fun convertDateFormat(formatFrom: String, formatTo: String, strDate: String): String {
        // An empty argument returns an empty string.
        if (formatFrom.isEmpty() || formatTo.isEmpty() || strDate.isEmpty()) return ""
        var convertedDate: Date? = null
        var format: SimpleDateFormat? = null
        try {
            val sdf = SimpleDateFormat(formatFrom)
            // The input is read as GMT and written in the device zone, so clock times shift by the
            // local offset. If parsing fails, the original text is returned unchanged.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            convertedDate = sdf.parse(strDate)
            format = SimpleDateFormat(formatTo)
            format.timeZone = TimeZone.getDefault()
        } catch (e: Exception) {
            log("test", "Error ::::::: " + e.message)
        }
        return if (convertedDate == null)
            strDate
        else {
            format?.format(convertedDate) ?: strDate
        }
    }

    /**
     * Counts only the difference in calendar years between a yyyy-MM-dd date and now; months and
     * days are not compared, so a date in December of last year already counts as 1. Empty input
     * returns 0, and malformed input throws ParseException.
     */
    @JvmStatic
    fun calculateYearDifference(dateString: String): Int {
        if (dateString.isEmpty()) return 0
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date1: Date = sdf.parse(dateString)

        val startDate = date1.getTime()

        val startCalendar = Calendar.getInstance()
        startCalendar.setTimeInMillis(startDate)

        val endCalendar = Calendar.getInstance()

        val months = endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
        log("test", "months ~~~~~~~~~ $months")
        return endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)

    }

    /**
     * Converts dateString from format to yyyy-MM-dd, then counts calendar years the same way. If
     * the conversion fails, the original text is parsed as yyyy-MM-dd and can throw.
     */
    fun calculateYearDifferenceWithFormat(dateString: String, format: String): Int {
        if (dateString.isNotEmpty()) {
            val dob = convertDateFormat(format,"yyyy-MM-dd", dateString)
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date1: Date = sdf.parse(dob)

            val startDate = date1.getTime()

            val startCalendar = Calendar.getInstance()
            startCalendar.setTimeInMillis(startDate)

            val endCalendar = Calendar.getInstance()

            val months = endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
            log("test", "months +++++++++++ $months")
            return endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)
        }
        return 0
    }



    fun formatSlotTime(time : String): String {
        // Turns HH:mm into 12-hour hh:mm with a marker; in an English locale "14:30" becomes
        // "02:30 PM".
        val parser = SimpleDateFormat("HH:mm")
        val calendar = Calendar.getInstance()
        val d = parser.parse(time)
        calendar.timeInMillis = d.time
        val formatter = SimpleDateFormat("hh:mm aa")
        return formatter.format(calendar.time)
    }

    // Timestamps are taken in seconds (86400 per day); both days are counted.
    fun daysBetween(startDate : Long, endDate: Long) : Int{
        // Integer division drops partial days, so 172800 seconds apart gives 2 + 1 = 3. A result
        // of 0 occurs only when endDate is between one and just under two days before startDate,
        // and it is raised to 1. Other negative gaps stay negative.
        val daysBetween: Long = (endDate - startDate) / 86400
        val nodOfDays = daysBetween.toInt() +1
        return if(nodOfDays != 0) nodOfDays else 1
    }
}
