/* Stand-in for FluidBottomNavigation's RectangleView (see ../FluidBottomNavigation.kt): the bar strip under the item. */
package com.tenclouds.fluidbottomnavigation.view

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View

class RectangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun getSelectAnimator_2(): AnimatorSet = together(scale(this, 1f, 1.1f))
    val deselectAnimator: AnimatorSet get() = together(scale(this, 1.1f, 1f))
}
