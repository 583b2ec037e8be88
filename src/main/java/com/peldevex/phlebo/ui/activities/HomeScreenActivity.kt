/*
 * Runs the home dashboard. It shows the orders fragment, a right-side drawer whose row indices map
 * to screens or dialogs, and a four-tab bottom bar that starts on the second tab. The presenter
 * from createPresenter sends requests tagged with numeric codes. Its results come back through
 * onSuccess, which branches on that code, and onError, which branches on the HTTP status. Every
 * view lookup goes through findViewCached, which keeps one findViewById result per id. onStart
 * registers a fresh connectivity receiver with this activity and onStop unregisters it. onToggled
 * turns an internet flag into the offline label and the view model's flag.
 */
package com.peldevex.phlebo.ui.activities

import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.peldevex.phlebo.R
import com.peldevex.phlebo.data.LocalityAddress
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.push.token.PushAttributes
import com.peldevex.phlebo.network.request.push.token.PushTokenRequest
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.ForceUpdateResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderLabNumberResponse
import com.peldevex.phlebo.ui.activities.settings.SyncDataActivity
import com.peldevex.phlebo.ui.custom.CircleImageView
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation
import app.ui.fragments.LabNumberFragment
import app.ui.fragments.ChangeBatchLabFragment
import app.ui.fragments.LogoutFragment
import app.ui.listeners.NewPickUpFragment
import app.ui.listeners.BottomNavListener
import app.ui.listeners.ProfileOpenClickListener
import app.ui.listeners.OrderLookupLambda
import app.ui.listeners.PickUpTaskCountObserver
import app.ui.listeners.DropTaskCountObserver
import app.ui.listeners.TotalTaskCountObserver
import app.ui.listeners.HomeNameObserver
import app.ui.listeners.TaskFilterListener
import app.ui.adapter.NavigationAdapter
import app.ui.adapter.OrdersListAdapter
import app.ui.listeners.BaseActivity
import app.network.callback.Presenter
import app.network.callback.PhleboPresenter
import app.network.callback.VersionHandler
import app.network.callback.GenericCallbackA
import app.combined.DashboardViewModel
import app.prefs.ConnectivityReceiver
import app.prefs.PreferenceStore
import app.callback.ToggleListener
import app.callback.IntListener
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigationItem
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HomeScreenActivity : BasePresenterActivity<Presenter<ResponseListener>>(), View.OnClickListener, IntListener,
    ToggleListener, OrdersListAdapter.OrderClickListener {

    /**
     * Request code for the lab number lookup. onSuccess matches responses carrying it and opens
     * RSRActivity with the first order found.
     */
    @JvmField
    val orderLabRequestCode = 1001

    /**
     * Assigned in onCreate. onResume and onWindowFocusChanged both use it, so neither may run
     * before onCreate has built the drawer.
     */
    lateinit var navigationAdapter: NavigationAdapter
    /**
     * These drawer row indices are read by onIndexChanged. They must match the order of menuIcons
     * and the right_menu strings in onCreate. Index 0 is the home row, and index 11 is handled
     * there as a bare literal.
     */
    val orderHistoryPosition = 1
    val bookedOrdersPosition = 2
    val dropPosition = 3
    val leavesPosition = 4
    val profilePosition = 5
    val emergencyPosition = 6
    val dataSyncPosition = 7
    val rightMenuPosition = 8
    val batchLabPosition = 9
    val webUrlPosition = 10
    /**
     * Index 12 is the last drawer row, paired with the logout icon, and onIndexChanged opens the
     * logout dialog for it.
     */
    val taskFragmentPosition = 12

    /**
     * Put into the RSRActivity bundle when a lab number lookup succeeds. Whatever value it holds
     * at that moment is passed on, null if nothing assigned it.
     */
    @JvmField
    var rsrReason: String? = null

    init {
        // This fragment is created up front but the instance is not kept
        lazy(OverviewFragmentFactory).value
    }

    /**
     * Built once when the activity is constructed. This same instance is placed by replaceFragment
     * in onCreate and is checked by the code 3 branch of onSuccess.
     */
    @JvmField
    val ordersFragment = lazy(OrdersFragmentFactory).value
    /**
     * True for two seconds after a first back press. onBackPressed uses it to require a second
     * press.
     */
    var backPressedOnce: Boolean = false
    lateinit var homeViewModel: DashboardViewModel
    /**
     * Receives the result for request code 4339 in onActivityResult. While it is null, that result
     * is dropped.
     */
    @JvmField
    var localityHandler: NewPickUpFragment? = null
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Map from view id to view, filled on demand by findViewCached and created on its first call.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, this)
    }

    /**
     * Only three codes are acted on: the lab number lookup, the profile (109), and 3, which
     * reloads the orders list. Responses with any other code are ignored here.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when(apiRequestCode) {
            orderLabRequestCode -> {
                responseObject as OrderLabNumberResponse
                hideProgress()
                // Status 200, data and patient info must all be present. Otherwise the server
                // message is toasted, and nothing is shown when that message is null.
                if (responseObject.status != null && responseObject.status == 200 && responseObject.data != null) {
                    if (responseObject.data!!.patientInfo != null) {
                        val patientInfo = responseObject.data!!.patientInfo
                        val orderInfo = responseObject.data!!.orderInfo
                        val testInfoList = responseObject.data!!.orderTestInfo
                        val bundle = Bundle()
                        bundle.putString("rsrReason", rsrReason)
                        // Only the first orderInfo entry is forwarded. When the list is null, both
                        // labNumber and orderInfo are stored as null.
                        bundle.putString("labNumber", orderInfo?.get(0)?.labNumber)
                        bundle.putParcelable("patientInfo", patientInfo)
                        bundle.putParcelable("orderInfo", orderInfo?.get(0))
                        bundle.putParcelableArrayList("testInfoList", testInfoList as ArrayList<out Parcelable>)
                        // Request code 12 is the same one used for drawer destinations in
                        // onIndexChanged.
                        launchActivity(RSRActivity::class.java, bundle, requestCode = 12)
                    } else responseObject.message?.let { showToast(it) }
                } else responseObject.message?.let { showToast(it) }
            }

            // The profile (requestUserDetails): once a day, before the day's work, the temperature check (J29).
            109 -> (responseObject as com.peldevex.phlebo.network.response.profile.UserDetailsResponse).data?.let {
                // The stored temperature submit time counts as today's only if it starts with this
                // day-month-year string, so the value saved elsewhere must begin with the same
                // pattern.
                val today = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault()).format(java.util.Date())
                if (!PreferenceStore.getInstance().getString("temperatureSubmitTime").startsWith(today))
                    // The dialog receives the whole profile data under EXTRA_DATA and is shown at
                    // most once per matching check.
                    app.ui.fragments.CheckTemperatureFragment().apply { arguments = Bundle().apply { putParcelable("EXTRA_DATA", it) } }
                        .show(supportFragmentManager, "CheckTemperatureFragment")
            }

            // Code 3 rebuilds the orders list, but only while the orders fragment is attached and
            // visible.
            3 -> {
                hideProgress()
                ordersFragment.run {
                    // return@run leaves only this block, so hideProgress above has already run
                    // even when the fragment is hidden.
                    if (!isAdded || !isVisible) return@run
                    // Paging is reset and items are cleared before refreshing, so rows from the
                    // old list don't linger.
                    resetPage()
                    ordersAdapter.clearItems()
                    // The host activity is cast to AppCompatActivity to reach the system
                    // connectivity service.
                    val cm = (activity as AppCompatActivity).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    // With no active network, the null-safe comparison to true yields false, so
                    // that case counts as offline.
                    val isConnected: Boolean = activeNetwork?.isConnected == true
                    if (isConnected) {
                        refreshTasks()
                    } else {
                        ordersAdapter.clearItems()
                        // When offline, the list stays empty and both the error label and a toast
                        // tell the user why.
                        binding.tvTaskError.visibility = View.VISIBLE
                        binding.tvTaskError.text = getString(R.string.no_task_available)
                        Toast.makeText(requireContext(), resources.getString(R.string.alert_internet_not_available), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Shows the offline label only when isInternetAvailable is false. postValue lets a caller on a
     * background thread update the flag the view model exposes.
     */
    override fun onToggled(isInternetAvailable: Boolean) {
        val networkAlert = findViewCached(R.id.tvOfflineLabel) as TextView
        networkAlert.visibility = if (isInternetAvailable) View.GONE else View.VISIBLE
        homeViewModel.flag.postValue(isInternetAvailable)
    }

    /**
     * Status 426 treats the error as carrying update data and shows the update prompt. Status 406
     * leads to no action. Any other error toasts its message.
     */
    override fun onError(message: ErrorResponse) {
        hideProgress()

        if (message.status != null && message.status == 426) {
             val forceUpdateResponse: ForceUpdateResponse = message as ForceUpdateResponse
             showConfirmDialog("We have a new version of the app available for update. Please update to the latest version on your device.",
                    "Update",
                    "Close",
                    {
                        // Only a callback value of 0 opens the update link. Any other value does
                        // nothing here.
                        if (it == 0) {
                            var url: String? = forceUpdateResponse.data?.url
                            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "https://$url"
                            }
                            val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // After a successful launch the activity finishes. If no activity
                            // handles the intent, a second launch is tried with the package
                            // cleared, and if that fails a toast is shown. The activity finishes
                            // in both failure paths too.
                            try {
                                startActivity(playStoreIntent)
                                finish()
                            } catch (anfe: ActivityNotFoundException) {
                                try {
                                    startActivity(
                                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(null))
                                } catch (e: ActivityNotFoundException) {
                                    showToast("No app found to open the update link.")
                                }
                                finish()
                            }
                        }

                    },
                    false)
        }else if (message.status != null && message.status == 406) {

        }else {
            showToast(message.message ?: "")
        }
    }

    /**
     * Handles a drawer row choice. If the end drawer is open, it is closed and the chosen row is
     * highlighted. Index 0 stops there. Rows mapped to a class launch it with request code 12.
     * Dialog rows and the tab row act and return before that launch. Unmapped indices simply
     * return.
     */
    override fun onIndexChanged(position: Int) {
        val isDrawerOpen = (findViewCached(R.id.drawerLayoutHomeScreenActivity) as DrawerLayout)
                .isDrawerOpen(Gravity.END)
        if (isDrawerOpen) {
            (findViewCached(R.id.drawerLayoutHomeScreenActivity) as DrawerLayout)
                .closeDrawers()
            navigationAdapter.selectedPosition = position
            navigationAdapter.notifyDataSetChanged()
        }
        if (position != 0) {
            // destClass gets a value in every branch that falls through to launchActivity. All
            // other branches return first.
            val destClass: Class<*>
            var destBundle: Bundle? = null
            when (position) {
                orderHistoryPosition -> {
                    destClass = OrderHistoryActivity::class.java
                }

                // Booked orders reuse the order history screen and are told apart only by the
                // booked extra.
                bookedOrdersPosition -> {
                    destClass = OrderHistoryActivity::class.java
                    destBundle = Bundle()
                    destBundle.putString("booked", "booked")
                }

                dropPosition -> {
                    destClass = DropActivity::class.java
                    destBundle = Bundle()
                    destBundle.putInt("From", 102)
                }

                leavesPosition -> {
                    destClass = LeavesManagementActivity::class.java
                }
                profilePosition -> {
                    destClass = ProfileActivity::class.java
                }
                emergencyPosition -> {
                    destClass = EmergencySlotListActivity::class.java
                }
                dataSyncPosition -> {
                    destClass = SyncDataActivity::class.java
                }
                rightMenuPosition -> {
                    // The lab number dialog gets an OrderLookupLambda bound to this activity and
                    // is tagged with the activity's simple name.
                    LabNumberFragment().apply {
                        onReasonSelected = OrderLookupLambda(this@HomeScreenActivity)
                    }.show(supportFragmentManager, HomeScreenActivity::class.java.simpleName)
                    return
                }
                batchLabPosition -> {
                    ChangeBatchLabFragment().show(supportFragmentManager, "ChangeBatchLabFragment")
                    return
                }
                webUrlPosition -> {
                    launchActivity(WebUrlActivity::class.java)
                    return
                }
                // Index 11 opens no screen. Instead it selects the bottom navigation tab at index
                // 3.
                11 -> {
                    (findViewCached(R.id.bottomNavigationViewHomeScreenActivity) as FluidBottomNavigation?)?.selectTab(3)
                    return
                }
                taskFragmentPosition -> {
                    LogoutFragment().show(supportFragmentManager, LogoutFragment::class.java.simpleName)
                    return
                }
                else -> return
            }
            launchActivity(destClass, destBundle, requestCode = 12)
        }
    }

    /**
     * Back first closes an open drawer. Otherwise leaving takes two presses within 2000 ms: the
     * first shows the exit snackbar and sets backPressedOnce, and a delayed task clears it again.
     */
    override fun onBackPressed() {
        val isDrawerOpen = (findViewCached(R.id.drawerLayoutHomeScreenActivity) as DrawerLayout)
                .isDrawerOpen(Gravity.END)
        if (isDrawerOpen) {
            (findViewCached(R.id.drawerLayoutHomeScreenActivity) as DrawerLayout)
                .closeDrawers()
            return
        }
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        backPressedOnce = true
        showSnackbar(resources.getString(R.string.label_exit), findViewCached(R.id.tvToolbarTitle) as TextView)
        // The no-argument Handler uses the current thread's looper, which is the UI thread because
        // onBackPressed runs there.
        Handler().postDelayed({
            backPressedOnce = false
        }, 2000)
    }

    /**
     * Only the back-navigation layout is handled here, and it closes the drawer. A null view is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (v.id == R.id.lytBackNavigationHomeScreen) {
            val drawer: DrawerLayout? = findViewCached(R.id.drawerLayoutHomeScreenActivity) as DrawerLayout?
            drawer?.closeDrawers()
        }

    }

    /**
     * setContentView must come first, because every findViewCached call below depends on the
     * inflated layout and stores what it finds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_screen)
        // Icons pair with the right_menu strings by index, 13 entries for rows 0 to 12. Both lists
        // must keep the same order as the position constants.
        val menuIcons = arrayOf(
            R.drawable.ic_home_right_menu,
            R.drawable.ic_order_history,
            R.drawable.ic_booked_orders,
            R.drawable.ic_drop_order,
            R.drawable.ic_calender_yellow,
            R.drawable.ic_profile,
            R.drawable.ic_emergency,
            R.drawable.ic_data_sync,
            R.drawable.ic_rsr,
            R.drawable.ic_batch_labs,
            R.drawable.ic_privacy,
            R.drawable.ic_performance,
            R.drawable.ic_menu_logout
        )
        val menuItems = resources.getStringArray(R.array.right_menu)
        (findViewCached(R.id.navigationViewHomeScreenActivity) as RecyclerView)?.layoutManager = LinearLayoutManager(this)
        // The adapter calls back into this activity, which implements IntListener. That callback
        // is how row taps reach onIndexChanged.
        navigationAdapter = NavigationAdapter(this, menuItems, menuIcons)
        (findViewCached(R.id.navigationViewHomeScreenActivity) as RecyclerView).adapter = navigationAdapter
        replaceFragment(ordersFragment)

        // The view model is scoped to this activity. Its four LiveData values are observed with
        // this activity as lifecycle owner, so observers get updates only while it is at least
        // started.
        homeViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        (findViewCached(R.id.lytBackNavigationHomeScreen) as LinearLayout?)?.setOnClickListener(this@HomeScreenActivity)

        homeViewModel.run {
            userDetails.observe(this@HomeScreenActivity, HomeNameObserver(this@HomeScreenActivity))
            morningCount.observe(this@HomeScreenActivity, PickUpTaskCountObserver(this@HomeScreenActivity))
            eveningCount.observe(this@HomeScreenActivity, DropTaskCountObserver(this@HomeScreenActivity))
            grandTotal.observe(this@HomeScreenActivity, TotalTaskCountObserver(this@HomeScreenActivity))
        }
        setupToolbar(findViewCached(R.id.toolbarHomeScreenActivity) as Toolbar, false, false)

        (findViewCached(R.id.bottomNavigationViewHomeScreenActivity) as FluidBottomNavigation).run {
            // Four unlabeled tabs are set up. Tab 1 is selected before onTabSelectedListener is
            // assigned, so BottomNavListener never receives that initial selection.
            items = arrayOf(
                FluidBottomNavigationItem("", ContextCompat.getDrawable(this@HomeScreenActivity, R.drawable.ic_add_schedule)),
                FluidBottomNavigationItem("", ContextCompat.getDrawable(this@HomeScreenActivity, R.drawable.ic_home)),
                FluidBottomNavigationItem("", ContextCompat.getDrawable(this@HomeScreenActivity, R.drawable.ic_menu_sync)),
                FluidBottomNavigationItem("", ContextCompat.getDrawable(this@HomeScreenActivity, R.drawable.ic_task_cards))
            ).toList()
            selectTab(1)
            onTabSelectedListener = BottomNavListener(this@HomeScreenActivity)
        }

        (findViewCached(R.id.ivHomeScreenProfile) as CircleImageView).setOnClickListener(ProfileOpenClickListener(this))
        (findViewCached(R.id.tvVersionHomeScreenActivity) as TextView?)?.text =
            java.lang.String.format(getString(R.string.dr_lalpath_labs_v), "1.0.51")

        (presenter as PhleboPresenter).requestTaskList(1, 101)

        (presenter as PhleboPresenter).requestUserDetails(109)

        // When the messaging service returns a non-empty token, it is posted through the presenter
        // with callback code -1. The shared API client is built on first use with a 60 s connect
        // and 30 s read and write timeout, then kept in NetworkService for reuse.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            it?.let { t ->
                if (t.isNotEmpty()) {
                    (presenter as PhleboPresenter).run {
                        val request = PushTokenRequest(PushAttributes(t))
                        if (NetworkService.phleboApi == null) {
                            val clientBuilder = OkHttpClient.Builder()
                            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                            NetworkService.phleboApi = Retrofit.Builder()
                                .baseUrl("https://phlebo.api.example/v1/")
                                .client(clientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(ApiService::class.java)
                        }
                        // The !! holds because the block above assigns phleboApi whenever it is
                        // null.
                        subscribe(NetworkService.phleboApi!!.postFirebaseToken(request), GenericCallbackA(this, -1))
                    }
                }
            }
        }

        // The preference store is created if absent and stored back as the shared instance.
        // SlotExpiryTime is then cleared on every onCreate.
        var preferenceStore = PreferenceStore.instance
        if (preferenceStore == null) preferenceStore = PreferenceStore()
        PreferenceStore.instance = preferenceStore
        preferenceStore.putString("SlotExpiryTime", "")

        (findViewCached(R.id.tvHomeScreenTodayTask) as TextView?)?.setOnTouchListener { v, event ->
            when(event.action){
                // On finger lift the tap is forwarded through performClick. A day-picker popup
                // then opens at the label's x and at its y plus 150.
                MotionEvent.ACTION_UP->{
                    v.performClick()
                    val activity = this@HomeScreenActivity
                    val x = v.x
                    val halfPoint = 150
                    val y = v.y + halfPoint
                    val tvRect = Rect()
                    v.getLocalVisibleRect(tvRect)
                    val coordinate = "rawX ${tvRect.centerX()} rawY ${tvRect.centerY()} ${tvRect.left} ${tvRect.top}"
                    val layoutView: View = LayoutInflater.from(activity).inflate(R.layout.item_select_tasks_day, null, false)
                    // The final true makes the popup focusable, so it takes touch and key input
                    // while shown.
                    val popupWindow = PopupWindow(layoutView, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, true)
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
                    popupWindow.isOutsideTouchable = true
                    val rbToday = layoutView.findViewById<RadioGroup>(R.id.rgDaySelected)
                        .findViewById<RadioButton>(R.id.rbTodayTask)
                    val rbTomorrow = layoutView.findViewById<RadioGroup>(R.id.rgDaySelected)
                        .findViewById<RadioButton>(R.id.rbTomorrowTask)
                    val tvTodayTask = findViewCached(R.id.tvHomeScreenTodayTask) as TextView
                    // The radio buttons mirror the label. Today is checked when the label reads
                    // today's tasks, and Tomorrow in every other case.
                    if (tvTodayTask.text.toString() == getString(R.string.today_s_tasks)) {
                        rbToday.isChecked = true
                        rbTomorrow.isChecked = false
                    } else {
                        rbTomorrow.isChecked = true
                        rbToday.isChecked = false
                    }
                    val rgDaySelected: RadioGroup = layoutView.findViewById(R.id.rgDaySelected)
                    // Day changes are handed to TaskFilterListener bound to this activity.
                    rgDaySelected.setOnCheckedChangeListener(TaskFilterListener(this@HomeScreenActivity))
                }
            }
            // Returning true consumes every touch event. Only ACTION_UP does any work, and it
            // reports the click itself.
            true
        }
    }

    /**
     * Help and notifications launch their screen with request code -1. The menu item opens the end
     * drawer if it is closed. Any other id is consumed without action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val destClass: Class<*>
        when (item.itemId) {
            R.id.help -> {
                destClass = ChatActivity::class.java
            }

            R.id.homeScreenMenu -> {
                val drawerLayout = (findViewCached(R.id.drawerLayoutHomeScreenActivity) as DrawerLayout)
                val isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.END)
                if (!isDrawerOpen) drawerLayout.openDrawer(Gravity.END)
                return true
            }
            R.id.notifications -> {
                destClass = NotificationActivity::class.java
            }
            else -> {
                return true
            }
        }
        launchActivity(destClass, null, requestCode = -1)
        return true
    }

    /**
     * Every resume runs a version check through VersionHandler with code 100. The master API
     * client is built on first use with the same timeouts as the push token client. The drawer
     * highlight is then reset and the menu logo is picked from the stored dataAreaCode, with
     * unknown codes falling back to the default logo.
     */
    override fun onResume() {
        super.onResume()

        val phleboPresenter = presenter as PhleboPresenter
        if (NetworkService.masterApi == null) {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            NetworkService.masterApi = Retrofit.Builder()
                .baseUrl("https://master.api.example/v1/")
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        // The !! is backed by the null check just above it.
        phleboPresenter.subscribe(NetworkService.masterApi!!.getVersionCheck(),
            VersionHandler(phleboPresenter, 100))

        navigationAdapter.run {
            selectedPosition = 0
            notifyDataSetChanged()
        }

        var preferenceStore = PreferenceStore.instance
        if (preferenceStore == null) preferenceStore = PreferenceStore()
        PreferenceStore.instance = preferenceStore
        val dataAreaCode = preferenceStore.getString("dataAreaCode")
        (findViewCached(R.id.ivMenuLogo) as AppCompatImageView).setImageResource(when(dataAreaCode) {
            "cpl" -> R.drawable.cpl_r
            "aprl" -> R.drawable.aprl_logo
            else -> R.drawable.lpl_logo
        })
    }

    /**
     * Regaining window focus, for example after a dialog opened from the drawer closes, resets the
     * highlight to the home row.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) navigationAdapter.run {
            selectedPosition = 0
            notifyDataSetChanged()
        }
    }

    /**
     * true shows the toolbar and the task-day layout and hides the plain title. false does the
     * reverse and replaces the title only when the given text is non-empty, otherwise keeping the
     * old text.
     */
    fun setToolbarVisible(isEnabled: Boolean, title: String) {
        if (isEnabled) {
            (findViewCached(R.id.toolbarHomeScreenActivity) as ViewGroup).visibility = View.VISIBLE
            (findViewCached(R.id.homeToolTasksLyt) as LinearLayout).visibility = View.VISIBLE
            (findViewCached(R.id.tvToolbarTitle) as TextView).visibility = View.GONE
        } else {
            (findViewCached(R.id.toolbarHomeScreenActivity) as ViewGroup).visibility = View.GONE
            (findViewCached(R.id.homeToolTasksLyt) as LinearLayout).visibility = View.GONE
            (findViewCached(R.id.tvToolbarTitle) as TextView).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(title)) (findViewCached(R.id.tvToolbarTitle) as TextView).text = title
        }
    }

    override fun onTaskIdSelected(orderId: String?) {
        Unit
    }

    /**
     * Only request code 4339 is handled. RESULT_OK passes the returned LocalityAddress, possibly
     * null, to localityHandler. Result code 1101 makes the locality editable again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4339) when (resultCode) {
            Activity.RESULT_OK -> {
                val localityAddress = data?.getParcelableExtra<LocalityAddress>("localityaddress")
                localityHandler?.applyLocality(localityAddress)
            }
            1101 -> localityHandler?.setLocalityEditable(true, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home_screen, menu)
        return true
    }

    override fun onStart() {
        super.onStart()
        // The receiver listens for both the custom networkConnectivity action and the system
        // connectivity action.
        val intentFilter = IntentFilter("networkConnectivity")
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // A new receiver is created on each start, and onStop unregisters whichever one was last
        // registered.
        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        connectivityReceiver?.run { unregisterReceiver(this) }
    }

    /**
     * Returns the view for an id, looking it up once and then serving it from viewCache. A null
     * result is stored too, but it counts as a miss, so the next call looks it up again. Nothing
     * here clears the cache, so a view replaced after caching is not seen.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
