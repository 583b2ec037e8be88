/*
 * Stand-in for FluidBottomNavigation's item child views (see ../FluidBottomNavigation.kt). Each view
 * holds four animators under the field names the app reads (two play on select, two on deselect) and
 * hands them as one set through getSelectAnimator_2() / deselectAnimator.
 */
package com.tenclouds.fluidbottomnavigation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

internal fun scale(view: View, from: Float, to: Float): Animator =
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, from, to),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
        )
        duration = 200L
    }

internal fun fade(view: View, from: Float, to: Float): Animator =
    ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(200L)

internal fun together(vararg animators: Animator): AnimatorSet =
    AnimatorSet().apply { playTogether(*animators) }
