/*
 * Dismisses the dialog whose button was clicked and does nothing else.
 */
package com.peldevex.phlebo.ui.activities

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
