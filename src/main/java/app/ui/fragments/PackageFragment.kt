/*
 * Shows a searchable, paged list of tests for the patient held by the hosting
 * TestSelectionActivity, and opens a package dialog for each tapped item. onViewCreated builds the
 * adapter, reads the invoice account and gender filter from the patient, creates the shared
 * ApiService once, constructs TestItemViewModel, then loads from the network or from the local
 * database depending on connectivity. The search box's TextWatcher makes the same choice on every
 * keystroke and delays online queries through a coroutine job. View-model LiveData feeds the two
 * observers, which update the adapter and the progress indicator, while presenter callbacks push
 * lists into notifyData.
 */
package app.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.listing.NetworkState
import app.listing.TestItemAdapter
import app.listing.TestItemViewModel
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.prefs.DateHelper
import app.prefs.PreferenceStore
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.patient.PatientItem
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.network.response.tests.TestItem
import com.peldevex.phlebo.ui.activities.TestSelectionActivity
import app.ui.fragments.BasePresenterFragment as BaseFragment
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.hideKeyPad as hideKeyboard
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_package.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PackageFragment : BaseFragment(), ResponseListener {
    companion object {
        val TAG = PackageFragment::class.java.simpleName
    }

    /**
     * Assigned in onViewCreated; the search watcher added in onActivityCreated reads it
     * afterwards.
     */
    lateinit var testItemViewModel: TestItemViewModel
    /**
     * Set only when the arguments carry "selectedTestList"; onViewCreated passes it to the
     * adapter.
     */
    lateinit var selectedList: ArrayList<TestItem>
    var adapter: TestItemAdapter? = null
    private var invoiceAccount: String? = null
    var patientItem: PatientItem? = null
        private set
    var patientType: Int = 0

    /**
     * Receives the lists delivered through onSuccess.
     */
    val notifyData = MutableLiveData<List<TestItem>>()

    /**
     * Copied into the adapter's onItemInfoClick during onViewCreated, so it must be assigned
     * before the view is created to take effect.
     */
    var itemClickListener: ((TestItem, Int) -> Unit) = { _, _ ->

    }

    /**
     * An empty page is still submitted but leaves the progress indicator to networkStateObserver;
     * only a non-empty page dismisses it.
     */
    val pagedListObserver = Observer<PagedList<TestItem>> { pagedList ->
        if (!pagedList.isEmpty()) {
            dismissProgress()
        }
        adapter?.submitList(pagedList)
    }

    /**
     * RUNNING shows progress and every other status hides it, so the indicator follows each load.
     */
    val networkStateObserver = Observer<NetworkState> { networkState ->
        adapter?.setNetworkState(networkState)
        if (networkState.status === NetworkState.Status2.RUNNING) {
            showProgress(requireContext())
        } else {
            dismissProgress()
        }
    }

    /**
     * Starts as a bare Job so the first cancel() in the watcher and in onDestroyView has something
     * to act on.
     */
    var searchJob: Job = Job()

    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireContext())
    }

    /**
     * Codes 5400 and 5401 deliver a list directly, while 5402 and 5403 wrap it in
     * GetTestsResponse; other codes are ignored.
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        when (apiRequestCode) {
            5400 -> {
                Log.e(TAG, " getDataSuccess " + responseObject)
                notifyData.value = responseObject as List<TestItem>
            }

            5401 -> {
                notifyData.value = responseObject as List<TestItem>
            }

            // data is nullable, so notifyData can receive null here.
            5402 -> {
                val response: GetTestsResponse = responseObject as GetTestsResponse
                notifyData.value = response.data?.test
            }

            5403 -> {
                val response: GetTestsResponse = responseObject as GetTestsResponse
                notifyData.value = response.data?.test
            }
        }
    }


    override fun onError(message: ErrorResponse) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val list = arguments?.getParcelableArrayList<TestItem>("selectedTestList")
        if (list != null) {
            selectedList = list
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_package, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the host is not a TestSelectionActivity.
        patientItem = (activity as TestSelectionActivity).patient
        patientType = (activity as TestSelectionActivity).patientType
        DateHelper.calculateYearDifferenceWithFormat(
            patientItem?.dob ?: "",
            if (patientItem?.offline == true) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        // The adapter already exists here because onViewCreated runs before onActivityCreated.
        rvPackageList.adapter = adapter
        edtPackageSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            // Online, each change cancels the pending search. A query of three or more characters
            // is scheduled after 2000 ms, an empty query reloads the full list at once, and one or
            // two characters start nothing. Offline, the local searchTests is used instead. For
            // example, typing "abc" then "abcd" within two seconds cancels the "abc" job, so only
            // "abcd" is fetched.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchQuery = edtPackageSearch.text.toString()
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetworkInfo?.isConnected == true) {
                    searchJob.cancel()
                    if (searchQuery.length > 2) {
                        // debounce the online search while the user is typing
                        searchJob = CoroutineScope(Dispatchers.Main).launch {
                            delay(2000)
                            testItemViewModel.fetchTests(searchQuery)
                            testItemViewModel.pagedList?.observe(viewLifecycleOwner, pagedListObserver)
                            testItemViewModel.networkState?.observe(viewLifecycleOwner, networkStateObserver)

                        }
                        searchJob.start()

                    } else if (searchQuery.isEmpty()) {
                        testItemViewModel.fetchTests(null)

                    }
                }
                else{
                    if (searchQuery.length > 2) {
                        testItemViewModel.searchTests(searchQuery)
                    } else if (searchQuery.isEmpty()) {
                        testItemViewModel.searchTests("")

                    }

                }
                // LiveData ignores a repeat registration of the same observer with the same owner,
                // so this runs on every keystroke but only adds an observer when the view model
                // now exposes a different LiveData.
                testItemViewModel.pagedList?.observe(viewLifecycleOwner, pagedListObserver)
                testItemViewModel.networkState?.observe(viewLifecycleOwner, networkStateObserver)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val testItemAdapter = TestItemAdapter()
        testItemAdapter.onItemInfoClick = itemClickListener
        testItemAdapter.setItems(selectedList)
        // Each tap opens a TestPackageFragment dialog on the activity's fragment manager.
        testItemAdapter.onItemClick = { testItem ->
            val fragment = TestPackageFragment.newInstance(testItem)
            fragment.show(activity?.supportFragmentManager!!, TestPackageFragment::class.java.simpleName)
        }
        adapter = testItemAdapter

        // Returning true consumes every editor action, not only DONE.
        edtPackageSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this@PackageFragment.hideKeyboard()
            }
            true
        })

        patientItem = (activity as TestSelectionActivity).patient
        patientType = (activity as TestSelectionActivity).patientType
        // Only patient type 2 passes an invoice account to the view model; all other types pass
        // null.
        invoiceAccount = if (patientType == 2) {
            //b2b
            patientItem?.patientTypeInfo?.inVoiceAccount
        } else {
            null
        }
        // Falls back to 2 when the patient or its gender is null.
        val patientGender = patientItem?.gender ?: 2

        val prefs: PreferenceStore? = PreferenceStore.getInstance()
        // Throws if PreferenceStore has no instance.
        val cityId = prefs!!.getString("cityId")
        val testDao = PhleboDatabase.getInstance(requireContext()).testDao()

        // Built once and kept in the static NetworkService.apiServiceF, so later fragments reuse
        // it. It connects with a 60 s timeout, reads and writes with 30 s timeouts, and sends
        // every request through SignedTokenInterceptor.
        if (NetworkService.apiServiceF == null) {
            val builder = Retrofit.Builder().baseUrl("https://testapi.example/v1/")
            val okHttp: OkHttpClient.Builder =
                OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            okHttp.readTimeout(30, TimeUnit.SECONDS)
            okHttp.writeTimeout(30, TimeUnit.SECONDS)
            okHttp.addInterceptor(NetworkService.SignedTokenInterceptor())
            NetworkService.apiServiceF = builder.client(okHttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        // Always 1 for this screen and passed to the view model.
        val fromB2c = 1
        testItemViewModel =
            TestItemViewModel(
                testDao,
                NetworkService.apiServiceF!!,
                context,
                cityId,
                fromB2c,
                patientGender,
                invoiceAccount
            )
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the same connectivity check as the search watcher, so the first load matches what a
        // later empty query would show.
        if (connectivityManager.activeNetworkInfo?.isConnected == true) {
            testItemViewModel.fetchTests(null)

        } else {
            testItemViewModel.searchTests("")

        }
        testItemViewModel.pagedList?.observe(viewLifecycleOwner, pagedListObserver)

        testItemViewModel.networkState?.observe(viewLifecycleOwner, networkStateObserver)



        // Clearing the text fires onTextChanged with an empty query, which reloads the unfiltered
        // list.
        ivClearPackageSearch.setOnClickListener {
            edtPackageSearch.text?.clear()
        }
    }

    /**
     * Replaces the adapter's items and redraws the whole list. Nothing happens before
     * onViewCreated has created the adapter.
     */
    fun updateSelectedList(selectedList: ArrayList<TestItem>) {
        adapter?.setItems(selectedList)
        adapter?.notifyDataSetChanged()


    }

    /**
     * Cancels a pending delayed search so it cannot reach viewLifecycleOwner after the view is
     * gone, where that getter throws IllegalStateException.
     */
    override fun onDestroyView() {
        searchJob.cancel()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Resetting the text fires the watcher, so the list returns to its unfiltered state when
        // the fragment is shown again.
        edtPackageSearch.setText("")

    }


}
