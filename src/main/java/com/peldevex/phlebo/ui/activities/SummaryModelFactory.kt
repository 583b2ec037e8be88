package com.peldevex.phlebo.ui.activities

import app.ui.fragments.DoctorNotFoundFragment

/**
 * Creates a new [DoctorNotFoundFragment] on each call.
 */
object SummaryModelFactory : Function0<DoctorNotFoundFragment> {
    override fun invoke(): DoctorNotFoundFragment {
        // Callers never share an instance, since each call builds its own fragment.
        return DoctorNotFoundFragment()
    }
}
