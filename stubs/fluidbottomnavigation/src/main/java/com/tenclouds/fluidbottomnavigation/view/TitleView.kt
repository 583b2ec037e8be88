/* Stand-in for FluidBottomNavigation's TitleView (see ../FluidBottomNavigation.kt): the item's title. */
package com.tenclouds.fluidbottomnavigation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /** select: show, grow */
    @JvmField val j_2: Animator = fade(this, 0f, 1f)
    @JvmField val k: Animator = scale(this, 0.8f, 1f)
    /** deselect: hide, shrink */
    @JvmField val h: Animator = fade(this, 1f, 0f)
    @JvmField val i: Animator = scale(this, 1f, 0.8f)

    fun getSelectAnimator_2(): AnimatorSet = together(j_2, k)
    val deselectAnimator: AnimatorSet get() = together(h, i)
}
