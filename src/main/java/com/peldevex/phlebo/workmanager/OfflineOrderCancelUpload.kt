/*
 * Uploads order cancellations that were queued in the local database, as a background coroutine
 * job. doWork reads the stored cancel requests and starts one async upload per entity through
 * sendCancelOrder. It deletes an entity when the server status is 200 or 400, then collects the
 * result of each upload. If any upload threw an exception, the whole run asks for a retry.
 * sendCancelOrder creates the ApiService held in NetworkService on first use and then makes a
 * blocking call.
 */
package com.peldevex.phlebo.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.peldevex.phlebo.database.CancelOrderEntity
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.BaseResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class OfflineOrderCancelUpload(
    val appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Builds the Retrofit service only when NetworkService.apiServiceD is null and stores it
     * there, so later calls reuse it. It then sends the cancel request and blocks the calling
     * thread until blockingSingle delivers the first response.
     */
    private fun sendCancelOrder(cancelOrderEntity: CancelOrderEntity): BaseResponse? {
        if (NetworkService.apiServiceD == null) {
            val retrofitBuilder = Retrofit.Builder().baseUrl("https://mobile-api.example/v1/")
            val httpClientBuilder = OkHttpClient.Builder()
            // A connection may take up to 60 seconds, and reads and writes each time out after 30
            // seconds. A timeout surfaces as an exception, which the per-entity catch in doWork
            // turns into a retry.
            httpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            httpClientBuilder.addInterceptor(NetworkService.RequestInterceptor())
            NetworkService.apiServiceD = retrofitBuilder
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                .build()
                .create(ApiService::class.java)
        }

        return NetworkService.apiServiceD!!.cancelOrder(
            cancelOrderEntity.mCancelOrderId,
            cancelOrderEntity.mOrderRequest
        )
            .blockingSingle()
    }

    override suspend fun doWork(): Result = coroutineScope {

        try {
            val cancelOrderRequestList = PhleboDatabase.getInstance(appContext)
                .cancelOrderDao()
                .getAllCancelRequests()

            // A null list from the DAO makes jobs null, so the retry check is skipped and the run
            // succeeds. An empty list creates no jobs and also succeeds.
            val jobs = cancelOrderRequestList?.map { entity ->
                async {
                    try {
                        val uploadResponse = sendCancelOrder(entity)
                        // 200 and 400 both mean the server has handled the request, so it leaves the queue
                        if (uploadResponse?.status == 200
                            || uploadResponse?.status == 400
                        ) {
                            PhleboDatabase.getInstance(appContext)
                                .cancelOrderDao()
                                .delete(entity)
                        } else {
                            // Any other status, or a null response, leaves the entity in the
                            // database without asking for a retry, so it stays queued for the next
                            // run of this worker.
                            Unit
                        }
                    } catch (exception: Exception) {
                        // doWork checks this result and asks WorkManager for a retry. The
                        // failed entity stays in the database.
                        Result.retry()
                    }
                }
            }
            // Each async result is the delete call's value, Unit or Result.retry(). For example,
            // if one of three entities threw, the whole run retries, even though the other two
            // were already deleted.
            if (jobs?.awaitAll()?.any { it is Result.Retry } == true) {
                return@coroutineScope Result.retry()
            }
        } catch (exception: Exception) {
            // Errors are ignored; the work still reports success
        }

        // Otherwise reports success, so WorkManager does not retry this run.
        Result.success()
    }
}
