/*
 * Creates a new HomeFragment each time it is invoked as a function.
 */
package com.peldevex.phlebo.ui.activities

import app.ui.fragments.HomeFragment

object OrdersFragmentFactory : () -> HomeFragment {

    override fun invoke(): HomeFragment {
        return HomeFragment()
    }

}
