/*
 * Shows a pickup form by hosting a NewPickUpFragment and passing it the values this activity was
 * launched with. onCreate copies the launch extras into fields, chooses the toolbar title from the
 * "From" value, and then hands the same values to the fragment under the same keys. Back
 * navigation either pops normally or opens the home screen, and in both cases it clears a static
 * slot value held on TaskSummaryDetailsActivity. A result with request code 4339 carries a
 * locality address, which is passed on to the fragment; the fragment field is assigned in
 * onCreate, before any result can arrive.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.peldevex.phlebo.R
import com.peldevex.phlebo.data.LocalityAddress
import com.peldevex.phlebo.network.response.orderSummary.OrderInfoItem
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.task.TaskItem
import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.ui.listeners.NewPickUpFragment
import kotlinx.android.synthetic.main.activity_new_pickup.*

class NewPickUpActivity : BasePresenterActivity<Presenter<ResponseListener>>() {
    // Both defaults of 1 apply when the intent has no extras, which gives the new_pickup title.
    private var screenMode: Int = 1
    private var from: Int = 1
    private var task: TaskItem? = null
    private var orderInfo: OrderInfoItem? = null
    private var patientInfo: PatientItem? = null
    private lateinit var newPickUpDetailFragment: NewPickUpFragment

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onBackPressed() {
        // 7: screen opened to edit existing details
        if (from == 7)
            super.onBackPressed()
        else {
            openHomeScreen(12)
        }
        // This runs after either branch, so the shared slot value is cleared on every back action.
        TaskSummaryDetailsActivity.slotInfo = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_pickup)

        intent?.extras?.let {
            from = it.getInt("From", 1)
            screenMode = it.getInt("screenMode", 1)
            task = it.getParcelable("EXTRA_ORDER")
            orderInfo = it.getParcelable("orderInfo")
            patientInfo = it.getParcelable("patientInfo")
        }
        setupToolbar(toolBar, true, true)
        // For example, From 0 or 1 shows new_pickup, 7 shows edit_details, and any other value
        // such as 3 shows schedule_pick.
        setToolbarTitle(
            getString(
                if (from == 1 || from == 0)
                    R.string.new_pickup
                else if (from == 7)
                    R.string.edit_details
                else
                    R.string.schedule_pick
            )
        )
        newPickUpDetailFragment =
            NewPickUpFragment()

        // The keys match the ones read from the intent, so the fragment receives the same values,
        // including nulls for any parcelable that was absent.
        val bundle = Bundle()
        bundle.putInt("screenMode", screenMode)
        bundle.putInt("From", from)
        bundle.putParcelable("EXTRA_ORDER", task)
        bundle.putParcelable("orderInfo", orderInfo)
        bundle.putParcelable("patientInfo", patientInfo)
        newPickUpDetailFragment.arguments = bundle
        // Each onCreate builds a new fragment and replaces whatever is in the container, including
        // a fragment the manager restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.lytNewPickUpContent, newPickUpDetailFragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Every item is reported as handled, so any item other than home is consumed without
        // action.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4339) {
            if (resultCode == RESULT_OK) {
                // The address is null when the result has no data or no such extra, and the
                // fragment then receives null.
                val address: LocalityAddress? = data?.getParcelableExtra("localityaddress")
                newPickUpDetailFragment.applyLocality(address)
            }
        }
    }
}
