package com.peldevex.phlebo.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.listeners.BaseActivity
import app.ui.listeners.LocationProviderReceiver
import app.prefs.PreferenceStore
import androidx.core.content.ContextCompat
import app.location.LocationService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.task.TaskItem

/**
 * The journey to a task (started by DropActivity with the task as EXTRA_ORDER, request code 12, and
 * by the location notification): shows where to go, opens navigation, watches that GPS stays on, and
 * on "Reached" hands the task back with RESULT_OK; meanwhile LocationService sends the position to the server.
 */
class StartPickUpActivity : BaseActivity() {

    /** The GPS prompt on screen, if any (LocationProviderReceiver shows and dismisses it). */
    var appCompatDelegate: AlertDialog? = null
    /** A GPS prompt is open. */
    var pendingFlag = false

    var taskItem: TaskItem? = null
    private val providerReceiver by lazy { LocationProviderReceiver(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskItem = intent.extras?.getParcelable("EXTRA_ORDER")
        val address = taskItem?.orderAddress?.let { listOfNotNull(it.hNo, it.street, it.locality, it.city).joinToString(", ") }
            ?: ""
        val title = TextView(this).apply {
            text = taskItem?.name ?: ""
            textSize = 18f
        }
        val where = TextView(this).apply { text = address }
        val navigate = Button(this).apply {
            text = "Navigate"
            setOnClickListener { navigate() }
        }
        val reached = Button(this).apply {
            text = "Reached"
            setOnClickListener { reached() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(32, 32, 32, 32)
            addView(title)
            addView(where)
            addView(navigate)
            addView(reached)
        })
        // The position goes to the server during the journey: LocationService sends it over its web socket
        // with the task's patient and order (the "PatientId" and "OrderId" it reads); its notification leads back here.
        PreferenceStore.getInstance().putString("PatientId", taskItem?.patientId ?: "")
        PreferenceStore.getInstance().putString("OrderId", taskItem?.orderId?.firstOrNull() ?: "")
        ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java).putExtra("inputExtra", "Phlebo is tracking your location"))
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(providerReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onStop() {
        unregisterReceiver(providerReceiver)
        appCompatDelegate?.dismiss()
        pendingFlag = false
        super.onStop()
    }

    private fun navigate() {
        val lat = taskItem?.orderAddress?.latitude?.toString()
        val lon = taskItem?.orderAddress?.longitude?.toString()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lon"))
        intent.setPackage("com.google.android.apps.maps")
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        else showToast("Google Maps is not installed")
    }

    private fun reached() {
        stopCountDownService()
        setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_ORDER", taskItem))
        finish()
    }

    override fun onSuccess(model: Any, requestCode: Int) = Unit

    override fun onError(msg: ErrorResponse) {
        msg.message?.let { showToast(it) }
    }
}
