/*
 * Displays payment figures passed in the launching intent's extras and closes through
 * onBackPressed when the done button is tapped; nothing typed into the fields is read back.
 */
package com.peldevex.phlebo.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputEditText

import com.peldevex.phlebo.R

import app.ui.listeners.BaseActivity

class PaymentDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_details)
        setupToolbar(this.findViewById<Toolbar>(R.id.toolBar), true,true)
        setToolbarTitle(getString(R.string.payment_details_label))
        val bundle = intent.extras
        // Without extras the fields keep whatever the layout gives them.
        bundle?.let {
            // getFloat gives 0.0 for a missing key, shown as "0.0"; Float.toString switches to
            // exponent form from 10^7, so 12500000 shows as "1.25E7".
            findViewById<TextView>(R.id.tvPayThroughLinkTotalAmountValue)?.text=it.getFloat("totalAmount").toString()
            findViewById<TextView>(R.id.tvPayThroughLinkPendingAmountValue)?.text=it.getFloat("pendingAmount").toString()
            // Missing string extras leave the mobile and transaction id empty.
            findViewById<TextInputEditText>(R.id.edtMobile)?.setText(it.getString("Mobile"))
            findViewById<TextInputEditText>(R.id.edtAmount)?.setText(it.getFloat("paidAmount").toString())
            findViewById<TextInputEditText>(R.id.edtTxnId)?.setText(it.getString("txnId"))
        }
        // Done only closes the screen; no result is set for the caller.
        findViewById<Button>(R.id.btnPayThroughPaymentDone)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }
}
