/*
 * Handles the buttons of CreateTaskFragment, choosing the behavior from the kind code fixed at
 * construction. For collect samples, an order that is not offline resets the samplesCollected flag
 * in the shared preference store and opens PickUpDetailsActivity with a task id. An offline order
 * only shows a toast. Go to home asks the hosting BaseActivity to open the home screen.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import android.os.Bundle
import android.view.View
import app.prefs.PreferenceStore
import app.ui.fragments.CreateTaskFragment.Companion.CLICK_COLLECT_SAMPLES
import app.ui.fragments.CreateTaskFragment.Companion.CLICK_GO_TO_HOME
import app.ui.listeners.BaseActivity
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity

class CreateTaskClickListener : View.OnClickListener {
private val fragment: CreateTaskFragment
private val kind: Int

constructor(kind: Int, fragment: CreateTaskFragment) {
this.kind = kind
this.fragment = fragment
}

override fun onClick(v: View?) {
when (kind) {
// The comparison with true treats a null offline flag as online.
CLICK_COLLECT_SAMPLES -> if (fragment!!.orderUpdateData.offline != true){
 // Create the shared preference store on first use
 var preferenceStore = PreferenceStore.instance
 if (preferenceStore == null) {
 preferenceStore = PreferenceStore()
 }
 // Writing the instance back means later readers of PreferenceStore.instance share this same
 // store.
 PreferenceStore.instance = preferenceStore
 preferenceStore.putBoolean("samplesCollected",false)
 (fragment!!.activity as BaseActivity).launchActivity(
       PickUpDetailsActivity::class.java, Bundle().apply {
         putInt("From", 103)
         // The order id is used when the task has a unique id, otherwise the fallback task id
         putString("taskId", if (fragment.orderUpdateData.taskUniqueId != null) fragment.orderUpdateData.id else fragment.fallbackTaskId)
}
)
         }else{
 val message = fragment!!.getString(R.string.offline_cant_perform_action)
 fragment.showShortToastFragment(message);}

  // Both branches cast the host activity to BaseActivity.
  CLICK_GO_TO_HOME -> (fragment!!.activity as BaseActivity).openHomeScreen(11)
  else -> throw NullPointerException()
}
}
}
