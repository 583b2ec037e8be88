/*
 * Uploads data recorded while offline whenever WorkManager runs this worker. doWork reads the
 * pending task rows for the current phlebo and handles each row in its own coroutine. A row marked
 * online is sent straight as a task update. Any other row goes through patient registration, order
 * creation and task update in turn, and each step reads the local rows the step before it wrote.
 * Server ids are written back to the local tables between steps, and rows are deleted only after
 * the final task update returns status 200, so a failed step leaves its rows in place. The patient
 * and order Retrofit services are built lazily and cached in NetworkService fields that every
 * helper shares.
 */
package com.peldevex.phlebo.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.prefs.PreferenceStore
import com.peldevex.phlebo.database.CreateOrderEntity
import com.peldevex.phlebo.database.PatientRegistrationOffline
import com.peldevex.phlebo.database.PhleboDatabase
import com.peldevex.phlebo.database.UpdateTaskOfflineReq
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.order.create.Address
import com.peldevex.phlebo.network.request.order.create.Attributes
import com.peldevex.phlebo.network.request.order.create.CreateOrderRequest
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskRequest
import com.peldevex.phlebo.network.request.patient.PatientRegistrationRequest
import com.peldevex.phlebo.network.response.order.CreateOrderResponse
import com.peldevex.phlebo.network.response.order.Data
import com.peldevex.phlebo.network.response.patient.registration.PatientRegistrationResponse
import com.peldevex.phlebo.network.response.task.update.UpdateTaskResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class OfflineTaskUploadWork(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Returns success once every row has been tried, whatever each row's outcome. It returns
     * failure only when something outside the per-row try throws, such as loading the pending
     * rows.
     */
    override suspend fun doWork(): Result = coroutineScope {

        return@coroutineScope try {
            // Pending rows are filtered by the phlebo id kept in preferences, so only this user's
            // queued work is uploaded.
            val taskRequests = PhleboDatabase.getInstance(context).createTaskDao()
                .getOfflineTaskRequests(PreferenceStore.getInstance().getString("phleboId"))

            val tasks = mutableListOf<Deferred<Unit>>()

            // Each row gets its own async child of coroutineScope, so rows are processed
            // concurrently and the scope cannot finish until all of them have.
            taskRequests.forEach { req ->
                val task = async {
                    try {
                        val isOffline = req.attributes?.offline

                        // Only an explicit false takes the direct path. True and a missing flag
                        // both go through the registration and order chain. A direct row is sent
                        // with its stored tempOrderId as the order id, with no patient or order
                        // step.
                        if (isOffline == false) {
                            uploadTask(req)
                            return@async
                        }

                        else {
                            // A missing patient id becomes an empty string and is still used as
                            // the lookup key.
                            val patientId = req.attributes?.patientId ?: ""
                            val patientReq = PhleboDatabase.getInstance(context)
                                .patientRegistrationDao()
                                .getPatientRegRequest(patientId)

                            var actualPatientId = patientReq.attributes?.patientId ?: ""

                            printIt("WORK MANAGER Patient Req", "-----$patientReq")

                            // Patients without an id are registered before their order is created
                            if (actualPatientId.isEmpty()) {
                                actualPatientId = registerPatient(patientReq)
                                // An empty result means registration did not yield an id. The row
                                // is dropped for this run, and all of its local rows stay for the
                                // next run.
                                if (actualPatientId.isEmpty()) return@async
                            }

                            // The order row is found by the patient's temporary id, which is what
                            // links the offline patient, order and task rows together.
                            val orderReq = PhleboDatabase.getInstance(context)
                                .createOrderDao()
                                .getOrderRequest(patientReq.tempPatientId)

                            printIt("WORK MANAGER Order Re    ", "-----$orderReq")

                            // A row that holds a server order id was created by an earlier run
                            // whose task update failed, so that order is used, not created again.
                            val orderRes = if (orderReq.orderId.isEmpty()) createOrder(actualPatientId, orderReq)
                                else CreateOrderResponse(Data(id = orderReq.orderId, patientId = actualPatientId), status = 200)

                            printIt("WORK MANAGER Order Res ", "-----$orderRes")

                            // A null response or any status other than 200 leaves every local row
                            // untouched.
                            if (orderRes != null && orderRes.status == 200) {
                                // Records the server order id against the temporary order id. On a
                                // later run this becomes the non-empty orderId that skips order
                                // creation. An absent id is stored as an empty string, so the next
                                // run would create an order again.
                                PhleboDatabase.getInstance(context).createOrderDao()
                                    .updateOrderId(orderReq.tempOrderId, orderRes.data?.id ?: "", orderReq.patientId)

                                // The task row is read again by temporary order id, so the update
                                // uses the row tied to this order rather than req.
                                val taskRequest2 = PhleboDatabase.getInstance(context)
                                    .createTaskDao()
                                    .getOfflineTaskReq(orderReq.tempOrderId)

                                printIt("WORK MANAGER Task Req ", "-----$taskRequest2")

                                // If no task row matches, the !! throws and the catch below logs
                                // it, which keeps every row.
                                val taskRes = updateTask(taskRequest2!!, orderRes)

                                printIt("WORK MANAGER Task Res ", "-----$taskRes")

                                // updateTask returns null when the order response has no data or
                                // no id, and that counts as a failure here too.
                                if (taskRes?.status == 200) {
                                    // Only a chain that succeeds at every step removes the task,
                                    // order and patient rows.
                                    deleteRecords(taskRequest2, patientReq)
                                } else {
                                    printIt("WORK MANAGER Task Reg Failed", "-----$taskRes")
                                }
                            } else {
                                printIt("WORK MANAGER Order Reg Failed", "-----$orderRes")
                            }
                        }

                    } catch (e: Exception) {
                        // Catching here stops one row's error from escaping its async, where it
                        // would cancel the sibling rows and turn the whole run into a failure.
                        printIt("WORK MANAGER Exception executed", "-----" + e.localizedMessage)
                    }
                }
                tasks.add(task)
            }

            tasks.awaitAll()
            printIt("WORK MANAGER Jobs executed", "-----${tasks.size}")
            // Success is returned even when some rows failed. Those rows stay in the database, so
            // a later run of this worker picks them up.
            Result.success()

        } catch (ex: Exception) {
            Result.failure()
        }
    }

    /**
     * Clears every local row of one offline chain. The task rows go first, then the order row by
     * temporary order id, then the patient registration row by temporary patient id.
     */
    private suspend fun deleteRecords(
        taskRequest2: UpdateTaskOfflineReq,
        patientReq: PatientRegistrationOffline
    ) {
        deleteTaskRecord(taskRequest2)

        val orderReq = PhleboDatabase.getInstance(context).createOrderDao()
            .deleteOrderReq(taskRequest2.tempOrderId)

        printIt("WORK MANAGER Order deleted", "-----$orderReq")

        val patientReqRes = PhleboDatabase.getInstance(context).patientRegistrationDao()
            .deletePatientRequest(patientReq.tempPatientId)

        printIt("WORK MANAGER PatientReg deleted", "-----$patientReqRes")

    }

    /**
     * Removes both the queued task request and its task item, keyed by the temporary order id. It
     * is used alone after a direct upload and as the first step of deleteRecords.
     */
    private suspend fun deleteTaskRecord(taskRequest2: UpdateTaskOfflineReq) {
        val taskReq = PhleboDatabase.getInstance(context).createTaskDao()
            .deleteTaskReq(taskRequest2)

        printIt("WORK MANAGER Task req deleted", "-----$taskReq")

        val taskItemRes = PhleboDatabase.getInstance(context).createTaskDao()
            .deleteTaskItem(taskRequest2.tempOrderId)

        printIt("WORK MANAGER Task res deleted", "-----$taskItemRes")
    }

    private suspend fun registerPatient(patientRegReq: PatientRegistrationOffline): String {
        // The Retrofit service is built only when the shared field is empty, then cached in
        // NetworkService for later calls. Its client waits up to 60 seconds to connect and 30
        // seconds to read or write, and passes each request through SignedTokenInterceptor.
        if (NetworkService.patientApiService == null) {
            val builder: Retrofit.Builder = Retrofit.Builder().baseUrl("https://patients.api.example/v1/")
            val httpClient = OkHttpClient.Builder()

            httpClient.connectTimeout(60, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)
            httpClient.addInterceptor(NetworkService.SignedTokenInterceptor())
            builder.client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())

            // Creating service
            NetworkService.patientApiService = builder.build().create(ApiService::class.java)
        }
        val apiService = NetworkService.patientApiService!!
        // blockingSingle blocks the worker thread until the first response arrives. If the call
        // errors instead, the exception escapes to the per-row catch in doWork.
        val patientRegResponse = apiService.patientRegistration(PatientRegistrationRequest(patientRegReq.attributes))
            .blockingSingle()


        printIt("WORK MANAGER Patient Reg started", "-----$patientRegResponse")

        // On 200 the server id is written to the local rows before it is returned. A response with
        // no id yields an empty string, which the caller treats as a failure.
        return if (patientRegResponse?.status == 200) {
            updatePatientId(patientRegReq, patientRegResponse)
            patientRegResponse.data?.id ?: ""
        } else {
            printIt("WORK MANAGER Patient Reg Failed", "-----$patientRegResponse")
            ""
        }
    }

    /**
     * Stores the server patient id on the registration row found by its temporary id, falling back
     * to the temporary id when the response has none. It then removes the temporary patient from
     * the local patient list.
     */
    private suspend fun updatePatientId(patientReq: PatientRegistrationOffline, patientRegistrationResponse: PatientRegistrationResponse) {
        PhleboDatabase.getInstance(context).patientRegistrationDao()
            .updatePatientId(patientReq.tempPatientId, patientRegistrationResponse.data?.id ?: patientReq.tempPatientId)

        val deletedRes = PhleboDatabase.getInstance(context).patientListDao()
            .deletePatient(patientReq.tempPatientId)

        printIt("WORK MANAGER Patient deleted", "-----$deletedRes")
    }

    /**
     * Builds the order request from the server patient id and the address saved in the order row.
     * The state name comes from preferences, not from the row. The call blocks until the server
     * answers.
     */
    private fun createOrder(patientId: String, orderReq: CreateOrderEntity): CreateOrderResponse? {
        if (NetworkService.orderApiService == null) {
            val builder: Retrofit.Builder = Retrofit.Builder().baseUrl("https://orders.api.example/v1/")
            val httpClient = OkHttpClient.Builder()

            httpClient.connectTimeout(60, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)
            httpClient.addInterceptor(NetworkService.SignedTokenInterceptor())
            builder.client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
            // Creating service
            NetworkService.orderApiService = builder.build().create(ApiService::class.java)
        }

        val apiService = NetworkService.orderApiService!!
        val req = CreateOrderRequest().apply {
            attributes = Attributes().apply {
                this.patientId = patientId
                address = Address().apply {
                    city = orderReq.city
                    locality = orderReq.locality
                    pincode = orderReq.pincode
                    address = orderReq.address
                    state = PreferenceStore.getInstance().getString("stateName")
                }
            }
        }

        return apiService.createOrder(req).blockingSingle()
    }

    /**
     * Sends a task row that needs no patient or order step. On 200 only the task rows are deleted.
     */
    private suspend fun uploadTask(taskRequest: UpdateTaskOfflineReq) {
        if (NetworkService.orderApiService == null) {
            val builder: Retrofit.Builder = Retrofit.Builder().baseUrl("https://orders.api.example/v1/")
            val httpClient01 = OkHttpClient.Builder()

            httpClient01.connectTimeout(60, TimeUnit.SECONDS)
            httpClient01.readTimeout(30, TimeUnit.SECONDS)
            httpClient01.writeTimeout(30, TimeUnit.SECONDS)
            httpClient01.addInterceptor(NetworkService.SignedTokenInterceptor())
            builder.client(httpClient01.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
            // Creating service
            NetworkService.orderApiService = builder.build().create(ApiService::class.java)
        }

        val apiService = NetworkService.orderApiService!!
        val req = UpdateTaskRequest(taskRequest.attributes)

        // The stored tempOrderId is used as the order id in the request path. An error from the
        // call escapes to the per-row catch in doWork.
        val taskRes = apiService.updateTask(taskRequest.tempOrderId, req).blockingSingle()
        if (taskRes?.status == 200)
            deleteTaskRecord(taskRequest)
        else printIt("WORK MANAGER Work Task Reg Failed", "-----$taskRes")
    }

    /**
     * Fills the stored task attributes with the server order id and the patient id from the order
     * response, then sends them under that order id. It returns null without calling the server
     * when the response lacks data or an id.
     */
    private fun updateTask(taskRequest: UpdateTaskOfflineReq, it: CreateOrderResponse): UpdateTaskResponse? {
        var response: UpdateTaskResponse? = null
        val data = it.data
        if (data != null) {
            data.id?.let { orderId ->
                if (NetworkService.orderApiService == null) {
                    val builder: Retrofit.Builder = Retrofit.Builder().baseUrl("https://orders.api.example/v1/")
                    val httpClient01 = OkHttpClient.Builder()

                    httpClient01.connectTimeout(60, TimeUnit.SECONDS)
                    httpClient01.readTimeout(30, TimeUnit.SECONDS)
                    httpClient01.writeTimeout(30, TimeUnit.SECONDS)
                    httpClient01.addInterceptor(NetworkService.SignedTokenInterceptor())
                    builder.client(httpClient01.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                    // Creating service
                    NetworkService.orderApiService = builder.build().create(ApiService::class.java)
                }

                val apiService = NetworkService.orderApiService!!
                val req = UpdateTaskRequest().apply {
                    val taskAttributes = taskRequest.attributes
                    // Both ids are set only when the row has attributes. If it has none, the
                    // request is sent with null attributes.
                    taskAttributes?.orderId = orderId
                    taskAttributes?.patientId = data.patientId
                    attributes = taskAttributes
                }
                response = apiService.updateTask(orderId, req).blockingSingle()
            }
        }
        return response
    }
}
