/*
 * Lists the blocked time slots of the phlebo's emergency slot requests. loadRequests subscribes,
 * through the presenter, to a paged request built by EmergencySlotListActivity.phleboApiService.
 * The observer forwards the result to this activity's onSuccess or onError, tagged with
 * requestCode. onSuccess flattens each request's slots into one list, copying the parent request's
 * reason, date and status onto every slot, and submits that list to the ListAdapter. onCreate must
 * set up adapter and mLayoutManager before loadRequests runs, because both are lateinit.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.callback.BasePresenterActivity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.emergency.requestlist.BlockedTimeSlotsItem
import com.peldevex.phlebo.network.response.emergency.requestlist.EmergencySlotRequestListResponse
import com.peldevex.phlebo.network.response.emergency.requestlist.ResultItem

import app.ui.listeners.BaseActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.network.callback.ResponseObserver
import app.ui.adapter.EmergencyRequestAdapter

class EmergencyRequestStatusActivity : BasePresenterActivity<Presenter<ResponseListener>>(), ResponseListener {

    /**
     * Tags the list request so that onSuccess ignores responses carrying any other code.
     */
    val requestCode = 7656
    /**
     * The page sent with each request, starting at 1, with pageSize 20 items per page.
     */
    private var pageIndex: Int = 1
    private val pageSize: Int = 20
    private var initialized: Boolean = false

    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ListAdapter<BlockedTimeSlotsItem?, *>

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        }
    }

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        if (requestCode == apiRequestCode) {
            val response: EmergencySlotRequestListResponse = responseObject as EmergencySlotRequestListResponse
            // Only status 200 updates the screen; any other status leaves the list and labels as
            // they are.
            when (response.status) {
                200 -> {
                    findViewById<TextView>(R.id.labelSavedAddress).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.localityAddressRecyclerView).visibility = View.VISIBLE
                    // Null data or a null result counts as empty, and submitting the empty list
                    // clears whatever was shown before.
                    val entityResult: List<ResultItem?> = response.data?.result ?: listOf()
                    val result: MutableList<BlockedTimeSlotsItem?> =  mutableListOf()
                    if (entityResult.isNotEmpty()) {
                        // Example: a request with 2 slots followed by one with 3 gives 5 rows in
                        // order, each carrying its own parent's values; missing values become ""
                        // or -1, and null slot entries are kept in the list.
                        for (entityRes : ResultItem? in entityResult) {
                            val blockedTimeSlots: List<BlockedTimeSlotsItem?> = entityRes?.blockedTimeSlots ?: listOf()
                            if (blockedTimeSlots.isNotEmpty()) {
                                for (modalRes in blockedTimeSlots) {
                                    // Slots are changed in place, so these fields are set before
                                    // the list reaches the adapter.
                                    modalRes?.reasonStr = entityRes?.reasonForBlocking ?: ""
                                    modalRes?.blockDate = entityRes?.date ?: ""
                                    modalRes?.slotStatus = entityRes?.status ?: -1
                                }
                                result.addAll(blockedTimeSlots)
                            }
                        }
                    }
                    // submitList compares the new list with the previous one and updates only the
                    // rows that changed.
                    adapter.submitList(result)
                }
            }
        }

    }

    override fun onError(message: ErrorResponse) {
        // A null message becomes an empty long toast.
        this.showLongToast(message.message.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emergency_request_status)
        setupToolbar(findViewById(R.id.localityToolbar), true, true)
        setToolbarTitle("Emergency Request")
        initialized = true

        // Typed as a ListAdapter so that onSuccess can hand over results through submitList.
        adapter = EmergencyRequestAdapter()
        val requestAdapter = adapter
        mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.localityAddressRecyclerView).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.localityAddressRecyclerView).adapter = requestAdapter
        loadRequests()
    }

    /** The phlebo's emergency slot requests, page pageIndex, through the client the submission uses. */
    private fun loadRequests() {
        (presenter as PhleboPresenter).subscribe(
            EmergencySlotListActivity.phleboApiService().getEmergencySlotsRequestList(pageIndex, pageSize),
            object : ResponseObserver<EmergencySlotRequestListResponse>() {
                // onFinish does nothing, so success and failure are the only outcomes the screen
                // reacts to.
                override fun onSuccess(model: EmergencySlotRequestListResponse) = this@EmergencyRequestStatusActivity.onSuccess(model, requestCode)
                override fun onFailure(msg: ErrorResponse) = this@EmergencyRequestStatusActivity.onError(msg)
                override fun onFinish() {}
            })

    }

}
