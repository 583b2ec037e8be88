/*
 * Creates a new OverviewFragment each time it is invoked as a function.
 */
package com.peldevex.phlebo.ui.activities

import app.ui.fragments.OverviewFragment

object OverviewFragmentFactory : () -> OverviewFragment {

    override fun invoke(): OverviewFragment {
        return OverviewFragment()
    }

}
