/*
 * Stand-in for com.tenclouds.fluidbottomnavigation:fluidbottomnavigation (FluidBottomNavigation, the
 * animated bottom bar by 10Clouds), which no registry here serves. It keeps only what the app uses: the
 * bar view with its items, its tab listener and selectTab, and the item's child views whose animators
 * the app reads. The fluid "drop" animation is reduced to a short scale/fade of the selected item.
 */
package com.tenclouds.fluidbottomnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tenclouds.fluidbottomnavigation.listener.OnTabSelectedListener
import com.tenclouds.fluidbottomnavigation.view.CircleView
import com.tenclouds.fluidbottomnavigation.view.IconView
import com.tenclouds.fluidbottomnavigation.view.RectangleView
import com.tenclouds.fluidbottomnavigation.view.TitleView
import com.tenclouds.fluidbottomnavigation.view.TopContainerView

/** The bar: one cell per item, one of them selected; a tap (or selectTab) selects and reports it. */
class FluidBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val itemViews = ArrayList<View>()

    var onTabSelectedListener: OnTabSelectedListener? = null

    var items: List<FluidBottomNavigationItem> = emptyList()
        set(value) {
            field = value
            drawItems()
        }

    /** Position of the selected item, -1 until one is selected. */
    var selectedTabPosition = -1
        private set

    init {
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** The item's shapes are plain views, which would fill a wrap_content cell: they get a fixed height. */
    private val shapeHeight get() = (8 * resources.displayMetrics.density).toInt()

    private fun drawItems() {
        row.removeAllViews()
        itemViews.clear()
        items.forEachIndexed { position, item ->
            val cell = FrameLayout(context)
            cell.addView(TopContainerView(context).also { it.id = idOf("topContainer") }, LayoutParams(LayoutParams.MATCH_PARENT, shapeHeight))
            cell.addView(RectangleView(context).also { it.id = idOf("rectangle") }, LayoutParams(LayoutParams.MATCH_PARENT, shapeHeight))
            cell.addView(CircleView(context).also { it.id = idOf("circle") }, LayoutParams(LayoutParams.MATCH_PARENT, shapeHeight))
            cell.addView(IconView(context).also {
                it.id = idOf("icon")
                it.setImageDrawable(item.drawable)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            cell.addView(TitleView(context).also {
                it.id = idOf("title")
                it.text = item.title
                it.setTextColor(Color.WHITE)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            cell.isClickable = true
            cell.setOnClickListener { selectTab(position) }
            row.addView(cell, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            itemViews.add(cell)
        }
        if (selectedTabPosition in items.indices) markSelected(selectedTabPosition)
    }

    /** Selects the item at position (nothing happens outside the items) and tells the listener. */
    fun selectTab(position: Int) {
        if (position !in items.indices || position == selectedTabPosition) {
            if (position in items.indices) onTabSelectedListener?.onTabSelected(position)
            return
        }
        val previous = selectedTabPosition
        selectedTabPosition = position
        if (previous in itemViews.indices) itemViews[previous].isSelected = false
        markSelected(position)
        onTabSelectedListener?.onTabSelected(position)
    }

    private fun markSelected(position: Int) {
        if (position !in itemViews.indices) return
        val cell = itemViews[position]
        cell.isSelected = true
        cell.findViewById<CircleView>(idOf("circle"))?.getSelectAnimator_2()?.start()
    }

    /** The app's item ids (circle, icon, title, rectangle, topContainer) by name; a fresh id when the app has none. */
    private fun idOf(name: String): Int {
        val id = resources.getIdentifier(name, "id", context.packageName)
        return if (id != 0) id else View.generateViewId()
    }
}
