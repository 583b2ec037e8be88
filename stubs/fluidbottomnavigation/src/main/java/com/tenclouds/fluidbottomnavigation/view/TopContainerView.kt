/* Stand-in for FluidBottomNavigation's TopContainerView (see ../FluidBottomNavigation.kt): the bump above the selected item. */
package com.tenclouds.fluidbottomnavigation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View

class TopContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** select: grow, show */
    @JvmField val l: Animator = scale(this, 0f, 1f)
    @JvmField val m: Animator = fade(this, 0f, 1f)
    /** deselect: shrink, hide */
    @JvmField val j_2: Animator = scale(this, 1f, 0f)
    @JvmField val k: Animator = fade(this, 1f, 0f)

    fun getSelectAnimator_2(): AnimatorSet = together(l, m)
    val deselectAnimator: AnimatorSet get() = together(j_2, k)
}
