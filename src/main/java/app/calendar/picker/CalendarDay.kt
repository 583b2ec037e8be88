package app.calendar.picker

/**
 * One cell of the horizontal date picker: the short week-day name and the day of the month.
 */
data class CalendarDay(
    @JvmField val calendarDay: String,
    @JvmField val dayDate: Int
)
