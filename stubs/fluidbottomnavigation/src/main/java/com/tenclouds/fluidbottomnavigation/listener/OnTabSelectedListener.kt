/* Stand-in for FluidBottomNavigation's tab listener (see ../FluidBottomNavigation.kt). */
package com.tenclouds.fluidbottomnavigation.listener

interface OnTabSelectedListener {
    fun onTabSelected(position: Int)
}
