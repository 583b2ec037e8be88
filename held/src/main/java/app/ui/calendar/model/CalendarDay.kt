package app.ui.calendar.model

/**
 * One day cell of the calendar picker: the short week-day name shown above it and its day of the
 * month. The data-binding code reads both as fields.
 */
data class CalendarDay(@JvmField val calendarDay: String?, @JvmField val dayDate: Int)
