/*
 * Shows one kind of calendar item in a RecyclerView: days, month names or years, fixed by
 * itemType. The item at selectedPosition gets a selector drawable tinted with selectorColor, and
 * every other item gets a transparent background. onBindViewHolder takes the item from days,
 * months or yearList and passes it to DayViewHolder.bind, which fills the data-binding layout and
 * sets the holder as click listener. A click stores the position in selectedPosition, may test a
 * copy of calender against today's midnight, reports to the picker through
 * CalendarSelectionListener and redraws every row.
 */
package app.calendar.picker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.calendar.picker.CalendarDay
import app.databinding.LayoutCalItemDateBinding
import app.databinding.LayoutCalItemMonthBinding
import app.databinding.LayoutCalItemYearBinding
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.custom.calendarpicker.CalendarHorizontalPicker
import java.util.Calendar

/**
 * Only the list that matches itemType is read, so the other two may be null; selectedPosition is
 * an index into that list.
 */
class CalendarAdapter(
    private val context: Context,
    private val picker: CalendarHorizontalPicker,
    private val itemType: CalendarItemType,
    private val months: ArrayList<String>?,
    private val yearList: ArrayList<Int>?,
    private var days: ArrayList<CalendarDay>?,
    var selectedPosition: Int,
    private val textSize: Float,
    private val selectorColor: Int,
    private val isCurrentCalendar: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first click, because onClick copies its time and an unassigned
     * lateinit throws; a MONTH click can also replace it with today's midnight.
     */
    lateinit var calender: Calendar
    private val verticalSelector: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.vertical_calendar_selector)
    /**
     * MONTH and YEAR both load the horizontal selector resource.
     */
    private var horizontalSelector: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.horizontal_calendar_selector)
    private val yearSelector: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.horizontal_calendar_selector)
    /**
     * When false, DATE clicks before today and MONTH clicks not after today's midnight return
     * before the listener call and the redraw, with selectedPosition already updated.
     */
    var allowPast = true

    /**
     * Only the selector for this itemType is tinted; the cast throws at construction if that
     * drawable is null or not a GradientDrawable.
     */
    init {
        if (itemType == CalendarItemType.DATE) {
            (verticalSelector as GradientDrawable).setColor(selectorColor)
        } else if (itemType == CalendarItemType.MONTH) {
            (horizontalSelector as GradientDrawable).setColor(selectorColor)
        } else if (itemType == CalendarItemType.YEAR) {
            (yearSelector as GradientDrawable).setColor(selectorColor)
        }
    }

    /**
     * DATE adapters only. Clamps the selection to the last index, so a selection of 30 with a
     * 28-day list becomes 27, and an empty list gives -1, which highlights nothing.
     */
    fun updateDays(newDayList: ArrayList<CalendarDay>) {
        if (itemType == CalendarItemType.DATE) {
            days = newDayList
            if (selectedPosition > newDayList.size - 1) {
                selectedPosition = newDayList.size - 1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The view type argument is ignored, because the layout depends only on itemType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate: ViewDataBinding = when (itemType) {
            CalendarItemType.DATE -> {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_cal_item_date, parent, false
                ) as LayoutCalItemDateBinding
            }
            CalendarItemType.MONTH -> {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_cal_item_month, parent, false
                ) as LayoutCalItemMonthBinding
            }
            CalendarItemType.YEAR -> {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_cal_item_year, parent, false
                ) as LayoutCalItemYearBinding
            }
        }
        return DayViewHolder(inflate, itemType)
    }

    /**
     * DATE and MONTH items reach bind(obj) at the end, while YEAR turns its Int into a String and
     * returns early, since bind casts YEAR items to String.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val dayViewHolder = holder as DayViewHolder
        val obj: Any = if (itemType == CalendarItemType.DATE) {
            // The explicit transparent reset is needed because recycled holders would otherwise
            // keep the selector from an earlier position.
            if (selectedPosition == i)
                dayViewHolder.itemView.background = verticalSelector
            else
                dayViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            days?.get(i) ?: 0
        } else if (itemType == CalendarItemType.MONTH) {
            if (selectedPosition == i) {
                dayViewHolder.itemView.background = horizontalSelector
            } else
                dayViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            months?.get(i) ?: 0
        } else {
            if (selectedPosition == i) {
                dayViewHolder.itemView.background = yearSelector
            } else
                dayViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)

            dayViewHolder.bind(yearList?.get(i).toString())
            return
        }
        dayViewHolder.bind(obj)
    }

    /**
     * A null list counts as 0 items, so bind is not called for it.
     */
    override fun getItemCount(): Int {
        return if (itemType == CalendarItemType.DATE) {
            days?.size ?: 0
        } else if (itemType == CalendarItemType.MONTH) {
            months?.size ?: 0
        } else {
            yearList?.size ?: 0
        }
    }

    enum class CalendarItemType {
        DATE, MONTH, YEAR
    }

    /**
     * Inner, so it reads the adapter's selectedPosition, lists, calender, allowPast and textSize
     * and can call notifyDataSetChanged.
     */
    inner class DayViewHolder(
        private val viewDataBinding: ViewDataBinding,
        private val itemType: CalendarItemType

    ) : RecyclerView.ViewHolder(viewDataBinding.root), View.OnClickListener {

        /**
         * The picker is used directly as the listener, so its type implements
         * CalendarSelectionListener.
         */
        private var listener: CalendarSelectionListener? = picker

        /**
         * The item must be a CalendarDay for DATE and a String for MONTH and YEAR.
         * executePendingBindings applies the new variables at once, so a recycled row does not
         * show stale values.
         */
        fun bind(item: Any) {
            when (itemType) {
                CalendarItemType.DATE -> {
                    val day = item as CalendarDay
                    val dateBinding = viewDataBinding as LayoutCalItemDateBinding
                    dateBinding.item = day
                    dateBinding.numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                    dateBinding.highlightCurrent = isCurrentCalendar
                    dateBinding.clickListener = this
                }
                CalendarItemType.MONTH -> {
                    val month = item as String
                    val monthBinding = viewDataBinding as LayoutCalItemMonthBinding
                    monthBinding.text = (month)
                    monthBinding.highlightCurrent = isCurrentCalendar
                    monthBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                    monthBinding.clickListener = this
                }
                CalendarItemType.YEAR -> {
                    val year = item as String
                    val yearBinding = viewDataBinding as LayoutCalItemYearBinding
                    yearBinding.text = (year)
                    yearBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                    yearBinding.clickListener = this
                }
            }
            viewDataBinding.executePendingBindings()
        }

        override fun onClick(view: View?) {
            // Today's date with hour, minute and second zeroed serves as the cut-off for past
            // checks.
            val currentDate = Calendar.getInstance()
            currentDate.set(Calendar.HOUR_OF_DAY, 0)
            currentDate.set(Calendar.MINUTE, 0)
            currentDate.set(Calendar.SECOND, 0)

            selectedPosition = adapterPosition
            val tempCalendar = Calendar.getInstance()
            // Works on a copy so that setting fields below leaves calender unchanged.
            tempCalendar.timeInMillis = calender.timeInMillis
            when (itemType) {
                CalendarItemType.DATE -> {
                    // Clicking an item whose dayDate is 5 moves the copy to day 5 of calender's
                    // month, keeping calender's time of day.
                    tempCalendar.set(Calendar.DAY_OF_MONTH, days?.get(selectedPosition)?.dayDate ?: 0)
                    // Past days are ignored unless allowed
                    if (!allowPast) {
                        // Calendar compares instants, so with calender at 10:00 a click on today
                        // passes, because 10:00 is not before midnight.
                        if (tempCalendar < currentDate) {
                            return
                        }
                    }
                    listener?.onDaySelected(selectedPosition)
                }
                CalendarItemType.MONTH -> {
                    // Position is used directly as the month number, so the months list must be in
                    // Calendar order, with index 0 as January.
                    tempCalendar.set(Calendar.MONTH, selectedPosition)
                    Log.e("btempCalendar", "  $tempCalendar")
                    // Only month numbers are compared, not years; on a match calender becomes
                    // today's midnight, which later clicks copy.
                    if (tempCalendar.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) {
                        calender = currentDate
                    }
                    if (!allowPast) {
                        // Uses <= where the DATE branch uses <, so a date equal to the cut-off is
                        // also dropped.
                        if (tempCalendar <= currentDate) {
                            return
                        }
                    }
                    Log.e("atempCalendar", "  $tempCalendar")
                    Log.e("currentDate", "  $currentDate")
                    listener?.onYearSelected(selectedPosition)

                }
                CalendarItemType.YEAR -> {
                    // No allowPast check follows, so year clicks always notify and redraw.
                    tempCalendar.set(Calendar.YEAR, yearList?.get(selectedPosition) ?: 0)
                    listener?.onMonthSelected(selectedPosition)
                }
            }
            // Redraws every row so that both the old and the new selection backgrounds update.
            notifyDataSetChanged()
        }
    }

    /**
     * Receives positions rather than values; onClick calls it before the redraw.
     */
    interface CalendarSelectionListener {
        fun onDaySelected(selectedDay: Int)
        fun onMonthSelected(selectedPosition: Int)
        fun onYearSelected(selectedPosition: Int)
    }

}
