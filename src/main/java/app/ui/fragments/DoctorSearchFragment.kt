/*
 * Shows a paged list of doctors matching searchString. It starts from a list passed in and fetches
 * further pages of 20 through PhleboPresenter. Paging begins at page 2, so the passed list takes
 * the place of page 1. loadNextPage runs once when the view is built, again from the adapter's
 * load-more callback, and again from the scroll listener when the last row comes into view;
 * isLoading and lastPageReached gate that scroll trigger. onSuccess appends results to doctorList
 * and rebuilds the adapter from the whole list, and onError resets the loading state and shows a
 * toast.
 */
package app.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentDoctorSearchBinding
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.BaseLoadMoreAdapter
import app.ui.adapter.DoctorAdapter
import app.ui.adapter.DoctorSearchAdapter
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.doctor.DoctorItem
import com.peldevex.phlebo.network.response.doctor.DoctorResponse

class DoctorSearchFragment(
    private val searchString: String,
    private val doctorList: ArrayList<DoctorItem>
) : BasePresenterFragment(),
    ResponseListener {

    /**
     * Provides the no-argument constructor that fragment re-instantiation needs; this path starts
     * with an empty search string and an empty list.
     */
    constructor() : this("", ArrayList())

    /*--------------- fragment parameter ---------------*/

    var doctorSelectedCallback: ((DoctorItem) -> Unit) = {}

    private lateinit var doctorSearchBinding: FragmentDoctorSearchBinding
    private val doctorListAdapter = DoctorAdapter()
    private var doctorAdapter = DoctorSearchAdapter()
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Passed to searchDoctors with every request; onSuccess does not check the requestId it gets
     * back.
     */
    private val requestCode = 101
    private var isLoading = false
    private var lastPageReached = false
    /**
     * Page 2 is the first page fetched, because the constructor list already stands for page 1.
     */
    private var pageNumber = 2
    private val pageSize = 20


    /*--------------- lifecycle methods ---------------*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupShowListener()
        // Resets the paging flags each time the view is rebuilt, so fetching starts again from
        // page 2.
        pageNumber = 2
        isLoading = false
        lastPageReached = false
        doctorSearchBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_doctor_search, container, false
        )
        layoutManager = LinearLayoutManager(context)
        layoutManager.isSmoothScrollbarEnabled = true

        doctorSearchBinding.lifecycleOwner = this@DoctorSearchFragment
        doctorSearchBinding.adapter = doctorAdapter
        doctorSearchBinding.layoutManager = layoutManager
        // scrollListener is declared lower in the class but is initialised during construction, so
        // it is already set when this runs.
        doctorSearchBinding.itemDecoration = scrollListener

        /*first add placeholder.*/
        doctorAdapter.addPlaceholder()

        /*handle footerCallback for loadMoreCallback of adapter*/
        doctorAdapter.loadMoreCallback = object : BaseLoadMoreAdapter.LoadMoreCallback {
            override fun onLoadMore() {
                loadNextPage()
            }
        }
        // Fetches the first page at once, without waiting for a scroll.
        loadNextPage()

        return doctorSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doctorAdapter.clearItems()
        doctorAdapter.addItems(doctorList)
        // The adapter copies the lambda reference here, so a doctorSelectedCallback assigned after
        // onViewCreated never reaches it.
        doctorAdapter.onItemClick = doctorSelectedCallback
    }

    /**
     * Initialise presenter instance
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        return PhleboPresenter(this, requireActivity())
    }

    private fun loadNextPage() {
        // Set before the request so scroll events during the fetch do not start another request
        // for the same page.
        isLoading = true
        /*set loading view */
        doctorAdapter.setFooterState(BaseLoadMoreAdapter.FooterType.LOAD_MORE)
        (presenter as PhleboPresenter).searchDoctors(
            pageSize,
            pageNumber,
            searchString,
            requestCode
        )
    }

    override fun onSuccess(responseObject: Any, requestId: Int) {
        when (val response = responseObject as DoctorResponse) {
            is DoctorResponse -> {
                doctorAdapter.removeFooter()  // remove placeholder from adapter
                // Only status 200 changes the list; other statuses leave it as it is.
                when (response.status) {
                    200 -> {
                        // A full page advances the page and restores the loading row. For example,
                        // 20 results on page 2 move pageNumber to 3. A null or empty result marks
                        // the last page instead.
                        if (response.data?.result.isNullOrEmpty().not()) {
                            doctorList.addAll(response.data?.result ?: arrayListOf())
                            doctorAdapter.clearItems()
                            doctorAdapter.addItems(doctorList)
                            when {
                                // Compares the size of the page just received. For example, 5 new
                                // items is less than 20, so this is the last page.
                                (response.data?.result?.size ?: 0) >= pageSize -> {
                                    lastPageReached = false
                                    pageNumber += 1
                                    doctorAdapter.addPlaceholder()
                                }

                                else -> lastPageReached = true
                            }
                            doctorSearchBinding.executePendingBindings()
                        } else {
                           doctorAdapter.removeFooter()
                           lastPageReached = true
                        }
                    }
                }
                // Cleared for every status, so later scroll-triggered loads are not blocked.
                isLoading = false
            }
        }
    }

    override fun onError(error: ErrorResponse) {
        // Clears the loading state and footer so scroll paging can try again.
        isLoading = false
        doctorAdapter.removeFooter()
        dismissProgress()
        this.showShortToast(error.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*Listener for recyclerView scroll*/
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()

            if (!isLoading && !lastPageReached) {
                // Example: 8 visible rows starting at position 12, with 20 rows in total, gives 8
                // + 12 = 20 >= 20, so the next page loads. When no row is visible the position is
                // -1, and the second check skips that case.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadNextPage()
                }
            }
        }

    }
}
