/*
 * Shows the user's leave history as a paged list that loads more items as the user scrolls.
 * loadNextPage asks the API for the current page through the presenter, and the results come back
 * to onSuccess or onError. Those handlers change the shared paging state: page, isLastPage and
 * isLoading. The scroll listener and the adapter's load-more callback both read that state or call
 * loadNextPage to get the next page. The adapter's footer shows a loading row while a request is
 * running and is removed when each response arrives.
 */
package com.peldevex.phlebo.ui.fragments

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.leave.LeaveHistoryResponse
import com.peldevex.phlebo.network.response.leave.LeaveItem
import app.ui.fragments.BasePresenterFragment as BaseFragment
import app.databinding.LeaveHistoryBaseBinding
import app.network.callback.LeaveHistoryCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import app.ui.adapter.BaseLoadMoreAdapter
import app.ui.adapter.LeaveHistoryAdapter
import app.network.error.RxCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class LeaveHistoryFragment : BaseFragment(), ResponseListener {
    lateinit var adapter: LeaveHistoryAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var binding: LeaveHistoryBaseBinding

    /**
     * The paging state is reset in onCreateView, so each new view starts again from page 1.
     */
    var isLastPage: Boolean = false
    @JvmField var isLoading: Boolean = false
    var page: Int = 1
    /**
     * A page with fewer than this many items is taken as the last page.
     */
    val pageSize: Int = 20

    /**
     * The presenter sends each API result back to this fragment's onSuccess or onError.
     */
    override fun createPresenter(): Presenter<ResponseListener> = PhleboPresenter(this, requireActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_history, container, false)
        binding.lifecycleOwner = this

        mLayoutManager = LinearLayoutManager(context)
        adapter = LeaveHistoryAdapter(requireContext())

        binding.setAdapter(adapter)
        binding.setLayoutManager(mLayoutManager)
        binding.setItemDecoration(scrollListener)
        binding.tvLeaveError.visibility = View.GONE

        page = 1
        isLastPage = false
        isLoading = false

        // The adapter is cleared and given a loading row before the first request, so an empty
        // list shows a loading row rather than nothing.
        adapter.clearItems()
        adapter.addLoadingItem()
        adapter.setLoadMoreCallback(object : BaseLoadMoreAdapter.LoadMoreCallback {
            override fun onLoadMore() {
                loadNextPage()
            }
        })

        // The first page is asked for at once, without waiting for a scroll.
        loadNextPage()
        return binding.root
    }

    /**
     * Sets isLoading before the request so the scroll listener does not start a second request
     * while this one is running.
     */
    fun loadNextPage() {
        isLoading = true
        adapter.setFooterState(BaseLoadMoreAdapter.FooterType.LOAD_MORE)
        val leavePresenter = presenter as PhleboPresenter
        val currentPage = page
        // Builds the shared ApiService only if none exists yet and stores it in NetworkService, so
        // later calls reuse it. It uses a 60 s connect timeout and 30 s read and write timeouts.
        if (NetworkService.apiService == null) {
            val builder = Retrofit.Builder().baseUrl("https://api.example/v1/")
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(60L, unit)
            clientBuilder.readTimeout(30L, unit)
            clientBuilder.writeTimeout(30L, unit)
            clientBuilder.addInterceptor(NetworkService.ApiInterceptor())
            NetworkService.apiService = builder.client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }
        val apiService = NetworkService.apiService!!
        // Asks for 20 items per page, the same number as pageSize, which onSuccess uses to decide
        // whether more pages exist.
        leavePresenter.subscribe(apiService.getLeaveList(currentPage, 20), LeaveHistoryCallback(leavePresenter))
    }

    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        val response: LeaveHistoryResponse = responseObject as LeaveHistoryResponse
        // The loading footer is removed first; it is added again further down only if another page
        // may follow.
        adapter.removeFooter()
        if (response.status == 200) {
            val items: List<LeaveItem> = response.data.list
            // The "no leaves" message appears only when the first page comes back empty.
            if (page == 1 && items.size == 0) {
                binding.tvLeaveError.visibility = View.VISIBLE
                binding.tvLeaveError.text = getString(R.string.no_leaves_available)
            } else {
                binding.tvLeaveError.visibility = View.GONE
            }
            // The total count is bound only from the first page's response.
            if (page <= 1) {
                binding.setCount(response.data.count)
                binding.executePendingBindings()
            }
            adapter.addItems(items)
            // Example: 20 items on page 1 mean the list may go on, so a loading row is added and
            // page becomes 2. Seven items mark the last page, and page stays where it is.
            if (items.size >= pageSize) {
                isLastPage = false
                adapter.addLoadingItem()
                page++
            } else {
                isLastPage = true
            }
        } else {
            // When the status is not 200, page is not advanced and isLastPage is left as it was,
            // so a later scroll asks for the same page again. The server's message is shown only
            // on the first page.
            if (page == 1) {
                adapter.removeFooter()
                binding.tvLeaveError.visibility = View.VISIBLE
                binding.tvLeaveError.text = response.message
            } else {
                binding.tvLeaveError.visibility = View.GONE
            }
        }
        isLoading = false
    }

    override fun onRetry() { }

    /**
     * Clears isLoading so that scrolling can try the same page again. The "no leaves" text covers
     * the first page, and a toast shows the error message.
     */
    override fun onError(message: ErrorResponse) {
        adapter.removeFooter()
        if (page == 1) {
            binding.tvLeaveError.visibility = View.VISIBLE
            binding.tvLeaveError.text = getString(R.string.no_leaves_available)
        }
        isLoading = false
        showLongToast(message.message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleItemCount = mLayoutManager.childCount
            val totalItemCount = mLayoutManager.itemCount
            val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

            // Request the next page once the end of the list is reached
            if (!isLoading && !isLastPage) {
                // Example: 5 rows visible from position 16 with 21 items gives 21 >= 21, so the
                // next page is asked for. pastVisibleItems >= 0 skips the case where no item
                // position is found (-1).
                if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                    loadNextPage()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun addScrollListener(recyclerView: RecyclerView, scrollListener: RecyclerView.OnScrollListener) {
            // Adds the given listener to the RecyclerView alongside any listeners it already has.
            recyclerView.addOnScrollListener(scrollListener)
        }

        const val INITIAL_OFFSET = 0
    }
}
