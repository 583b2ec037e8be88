/*
 * Makes RecyclerView smooth scrolls stop with the target item centred in the list, not just
 * scrolled into view. Each smoothScrollToPosition call builds a new CenterSmoothScroller, gives it
 * the target position and starts it. The scroller changes only how the final scroll distance is
 * worked out.
 */
package com.peldevex.phlebo.ui.custom.calendarpicker.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The state argument is not used; the scroller is built from the RecyclerView's own context.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Scrolls so that the center of the view lines up with the center of the box
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Example: box 0..400 has centre 200 and view 500..600 has centre 550, so this returns
            // -350. snapPreference is ignored, so items are always centred.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
