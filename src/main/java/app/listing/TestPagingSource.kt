/*
 * Loads pages of test items for one city from ApiService for the Paging library, with optional
 * category, keyword and sort filters, and publishes each request's progress as NetworkState
 * LiveData. loadInitial fetches the first page and decides whether a second exists, and loadAfter
 * then follows the keys it returns. Only forward paging is supported, since the initial load
 * passes no previous key.
 */
package app.listing

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.network.callback.ResponseObserver
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.network.response.tests.TestItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TestPagingSource(
    private val networkService: ApiService,
    private val cityId: String,
    private val categoryId: Int?,
    private val keyword: String?,
    private val sortBy: String?
) : PageKeyedDataSource<Long, TestItem?>() {

    private val stateLiveData: MutableLiveData<NetworkState> = MutableLiveData()
    /** Read by TestItemViewModel (through NetworkStateProperty) to follow the current source's state. */
    val networkState get() = stateLiveData
    /**
     * Keyword searches use smaller pages: a null or empty keyword gives 50 items a page, and "abc"
     * gives 20. The page-full checks below compare against this value.
     */
    private val pageSize = if (keyword.isNullOrEmpty()) 50 else 20
    /**
     * Starts at 1 for the initial load and is overwritten with each key that loadAfter receives.
     */
    private var pageNumber = 1

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, TestItem?>
    ) {

        // A category of 0 is treated like no category, so both are sent to the API as null.
        val catId = if (categoryId == null || categoryId == 0) null else categoryId

        // postValue is used here because loadInitial may be called off the main thread, where
        // setValue is not allowed.
        stateLiveData.postValue(NetworkState(
            NetworkState.Status2.RUNNING,
            "Running"
        ))


        // Results are observed on the main thread, which is why the callbacks below can use
        // setValue directly.
        networkService.getTests(pageSize, pageNumber, cityId, catId, null, null, sortBy.orEmpty(), keyword.orEmpty())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(object : ResponseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    t as GetTestsResponse
                    if (t.data?.test != null) {
                        // An empty list only sets the EMPTY state and never calls
                        // callback.onResult.
                        if (t.data.test.isEmpty()) {
                            stateLiveData.value = NetworkState(
                                NetworkState.Status2.EMPTY,
                                t.message
                            )
                        } else {
                            // The next key is 2 only when the first page is full. With pageSize
                            // 50, a page of 50 items gives key 2, while 37 items gives null and
                            // ends paging.
                            callback.onResult(t.data.test, null, if (t.data.test?.size == pageSize) 2L else null)
                            stateLiveData.value =
                                NetworkState(
                                    NetworkState.Status2.SUCCESS,
                                    t.message
                                )
                        }
                    }
                }

                override fun onFailure(msg: ErrorResponse) {
                    stateLiveData.value =
                        NetworkState(NetworkState.Status2.FAILED, msg.message)
                }

                override fun onFinish() {

                }
            })

    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, TestItem?>
    ) {

    }

    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, TestItem?>
    ) {
        Log.v(TAG, "Loading Rang " + params.key + " Count " + params.requestedLoadSize)
        // The key is the page number requested from the server, so page 2 is fetched right after
        // the initial load.
        pageNumber = params.key.toInt()

        val catId = if (categoryId == null || categoryId == 0) null else categoryId

        networkService.getTests(pageSize, pageNumber, cityId, catId, null, null, sortBy.orEmpty(), keyword.orEmpty())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeWith(object : ResponseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    t as GetTestsResponse
                    if (t.data?.test != null) {
                        // Every page is delivered. A full page's next key is the server's page number
                        // plus one; a shorter page, or a response with no page, ends paging.
                        callback.onResult(
                            t.data.test!!,
                            if (t.data.test?.size != pageSize || t.data.page == null) null else t.data.page!!.toLong() + 1
                        )
                    }
                }

                // A failed later page reports FAILED through the same LiveData that the initial
                // load uses.
                override fun onFailure(msg: ErrorResponse) {
                    stateLiveData.value =
                        NetworkState(NetworkState.Status2.FAILED, msg.message)
                }

                override fun onFinish() {

                }
            })
    }

    companion object {
        private const val TAG = "f"
    }
}
