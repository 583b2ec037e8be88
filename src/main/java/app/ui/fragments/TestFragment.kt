/*
 * Lists lab tests for the patient held by the host TestSelectionActivity, paged through
 * TestItemViewModel into a TestItemAdapter. The adapter is seeded with the selected tests from the
 * arguments. onViewCreated reads the patient's type, invoice account, city and gender, creates the
 * shared ApiService if needed, and then loads from the network or from local search depending on
 * connectivity. A text watcher reloads on each search edit: online queries are delayed, while
 * offline ones run at once. Observers on the paged list and network state feed the adapter and
 * drive the base class's progress dialog, and presenter callbacks publish into testsLiveData.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast as showShortToastFragment
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.hideKeyPad as hideKeyboard
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragments.BasePresenterFragment as BaseFragment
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class TestFragment : BaseFragment(), ResponseListener {
    /**
     * Filled only by onSuccess; the RecyclerView's rows come from the view model's paged list
     * instead.
     */
    val testsLiveData = MutableLiveData<List<TestItem>>()
    /**
     * Set in onCreate from the "selectedTestList" argument and read in onViewCreated, so that
     * argument must be supplied or access throws.
     */
    lateinit var selectedTests: ArrayList<TestItem>
    private lateinit var viewModel: TestItemViewModel
    private var patient: PatientItem? = null
    /**
     * Holds the pending delayed online search; it is replaced on each qualifying keystroke and
     * cancelled in onDestroyView.
     */
    private var searchJob: Job = Job()
    /**
     * Copied into the adapter in onViewCreated, so it must be assigned before then to take effect.
     */
    var onItemClick: (TestItem, Int) -> Unit = NoOpItemCallback
    var adapter: TestItemAdapter? = null

    private var selectionType: Int? = null
    private var invoiceAccount: String? = null

    override fun createPresenter(): Presenter<ResponseListener> {
        // The presenter reports back through this fragment's onSuccess and onError.
        return PhleboPresenter(this, this.requireContext())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemAdapter = TestItemAdapter()
        itemAdapter.onItemInfoClick = onItemClick
        itemAdapter.setItems(selectedTests)
        // Tapping a row opens a TestPackageFragment sheet for that test on the activity's fragment
        // manager, which requires the fragment to be attached.
        itemAdapter.onItemClick = { test ->
            val tag = TestPackageFragment::class.java.simpleName
            val packageSheet = TestPackageFragment.newInstance(test)
            packageSheet.show(activity?.supportFragmentManager!!, tag)

        }
        adapter = itemAdapter

        requireView().findViewById<EditText>(R.id.edtTestSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                }
                // Returning true consumes every editor action, not only Done.
                return true
            }
        })
        // The cast requires the host activity to be a TestSelectionActivity.
        this.patient = (activity as TestSelectionActivity).patient
        this.selectionType = (activity as TestSelectionActivity).patientType
        // The invoice account is passed only when the selection type is 2; otherwise the view
        // model receives null.
        this.invoiceAccount = if (selectionType == 2) patient?.patientTypeInfo?.inVoiceAccount else null
        val preferenceStore = PreferenceStore.getInstance()
        val cityId = preferenceStore.getString("cityId")
        val dob = patient?.dob ?: ""
        // Patients stored offline use a date-only pattern, others a full timestamp pattern; a
        // missing dob falls back to an empty string.
        DateHelper.calculateYearDifferenceWithFormat(dob, if (patient?.offline == true) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // A missing gender defaults to 2.
        val gender = patient?.gender ?: 2
        val testDao = PhleboDatabase.getInstance(requireContext()).testDao()
        // Create the shared API service on first use
        if (NetworkService.apiService == null) {
            val clientBuilder = OkHttpClient.Builder()
            // Allows 60 s to connect and 30 s each to read and write, and every request goes
            // through SignedTokenInterceptor.
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.addInterceptor(NetworkService.SignedTokenInterceptor())
            NetworkService.apiService = Retrofit.Builder()
                    .baseUrl("https://api.example/v1/")
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
        }
        // The non-null assertion holds because the block above creates apiService when it is
        // missing.
        this.viewModel = TestItemViewModel(testDao, NetworkService.apiService!!, context, cityId, 0, gender, invoiceAccount)
        // When connected, it fetches from the network with a null query; when offline, it runs a
        // local search with an empty string.
        if ((requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true) {
            viewModel.fetchTests(null)
        } else {
            viewModel.searchTests("")
        }
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed.
        this.viewModel.pagedList?.observe(viewLifecycleOwner, pagedListObserver)
        this.viewModel.networkState?.observe(viewLifecycleOwner, networkStateObserver)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvTestList)
        recyclerView.adapter = adapter
        val imageView : ImageView= requireView().findViewById<ImageView>(R.id.ivClearSearch)
        imageView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val editText = requireView().findViewById<EditText>(R.id.edtTestSearch)
                // Clearing the text fires afterTextChanged with an empty query, which reloads the
                // full list.
                editText.text.clear()
            }

        })
    }

    companion object {
        val TAG = TestFragment::class.java.simpleName
    }

    /**
     * Replaces the adapter's items and rebinds every row; it does nothing before onViewCreated
     * sets the adapter.
     */
    fun refreshList(selectedList: java.util.ArrayList<TestItem>) {
        adapter?.setItems(selectedList)
        adapter?.notifyDataSetChanged()
    }



    /**
     * Default click callback that ignores its arguments.
     */
    object NoOpItemCallback : (TestItem, Int) -> Unit {
        override fun invoke(p1: TestItem, p2: Int) {
        }
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // The spinner is closed first, then results are routed by request code: 5400 and 5401
        // carry a plain list, while 5402 and 5403 carry a GetTestsResponse. Other codes publish
        // nothing.
        dismissProgress()
        when (apiRequestCode) {
            5400 -> {
                Log.e(TestFragment.TAG, " getDataSuccess " + responseObject)
                testsLiveData.value = responseObject as List<TestItem>
            }
            5401 -> {
                testsLiveData.value = responseObject as List<TestItem>
            }
            5402 -> {
                val testResponse = responseObject as GetTestsResponse
                // A response whose data is null sets testsLiveData to null.
                testsLiveData.value = testResponse.data?.test
            }
            5403 -> {
                val testResponse = responseObject as GetTestsResponse
                testsLiveData.value = testResponse.data?.test
            }
        }
    }

    override fun onError(message: ErrorResponse) {
        dismissProgress()
        showShortToastFragment(message.message)
    }

    val networkStateObserver = object : Observer<NetworkState> {
        override fun onChanged(t: NetworkState) {

            // RUNNING shows the spinner and any other status dismisses it; in every case the
            // adapter also receives the state.
            if (t.status == NetworkState.Status2.RUNNING) {
                // showProgressDialog dismisses the earlier dialog first, so repeated RUNNING
                // states leave only one spinner on screen.
                showProgress(requireContext())
            } else {
                dismissProgress()
            }
            adapter?.setNetworkState(t)
        }

    }
    val pagedListObserver = object : Observer<PagedList<TestItem>> {
        override fun onChanged(pagedListData: PagedList<TestItem>) {
            adapter?.submitList(pagedListData)
            // An empty page keeps the spinner; it closes when the network state leaves RUNNING.
            if (!pagedListData.isEmpty()) {
                dismissProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // If the list is absent, selectedTests stays uninitialized.
            val selectedList = args.getParcelableArrayList<TestItem>("selectedTestList")
            selectedList?.let {
                selectedTests = selectedList
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tests, container, false)
    }

    override fun onDestroyView() {
        // Cancelling before super.onDestroyView keeps a pending search from reaching
        // viewLifecycleOwner once the view is gone.
        searchJob.cancel()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The watcher is attached here, after onViewCreated has created the view model that it
        // uses.
        val searchField = requireView().findViewById<EditText>(R.id.edtTestSearch)
        searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(searchString: Editable?) {
                Log.v("onTextChanged -- ", searchString.toString())
                val searchField = requireView().findViewById<EditText>(R.id.edtTestSearch)
                val query = searchField.text.toString()
                // Connectivity is checked on every edit, so each change chooses between network
                // and local search.
                if ((requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true) {
                    searchJob.cancel()
                    // Typing "abc" schedules a fetch 2 s later, and typing "abcd" within that time
                    // cancels it and starts the wait again. One or two characters trigger no load,
                    // while empty text refetches at once.
                    if (query.length > 2) {
                        // Debounce online search while the user is typing
                        searchJob = CoroutineScope(Dispatchers.Main).launch {
                            delay(2000)
                            viewModel.fetchTests(query)
                            // Observers are attached to whatever LiveData the view model exposes
                            // after this fetch; observing again with the same owner is accepted by
                            // LiveData.
                            viewModel.pagedList?.observe(viewLifecycleOwner, pagedListObserver)
                            viewModel.networkState?.observe(viewLifecycleOwner, networkStateObserver)
                        }
                        searchJob.start()
                    } else if (query.isEmpty()) {
                        viewModel.fetchTests(null)
                    }
                } else {
                    // Offline search uses the same three-character threshold without any delay.
                    if (query.length > 2) {
                        viewModel.searchTests(query)
                    } else if (query.isEmpty()) {
                        viewModel.searchTests("")
                    }
                }
                // Runs right after the synchronous branches; the delayed search attaches its own
                // observers when it runs.
                this@TestFragment.viewModel.pagedList?.observe(viewLifecycleOwner, pagedListObserver)
                this@TestFragment.viewModel.networkState?.observe(viewLifecycleOwner, networkStateObserver)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }

    override fun onStop() {
        super.onStop()
        // Clearing the field fires the watcher, so the full list is loaded again while the
        // fragment is stopped.
        requireView().findViewById<EditText>(R.id.edtTestSearch).setText("")
    }

}
