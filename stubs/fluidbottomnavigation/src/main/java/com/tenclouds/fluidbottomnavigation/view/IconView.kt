/* Stand-in for FluidBottomNavigation's IconView (see ../FluidBottomNavigation.kt): the item's icon. */
package com.tenclouds.fluidbottomnavigation.view

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class IconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun getSelectAnimator_2(): AnimatorSet = together(scale(this, 1f, 1.2f))
    val deselectAnimator: AnimatorSet get() = together(scale(this, 1.2f, 1f))
}
