/* Stand-in for FluidBottomNavigation's CircleView (see ../FluidBottomNavigation.kt): the item's round backdrop. */
package com.tenclouds.fluidbottomnavigation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#00B4D8") }

    /** select: grow, show */
    @JvmField val l: Animator = scale(this, 0f, 1f)
    @JvmField val m: Animator = fade(this, 0f, 1f)
    /** deselect: shrink, hide */
    @JvmField val j_2: Animator = scale(this, 1f, 0f)
    @JvmField val k: Animator = fade(this, 1f, 0f)

    fun getSelectAnimator_2(): AnimatorSet = together(l, m)
    val deselectAnimator: AnimatorSet get() = together(j_2, k)

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}
