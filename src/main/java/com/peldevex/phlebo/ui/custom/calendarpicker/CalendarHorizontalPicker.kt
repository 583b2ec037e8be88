/*
 * A FrameLayout that shows three horizontal RecyclerViews for day, month and year, each fed by its
 * own CalendarAdapter, and keeps the selection in one shared Calendar plus the mSelected fields.
 * The constructor reads the styled attributes, builds the year, month and day lists, and sets
 * default positions. Adapter taps come back through the CalendarSelectionListener methods. Those
 * rebuild the day list with getDayWeekList, which moves the shared calendar, and then pass that
 * same Calendar instance to dateSelectedCallback. setDate resets all three selections from a Date.
 */
package com.peldevex.phlebo.ui.custom.calendarpicker

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.calendar.picker.CalendarDay
import app.calendar.picker.CalendarAdapter
import app.databinding.CalendarPickersBinding
import com.peldevex.phlebo.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

class CalendarHorizontalPicker : FrameLayout, CalendarAdapter.CalendarSelectionListener {

    lateinit var binding: CalendarPickersBinding
    lateinit var calendar: Calendar
    lateinit var mMonthList: ArrayList<String>
    lateinit var mDayWeekList: ArrayList<CalendarDay>
    lateinit var mYearList: ArrayList<Int>
    lateinit var dayAdapter: CalendarAdapter
    lateinit var monthAdapter: CalendarAdapter
    lateinit var yearAdapter: CalendarAdapter
    var mSelectedDate = 0
    var mSelectedMonth = 0
    var mSelectedYear = 0
    /**
     * shortWeekdays is indexed directly by Calendar.DAY_OF_WEEK values (SUNDAY = 1 up to SATURDAY
     * = 7), so getDayWeekList uses the raw DAY_OF_WEEK value as the index.
     */
    val shortWeekDays by lazy { DateFormatSymbols().shortWeekdays }
    var mDefaultSelectionDate = 0
    var mDefaultSelectionMonth = 0
    var mDefaultSelectionYear = 0
    /**
     * By default the year list holds two entries, the current year Y and Y + 1, unless an
     * attribute overrides maxYear.
     */
    var maxYear = Calendar.getInstance()[Calendar.YEAR] + 1
    /**
     * These sizes are read from resources during property initialisation, before the constructor
     * body runs, and act as fallbacks for the styled attributes.
     */
    var monthTextSize = resources.getDimension(R.dimen.monthTextSize)
    var dayTextSize = resources.getDimension(R.dimen.dayTextSize)
    var yearTextSize = resources.getDimension(R.dimen.yearTextSize)
    var showCurrentDate = true
    var allowPastDate = true
    var highlightDayColor = 0
    var highlightMonthColor = 0
    var highlightYearColor = 0
    var hideMonthPicker = false
    var hideYearPicker = false
    var hideDatePicker = false
    var dateTextAllCaps = false
    var monthTextAllCaps = false

    var dateSelectedCallback: DateSelectedCallback? = null

    /**
     * This returns the live shared instance that later selections keep mutating, not a snapshot.
     */
    val defaultCalendar: Calendar
        get() = calendar

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The colours are set before obtainStyledAttributes so that each getColor call below falls
        // back to them when the attribute is absent.
        highlightDayColor = ContextCompat.getColor(context, R.color.colorMaize)
        highlightMonthColor = ContextCompat.getColor(context, R.color.colorMaize)
        highlightYearColor = ContextCompat.getColor(context, R.color.colorMaize)

        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.attrIdsPrimary,
            0, 0
        ).apply {
            // attribute indices within the picker's styleable
            try {
                showCurrentDate = getBoolean(12, true)
                highlightDayColor = getColor(
                    6,
                    highlightDayColor
                )
                highlightMonthColor = getColor(
                    7,
                    highlightMonthColor
                )
                highlightYearColor = getColor(
                    8,
                    highlightYearColor
                )
                maxYear =
                    getInt(9, maxYear)
                monthTextSize =
                    getDimension(11, monthTextSize)
                dayTextSize = getDimension(2, dayTextSize)
                yearTextSize = getDimension(13, yearTextSize)

                hideMonthPicker =
                    getBoolean(4, hideMonthPicker)
                hideYearPicker = getBoolean(5, hideYearPicker)
                hideDatePicker = getBoolean(3, hideDatePicker)

                dateTextAllCaps =
                    getBoolean(1, dateTextAllCaps)
                monthTextAllCaps =
                    getBoolean(10, monthTextAllCaps)

                allowPastDate = getBoolean(0, allowPastDate)

            } finally {
                // Calling recycle in finally returns the TypedArray even if one of the getters
                // throws.
                recycle()
            }
        }


        // The layout is inflated without a parent and is attached later by addView(binding.root).
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_horizontal_calendar_picker,
            null,
            false
        )


        calendar = Calendar.getInstance()
        val dfs = DateFormatSymbols()
        val mCurrentYear = calendar[Calendar.YEAR]
        mSelectedDate = calendar[Calendar.DAY_OF_MONTH]
        mSelectedMonth = calendar[Calendar.MONTH]
        mSelectedYear = mCurrentYear
        Log.e("MAX_YEAR", maxYear.toString())
        // The year list runs inclusively from the current year to maxYear, so a maxYear below the
        // current year yields an empty list.
        mYearList = ArrayList((mCurrentYear..maxYear).toList())
        mMonthList = ArrayList()
        // Only non-empty names are kept, so list positions line up with Calendar.MONTH values 0 to
        // 11.
        dfs.shortMonths.filter { it.isNotEmpty() }.toCollection(mMonthList)
        // This must follow the assignments above, because getDayWeekList reads mSelectedMonth and
        // mSelectedYear.
        mDayWeekList = getDayWeekList()
        if (showCurrentDate) {
            // Day positions are zero-based, so the 15th maps to position 14. Year position 0 is
            // the current year, since the year list starts there. A value of -1 means nothing is
            // selected.
            mDefaultSelectionDate = mSelectedDate - 1
            mDefaultSelectionMonth = mSelectedMonth
            mDefaultSelectionYear = 0
        } else {
            mDefaultSelectionDate = -1
            mDefaultSelectionMonth = -1
            mDefaultSelectionYear = -1
        }

        if (hideYearPicker) {
            hideYearPicker = true
            binding.yearRecyclerView.visibility = View.GONE
        }

        if (hideMonthPicker) {
            hideMonthPicker = true
            binding.monthRecyclerView.visibility = View.GONE
        }

        if (hideDatePicker) {
            hideDatePicker = true
            binding.dateRecyclerView.visibility = View.GONE
        }

        // Each adapter gets only the list that matches its item type; the other two list arguments
        // are null.
        dayAdapter = CalendarAdapter(
            context,
            this,
            CalendarAdapter.CalendarItemType.DATE,
            null,
            null,
            mDayWeekList,
            mDefaultSelectionDate,
            dayTextSize,
            highlightDayColor,
            dateTextAllCaps
        )
        monthAdapter = CalendarAdapter(
            context,
            this,
            CalendarAdapter.CalendarItemType.MONTH,
            mMonthList,
            null,
            null,
            mDefaultSelectionMonth,
            monthTextSize,
            highlightMonthColor,
            monthTextAllCaps
        )
        yearAdapter = CalendarAdapter(
            context,
            this,
            CalendarAdapter.CalendarItemType.YEAR,
            null,
            mYearList,
            null,
            mDefaultSelectionYear,
            yearTextSize,
            highlightYearColor,
            false
        )
        // All three adapters share the picker's single Calendar instance.
        dayAdapter.calender = calendar
        monthAdapter.calender = calendar
        yearAdapter.calender = calendar

        dayAdapter.allowPast = allowPastDate
        monthAdapter.allowPast = allowPastDate
        yearAdapter.allowPast = allowPastDate

        // setting adapters one,two,three
        binding.datePickerOneItems = dayAdapter
        binding.datePickerTwoItems = monthAdapter
        binding.datePickerThreeItems = yearAdapter
        addView(binding.root)

        // Scrolling only happens when the current date is shown, because otherwise the positions
        // are -1.
        if (showCurrentDate) {
            binding.dateRecyclerView.smoothScrollToPosition(mDefaultSelectionDate)
            binding.monthRecyclerView.smoothScrollToPosition(mDefaultSelectionMonth)
            binding.yearRecyclerView.smoothScrollToPosition(mDefaultSelectionYear)
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter("recycler_data")
        fun setRecyclerAdapter(
            recyclerView: RecyclerView,
            itemAdapter: CalendarAdapter
        ) {
            recyclerView.adapter = itemAdapter
        }
    }

    private fun getDayWeekList(): ArrayList<CalendarDay> {
        val arrayList = ArrayList<CalendarDay>()
        // The day is set to 1 before the month and year change, so a selected 31st cannot roll the
        // calendar into the following month when the target month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, mSelectedMonth)
        calendar.set(Calendar.YEAR, mSelectedYear)
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // A month with 30 days yields 30 entries, and entry i - 1 holds day i together with its
        // weekday name.
        for (i in 1..max) {
            calendar.set(Calendar.DAY_OF_MONTH, i)
            val j = calendar[Calendar.DAY_OF_WEEK]
            arrayList.add(CalendarDay(shortWeekDays[j], i))
        }

        // Because the list size equals the number of days, a selected 31st in a 30-day month is
        // clamped to 30.
        if (mSelectedDate > arrayList.size)
            mSelectedDate = arrayList[arrayList.size - 1].dayDate

        // This leaves the shared calendar on the (possibly clamped) selected day in the selected
        // month and year.
        calendar.set(Calendar.DAY_OF_MONTH, mSelectedDate)

        return arrayList
    }

    override fun onDaySelected(position: Int) {
        // The position maps to a day number through the current day list, so the list must match
        // what the adapter shows.
        mSelectedDate = mDayWeekList[position].dayDate
        calendar.set(Calendar.DAY_OF_MONTH, mSelectedDate)
        Log.e("packed_cal", "$mSelectedDate/$mSelectedMonth/$mSelectedYear")
        dateSelectedCallback?.onDateSelected(calendar)

        binding.dateRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * setDate overwrites all three selections and adapter positions from the given Date, then
     * refreshes every list.
     */
    fun setDate(date: Date) {
        calendar.time = date
        mSelectedYear = calendar[Calendar.YEAR]
        mSelectedDate = calendar[Calendar.DAY_OF_MONTH]
        mSelectedMonth = calendar[Calendar.MONTH]
        mDefaultSelectionMonth = mSelectedMonth
        mDayWeekList = getDayWeekList()
        dayAdapter.updateDays(mDayWeekList)
        mDefaultSelectionDate = mSelectedDate - 1
        // indexOf returns -1 when the year is outside mYearList, which is why the year scroll
        // below is guarded.
        mDefaultSelectionYear = mYearList.indexOf(mSelectedYear)
        dayAdapter.selectedPosition = mDefaultSelectionDate
        monthAdapter.selectedPosition = mDefaultSelectionMonth
        yearAdapter.selectedPosition = mDefaultSelectionYear

        binding.dateRecyclerView.smoothScrollToPosition(mDefaultSelectionDate)
        binding.monthRecyclerView.smoothScrollToPosition(mDefaultSelectionMonth)
        if (mDefaultSelectionYear >= 0)
            binding.yearRecyclerView.smoothScrollToPosition(mDefaultSelectionYear)

        binding.dateRecyclerView.adapter?.notifyDataSetChanged()
        binding.monthRecyclerView.adapter?.notifyDataSetChanged()
        binding.yearRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onMonthSelected(position: Int) {
        // Here the position indexes mYearList. Position 1 in the default list is Y + 1.
        mSelectedYear = mYearList[position]
        mDayWeekList = getDayWeekList()
        dayAdapter.updateDays(mDayWeekList)
        // Position 1 resets the date to January 1 of the chosen year, while any other position
        // resets it to the current moment. Either way, setDate then overwrites mSelectedYear,
        // month and day.
        val date = if (position == 1) {
            val c = Calendar.getInstance()
            c.set(Calendar.YEAR, mSelectedYear)
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.set(Calendar.MONTH, Calendar.JANUARY)
            c.time
        } else {
            Calendar.getInstance().time
        }
        setDate(date)

        binding.dateRecyclerView.adapter?.notifyDataSetChanged()
        binding.monthRecyclerView.adapter?.notifyDataSetChanged()
        // This skips the callback while any selection still holds the -1 sentinel.
        if (mSelectedDate != -1 && mSelectedMonth != -1 && mSelectedYear != -1)
            dateSelectedCallback?.onDateSelected(calendar)
        binding.yearRecyclerView.smoothScrollToPosition(position)
    }

    override fun onYearSelected(position: Int) {
        // Here the position is taken as a month index from 0 to 11. For example, a selected 31st
        // and position 1 in a non-leap year give 28 entries, and the day is clamped to 28.
        mSelectedMonth = position
        mDayWeekList = getDayWeekList()
        Log.e("UPDATED_MONTH_ARR", "monthnum $mSelectedMonth ${mDayWeekList.toString()}")
        dayAdapter.updateDays(mDayWeekList)
        // The callback receives the calendar that getDayWeekList just moved to the new month and
        // the clamped day.
        if (mSelectedDate != -1 && mSelectedMonth != -1 && mSelectedYear != -1)
            dateSelectedCallback?.onDateSelected(calendar)
        binding.monthRecyclerView.smoothScrollToPosition(position)
    }

    fun setCalendarClickItemCallBack(callBack: DateSelectedCallback) {
        dateSelectedCallback = callBack
    }


    /**
     * Listeners receive the picker's shared Calendar, so a reference they keep will reflect every
     * later selection.
     */
    interface DateSelectedCallback {
        fun onDateSelected(calendar: Calendar)
    }

}

// The views of layout_horizontal_calendar_picker under their layout ids, read here and by
// SelectSlotActivity: binding slots 3 (date), 2 (month) and 1 (year), which the binding names
// datePickerOne, Two and Three.
val CalendarPickersBinding.dateRecyclerView: RecyclerView get() = datePickerOne
/**
 * Each property is just an alias for a generated binding field, so renaming a view in the layout
 * means changing only these three lines.
 */
val CalendarPickersBinding.monthRecyclerView: RecyclerView get() = datePickerTwo
val CalendarPickersBinding.yearRecyclerView: RecyclerView get() = datePickerThree
