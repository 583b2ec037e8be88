/* Stand-in for FluidBottomNavigation's item (see FluidBottomNavigation.kt): a title and an icon. */
package com.tenclouds.fluidbottomnavigation

import android.graphics.drawable.Drawable

data class FluidBottomNavigationItem(val title: String, val drawable: Drawable?)
