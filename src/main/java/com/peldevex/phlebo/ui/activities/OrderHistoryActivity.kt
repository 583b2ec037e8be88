/*
 * Shows a paged list of orders for one day, or of bookings when the launching intent carries a
 * "booked" filter. The chosen day lives in PreferenceStore under "selectedDateHistory", written in
 * onCreate and by DateSetListener, and loadOrders reads it on every request. Pages come from
 * PhleboPresenter, whose onSuccess and onError callbacks land here. The scroll listener and the
 * adapter's load-more callback both call loadOrders and share isLoading, hasNoMorePages and
 * pageNumber. resetPagination, then addPlaceholderItem, then loadOrders restarts paging from page
 * one.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.ResponseListener
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.order.OrderHistoryResponse.OrderHistoryResponse
import com.peldevex.phlebo.network.response.order.OrderHistoryResponse.ResultItem

import app.adapters.OrderHistoryAdapter
import app.callback.DetailsListener
import app.network.callback.BasePresenterActivity
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.PreferenceStore
import app.databinding.ItemListScreenBinding
import app.ui.adapter.BaseLoadMoreAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OrderHistoryActivity : BasePresenterActivity<Presenter<ResponseListener>>(), DetailsListener {

    lateinit var orderHistoryBinding: ItemListScreenBinding
    lateinit var ordersAdapter: OrderHistoryAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Request code handed to the presenter with every order history call.
     */
    val requestId = 111
    /**
     * Set once a page comes back shorter than PAGE_SIZE; it stops the scroll listener from asking
     * for more.
     */
    private var hasNoMorePages: Boolean = false
    private var isLoading = false
    var pageNumber = 1
    /**
     * A response with at least this many orders counts as a full page, so another page is
     * requested.
     */
    val PAGE_SIZE = 50
    var selectedDate: String = ""
    /**
     * Taken as today by isModifyAllowed; refreshed in onCreate and onStart.
     */
    var currentDate: Date? = null
    /**
     * Empty for order history; otherwise the "booked" value, which is sent with every request and
     * decides whether future days can be picked.
     */
    var bookedFilter: String = ""
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        super.onSetup()
        val response = responseObject as OrderHistoryResponse
        ordersAdapter.removeFooter()
        // A missing or non-200 status counts as failure; the message is shown only when page one
        // failed, so a failed later page keeps the rows already loaded.
        if (response.status == null || response.status != 200) {
            isLoading = false
            if (pageNumber == 1) {
                ordersAdapter.removeFooter()
                findViewById<TextView>(R.id.tvOrderHistoryError).isVisible=true
                findViewById<TextView>(R.id.tvOrderHistoryError).text=response.message

            } else {
                findViewById<TextView>(R.id.tvOrderHistoryError).isVisible=false
            }
        } else {

            val orders: List<ResultItem> = response.data?.result as List<ResultItem>
            ordersAdapter.addItems(orders)
            // An empty first page shows the no-orders text; an empty later page simply ends paging
            // below.
            if (pageNumber == 1 && orders.size == 0) {
                findViewById<TextView>(R.id.tvOrderHistoryError).isVisible=true
                findViewById<TextView>(R.id.tvOrderHistoryError).text=getString(R.string.no_order_available)

            } else {
                findViewById<TextView>(R.id.tvOrderHistoryError).isVisible=false
            }
            // A full page means another page may follow
            if (orders.size >= PAGE_SIZE) {
                hasNoMorePages = false
                ordersAdapter.addPlaceholderItem()
                // With 50 orders on page 1 the next request asks for page 2, while a page of 30
                // sets hasNoMorePages and paging stops.
                pageNumber++
            } else {
                hasNoMorePages = true
            }
            orderHistoryBinding.executePendingBindings()
            isLoading = false
            // Only the field is cleared; the stored preference keeps the chosen day, so later
            // pages use the same date.
            selectedDate = ""


        }


    }

    override fun onError(message: ErrorResponse) {
        super.onSetup()
        // Clearing the footer and the flag lets scrolling try again; pageNumber is unchanged, so
        // the retry asks for the same page.
        ordersAdapter.removeFooter()
        isLoading = false
        Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderHistoryBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_order_history
        ) as ItemListScreenBinding
        orderHistoryBinding.lifecycleOwner = this
        val calendar = Calendar.getInstance()
        currentDate = calendar.time
        // The "booked" extra switches the screen to bookings mode; onStart reads the same extra
        // again.
        if (intent.hasExtra("booked")) {
            setToolbarTitle(getString(R.string.my_bookings))
            bookedFilter = intent.extras?.getString("booked")?:""

        } else {
            setToolbarTitle(getString(R.string.order_history))

        }

        // Each creation starts on today and overwrites any stored day; isModifyAllowed gives true
        // here because currentDate was just set to now.
        selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        PreferenceStore.instance!!.putString("selectedDateHistory", selectedDate)
        PreferenceStore.instance!!.putBoolean("isModifyAllowed", isModifyAllowed(Date()))
        mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.stackFromEnd = true
        setupToolbar(this.findViewById<Toolbar>(R.id.toolBar), true,true)
        ordersAdapter = OrderHistoryAdapter(this, this,selectedDate,bookedFilter)

        orderHistoryBinding!!.setListItem(ordersAdapter)
        orderHistoryBinding!!.setLayoutManager(mLayoutManager)
        orderHistoryBinding!!.setScrollListener(scrollListener)
        // The adapter can also ask for the next page; this path calls loadOrders without looking
        // at isLoading or hasNoMorePages.
        ordersAdapter.setLoadMoreCallback(object : BaseLoadMoreAdapter.LoadMoreCallback {
            override fun onLoadMore() {
                loadOrders()

            }

        })
    }

    // Loads the next page once the end of the list comes into view
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount: Int = mLayoutManager.childCount
            val totalItemCount: Int = mLayoutManager.itemCount
            val firstVisibleItemPosition: Int = mLayoutManager.findFirstVisibleItemPosition()



            if (!isLoading && !hasNoMorePages) {
                // With 51 items, the first visible at 45 and 6 visible, 45 + 6 reaches 51 and the
                // next page loads; an empty list reports position -1 and is ignored.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadOrders()
                }
            }

        }
    }


    /**
     * Marks a request in flight and shows the loading footer before calling the presenter; the
     * date comes from the preference rather than the selectedDate field, and an empty stored value
     * is sent as null.
     */
    fun loadOrders() {
        isLoading = true
        ordersAdapter.setFooterState(BaseLoadMoreAdapter.FooterType.LOAD_MORE)
        val selectedDateHistory = PreferenceStore.instance!!.getString("selectedDateHistory")
        if(selectedDateHistory.isEmpty())
        {
            (presenter as PhleboPresenter).loadOrderHistory(
                pageNumber,
                requestId, null,bookedFilter
            )
        }
        else{
            (presenter as PhleboPresenter).loadOrderHistory(
                pageNumber,
                requestId,
                selectedDateHistory,bookedFilter
            )
        }

    }

    override fun onStart() {

        // Every return to the foreground clears the list and reloads page one, so rows are rebuilt
        // after coming back from a details screen.
        super.onStart();
        val calendar = Calendar.getInstance()
        currentDate = calendar.time
        resetPagination()
        ordersAdapter.addPlaceholderItem()
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
        val isConnected: Boolean = activeNetwork?.isConnected?:false
        if (isConnected) {
            if (intent.hasExtra("booked")) {
                bookedFilter = intent.extras?.getString("booked")?:""
            }
            loadOrders()

        } else {
            // Offline, nothing is requested: the list stays empty and the no-task text and a toast
            // are shown.
            ordersAdapter.removeFooter()
            findViewById<TextView>(R.id.tvOrderHistoryError).isVisible=true
            findViewById<TextView>(R.id.tvOrderHistoryError).text=getString(R.string.no_task_available)
            Toast.makeText(
                this,
                resources.getString(R.string.alert_internet_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.order_history_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.calendar -> {
                var newFragment: DatePickerDialog? = null
                // Pre-fills the picker with the stored day, or with today when none is stored.
                val selectedDate = PreferenceStore.instance!!.getString("selectedDateHistory")
                var newYr: Int? = null
                var newMth: Int? = null
                var newDay: Int? = null
                val calendar = Calendar.getInstance()
                if (TextUtils.isEmpty(selectedDate)) {
                    newYr = calendar[Calendar.YEAR]
                    newMth = calendar[Calendar.MONTH]
                    newDay = calendar[Calendar.DATE]
                } else {
                    val simpledateformat = SimpleDateFormat("yyyy-MM-dd")
                    try {
                        val date = simpledateformat.parse(selectedDate)
                        val cal = Calendar.getInstance()
                        cal.time = date
                        newYr = cal[Calendar.YEAR]
                        newMth = cal[Calendar.MONTH]
                        newDay = cal[Calendar.DATE]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (newYr != null && newMth != null && newDay != null) {
                    val finalYr: Int = newYr
                    val finalMth: Int = newMth
                    val finalDay: Int = newDay
                    newFragment = DatePickerDialog(
                        this, DateSetListener(
                            finalMth, finalYr, this, finalMth, finalDay
                        ), finalYr, newMth, finalDay
                    )
                }
                newFragment?.show()
                // Only plain order history caps the picker at now; in bookings mode later days
                // stay selectable.
                if(TextUtils.isEmpty(bookedFilter))
                {
                    newFragment?.datePicker?.maxDate =Calendar.getInstance().timeInMillis

                }

            }
        }
        return true
    }


 /**
  * Compares yyyy-MM-dd strings, whose zero padding makes text order follow date order for
  * four-digit years and ignores the time of day. A day before currentDate's day gives a negative
  * compareTo and false; today or later gives true, and with no currentDate every day is allowed.
  */
 fun isModifyAllowed(selectedDate: Date): Boolean {
      val sdfo = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
     if (currentDate!=null)
     {
         var selectedDateStr = ""
         var todaysDateStr = ""
         selectedDateStr = sdfo.format(selectedDate)
         todaysDateStr = sdfo.format(currentDate)


         val isLessThanToday: Boolean = selectedDateStr.compareTo(todaysDateStr) < 0

         return !isLessThanToday
     }
     else
     {
         return true
     }

    }



    /**
     * Does not add the placeholder or load; callers do both next.
     */
    fun resetPagination() {
            pageNumber = 1
            hasNoMorePages = false
            isLoading = false
            ordersAdapter!!.clearItems()
        findViewById<TextView>(R.id.tvOrderHistoryError).isVisible=false
        }


    /**
     * A "booked" type opens pickup details with the type and From 110; any other type opens order
     * details with the status. Both use request code 109, which onActivityResult checks.
     */
    override fun onDetailsSubmitted(orderId: String, selectedDate: String, type: String, status: Int) {
        val bundle = Bundle()
        bundle.putString("extraOrderId", orderId)
        var mClass: Class<*> = OrderDetailsActivity::class.java
        if(!TextUtils.isEmpty(type)&&type.equals("booked"))
        {
            mClass = PickUpDetailsActivity::class.java
            bundle.putString("booked",type)
            bundle.putInt("From", 110)
        }
        else
        {
            bundle.putInt("OrderStatus", status)

        }
        launchActivity(
            mClass,
            bundle,
            requestCode = 109
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A "booked" extra in the result replaces the filter used by later loads.
        if(requestCode==109)
        {
            if(data!=null&&data.hasExtra("booked"))
            {
                bookedFilter = data.getStringExtra("booked")?:""
            }
        }
    }
}
