/*
 * Stores the date chosen in the order history picker as a yyyy-MM-dd string under
 * "selectedDateHistory", records whether that day still allows changes, and restarts the
 * activity's list from page one.
 */
package com.peldevex.phlebo.ui.activities

import android.app.DatePickerDialog
import android.widget.DatePicker

import app.prefs.PreferenceStore

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSetListener(mMonth: Int, mYear: Int,private val activity: OrderHistoryActivity,finalMth:Int?,finalDay:Int?) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val newDate = Calendar.getInstance()
        // Picker and Calendar months are both 0-based, so March arrives as 2 and is written out as
        // 03.
        newDate.set(year,monthOfYear,dayOfMonth)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
        PreferenceStore.instance!!.putString(
            "selectedDateHistory",simpleDateFormat.format(newDate.time))
        PreferenceStore.instance!!.putBoolean("isModifyAllowed", activity.isModifyAllowed(newDate.time))




        // loadOrders reads the preference written just above, so the first request after a pick
        // already uses the new day.
        activity.resetPagination()
        activity.ordersAdapter.addPlaceholderItem()
         activity.loadOrders()

    }
}
