/*
 * Declares the app's HTTP contract with its backend as Retrofit annotations. Each method binds one
 * verb, a path and its query, path or JSON-body arguments to a typed response. Retrofit generates
 * the implementation, so a call here only describes a request: it goes out when the returned
 * Observable or Single is subscribed, or when the Call is executed. Relative paths resolve against
 * the Retrofit base URL, the two @Url methods take their own address, and one path with a leading
 * slash resolves from the host root. Null values for nullable query arguments drop that parameter,
 * and several paths are shared by two methods that differ only in HTTP verb, parameters or
 * response type.
 */
package com.peldevex.phlebo.network

import com.peldevex.phlebo.network.request.PatientTypeDiscountRequest
import com.peldevex.phlebo.network.request.change.lab.UpdateBatchLabRequest
import com.peldevex.phlebo.network.request.changePassword.ChangePasswordRequest
import com.peldevex.phlebo.network.request.chat.SendChatRequest
import com.peldevex.phlebo.network.request.child.order.validation.ChildOrderRequest
import com.peldevex.phlebo.network.request.collectSamples.CollectSamplesRequest
import com.peldevex.phlebo.network.request.corporate.validation.CorporateValidationRequest
import com.peldevex.phlebo.network.request.coupon.PatientTypeApplyCouponRequest
import com.peldevex.phlebo.network.request.coupon.PatientTypeRemoveCouponRequest
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest
import com.peldevex.phlebo.network.request.doctor.AddDoctor
import com.peldevex.phlebo.network.request.drop.changelab.LabChangeRequest
import com.peldevex.phlebo.network.request.drop.create.CreateDropRequest
import com.peldevex.phlebo.network.request.emergency.EmergencySlotSubmitRequest
import com.peldevex.phlebo.network.request.forgotPassword.ForgotPasswordRequest
import com.peldevex.phlebo.network.request.leave.LeaveApplyRequest
import com.peldevex.phlebo.network.request.leave.LeaveRevokeRequest
import com.peldevex.phlebo.network.request.login.LoginRequest
import com.peldevex.phlebo.network.request.mobileVerification.MobileVerificationRequest
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest
import com.peldevex.phlebo.network.request.order.create.CreateOrderRequest
import com.peldevex.phlebo.network.request.order.orderCancel.OrderCancelRequest
import com.peldevex.phlebo.network.request.order.payment.OrderPaymentRequest
import com.peldevex.phlebo.network.request.order.reschedule.RescheduleOrderRequestBody
import com.peldevex.phlebo.network.request.order.status.UpdateOrderStatusRequest
import com.peldevex.phlebo.network.request.order.update.ModifyOrderRequest
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskRequest
import com.peldevex.phlebo.network.request.orderHistory.deleteDocuments.DeleteDocumentRequest
import com.peldevex.phlebo.network.request.orderHistory.uploadDocuments.OrderHistoryUploadDocumentsRequest
import com.peldevex.phlebo.network.request.otp.corporate.otprequest.CorporateOtpRequest
import com.peldevex.phlebo.network.request.otp.corporate.validation.CorporateOtpValidation
import com.peldevex.phlebo.network.request.otp.send.OTPSendRequest
import com.peldevex.phlebo.network.request.otp.verify.VerifyOTPRequest
import com.peldevex.phlebo.network.request.patient.PatientRegistrationRequest
import com.peldevex.phlebo.network.request.patient.change.PatientChangeRequest
import com.peldevex.phlebo.network.request.patient.search.PatientSearchRequest
import com.peldevex.phlebo.network.request.patient.update.UpdatePatientRequest
import com.peldevex.phlebo.network.request.payment.cash.CashPaymentRequest
import com.peldevex.phlebo.network.request.payment.jusPay.createOrder.CreateOrderPaymentRequest
import com.peldevex.phlebo.network.request.payment.jusPay.resendOrder.ResendOrderRequest
import com.peldevex.phlebo.network.request.payment.jusPay.verifyOrder.VerifyOrderRequest
import com.peldevex.phlebo.network.request.payment.machineSwipe.CardPaymentRequest
import com.peldevex.phlebo.network.request.payment.phonepe.create.PhonePeCreateRequest
import com.peldevex.phlebo.network.request.payment.phonepe.resend.PhonePeResendRequest
import com.peldevex.phlebo.network.request.payment.phonepe.verify.PhonePeVerifyRequest
import com.peldevex.phlebo.network.request.payment.wallet.amount.WalletAmountRequest
import com.peldevex.phlebo.network.request.payment.wallet.apply.WalletApplyRequest
import com.peldevex.phlebo.network.request.payment.wallet.cancel.CancelWalletRequest
import com.peldevex.phlebo.network.request.payment.wallet.createOrder.WalletCreateOrderRequest
import com.peldevex.phlebo.network.request.payment.wallet.remove.RemoveWalletRequest
import com.peldevex.phlebo.network.request.payment.wallet.resend.otp.ResendWalletOtpRequest
import com.peldevex.phlebo.network.request.paytm.PaytmRequest
import com.peldevex.phlebo.network.request.paytm.verify.PaytmOrderVerifyRequest
import com.peldevex.phlebo.network.request.push.token.PushTokenRequest
import com.peldevex.phlebo.network.request.rsr.RSRUpdateOrderRequest
import com.peldevex.phlebo.network.request.slot.BlockSlotRequest
import com.peldevex.phlebo.network.request.slot.UnBlockRequest
import com.peldevex.phlebo.network.request.slot.available.SlotAvailableRequest
import com.peldevex.phlebo.network.request.temperature.TemperatureRequest
import com.peldevex.phlebo.network.request.validate.lab.ValidateLabRequest
import com.peldevex.phlebo.network.request.validate.patient.ValidateEmployeeRequest
import com.peldevex.phlebo.network.response.BaseResponse
import com.peldevex.phlebo.network.response.account.ManageAccountResponse
import com.peldevex.phlebo.network.response.batch.lab.BatchLabResponse
import com.peldevex.phlebo.network.response.callPatient.CallPatientResponse
import com.peldevex.phlebo.network.response.changePassword.ChangePasswordResponse
import com.peldevex.phlebo.network.response.chat.SendChatResponse
import com.peldevex.phlebo.network.response.chat.list.ChatListResponse
import com.peldevex.phlebo.network.response.city.CityResponse
import com.peldevex.phlebo.network.response.collectSamples.CollectSamplesResponse
import com.peldevex.phlebo.network.response.collectSamples.upload.UploadDocumentResponse
import com.peldevex.phlebo.network.response.corporate.CorporateResponse
import com.peldevex.phlebo.network.response.corporate.validation.CorporateOtpResponse
import com.peldevex.phlebo.network.response.coupon.PatientTypeApplyCouponResponse
import com.peldevex.phlebo.network.response.coupon.PatientTypeRemoveCouponResponse
import com.peldevex.phlebo.network.response.dcp.available.GetAvailableTestsResponse
import com.peldevex.phlebo.network.response.dcp.earned.GetEarnedTestsResponse
import com.peldevex.phlebo.network.response.discount.LplDiscountResponse
import com.peldevex.phlebo.network.response.discount.PatientTypeDiscountResponse
import com.peldevex.phlebo.network.response.discount.discountGroup.DiscountGroupResponse
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountRemoveResponse
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountResponse
import com.peldevex.phlebo.network.response.doctor.AddDoctorResponse
import com.peldevex.phlebo.network.response.doctor.DoctorResponse
import com.peldevex.phlebo.network.response.drop.change.LabChangeRespose
import com.peldevex.phlebo.network.response.drop.create.CreateDropResponse
import com.peldevex.phlebo.network.response.drop.lab.GetBaseLabResponse
import com.peldevex.phlebo.network.response.drop.list.LabListResponse
import com.peldevex.phlebo.network.response.emergency.EmergencySlotSubmitResponse
import com.peldevex.phlebo.network.response.emergency.requestlist.EmergencySlotRequestListResponse
import com.peldevex.phlebo.network.response.forgotPassword.ForgotPasswordResponse
import com.peldevex.phlebo.network.response.franchisee.FranchiseResponse
import com.peldevex.phlebo.network.response.leaderboard.LeaderBoardResponse
import com.peldevex.phlebo.network.response.leave.LeaveApplyResponse
import com.peldevex.phlebo.network.response.leave.LeaveHistoryResponse
import com.peldevex.phlebo.network.response.leave.LeaveRevokeResponse
import com.peldevex.phlebo.network.response.locality.localityList.LocalityListResponse
import com.peldevex.phlebo.network.response.locality.patient_address.PatientAddressResponse
import com.peldevex.phlebo.network.response.login.loginMobile.LoginResponse
import com.peldevex.phlebo.network.response.material.materialListDetails.MaterialDetailsResponse
import com.peldevex.phlebo.network.response.material.materialNewRequest.MaterialNewRequestResponse
import com.peldevex.phlebo.network.response.material.phleboRequestedMaterial.PhleboRequestedMaterialResponse
import com.peldevex.phlebo.network.response.mobileVerification.MobileVerificationResponse
import com.peldevex.phlebo.network.response.notifications.NotificationResponse
import com.peldevex.phlebo.network.response.order.CreateOrderResponse
import com.peldevex.phlebo.network.response.order.OrderHistoryResponse.OrderHistoryResponse
import com.peldevex.phlebo.network.response.order.orderHistory.deleteDocument.DeleteDocumentResponse
import com.peldevex.phlebo.network.response.order.orderHistory.uploadDocuments.OrderHistoryUploadDocumentsResponse
import com.peldevex.phlebo.network.response.order.payment.OrderPaymentResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderLabNumberResponse
import com.peldevex.phlebo.network.response.orderSummary.OrderSummaryResponse
import com.peldevex.phlebo.network.response.otp.send.OTPSendResponse
import com.peldevex.phlebo.network.response.otp.verify.OTPVerifyResponse
import com.peldevex.phlebo.network.response.patient.PatientSearchResponse
import com.peldevex.phlebo.network.response.patient.change.PatientChangeResponse
import com.peldevex.phlebo.network.response.patient.docs.PatientDocumentResponse
import com.peldevex.phlebo.network.response.patient.registration.PatientRegistrationResponse
import com.peldevex.phlebo.network.response.payment.cash.CashPaymentResponse
import com.peldevex.phlebo.network.response.payment.jusPay.createOrder.CreateOrderPaymentResponse
import com.peldevex.phlebo.network.response.payment.jusPay.resendOrder.ResendOrderResponse
import com.peldevex.phlebo.network.response.payment.jusPay.verifyOrder.VerifyOrderResponse
import com.peldevex.phlebo.network.response.payment.machineSwipe.CardPaymentResponse
import com.peldevex.phlebo.network.response.payment.paymentMethods.PaymentMethodsResponse
import com.peldevex.phlebo.network.response.payment.phonepe.create.PhonePeCreateResponse
import com.peldevex.phlebo.network.response.payment.phonepe.resend.PhonePeResendResponse
import com.peldevex.phlebo.network.response.payment.phonepe.verify.PhonePeVerifyResponse
import com.peldevex.phlebo.network.response.payment.wallet.amount.WalletAmountResponse
import com.peldevex.phlebo.network.response.payment.wallet.apply.WalletApplyResponse
import com.peldevex.phlebo.network.response.payment.wallet.createOrder.WalletCreateOrderResponse
import com.peldevex.phlebo.network.response.payment.wallet.remove.RemoveWalletResponse
import com.peldevex.phlebo.network.response.paytm.payment.PaytmPaymentResponse
import com.peldevex.phlebo.network.response.paytm.qrcode.PaytmQrcodeResponse
import com.peldevex.phlebo.network.response.performance.PhleboPerformanceResponse
import com.peldevex.phlebo.network.response.profile.UserDetailsResponse
import com.peldevex.phlebo.network.response.rsr.RSRUpdateOrderResponse
import com.peldevex.phlebo.network.response.slots.GetSlotResponse
import com.peldevex.phlebo.network.response.slots.blockSlot.BlockSlotResponse
import com.peldevex.phlebo.network.response.state.StateResponse
import com.peldevex.phlebo.network.response.task.TaskListResponse
import com.peldevex.phlebo.network.response.task.update.UpdateTaskResponse
import com.peldevex.phlebo.network.response.tests.GetTestsResponse
import com.peldevex.phlebo.network.response.tests.wellness.WellnessTestsResponse
import com.peldevex.phlebo.network.response.token.RefreshTokenResponse
import com.peldevex.phlebo.network.response.version.VersionResponse

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation with create(). Every method needs a call adapter for
 * Observable or Single on the Retrofit builder, or Retrofit throws when it first parses that
 * method. Each subscription to a returned Observable sends a fresh request, so subscribing twice
 * calls the server twice.
 */
interface ApiService {

    /**
     * This static header goes on this request and on changePassword only; no other method here
     * declares it.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("phlebo/login")
    fun login(
        @Body loginRequest: LoginRequest
    ): Observable<LoginResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative phlebo/login above. The plain Call must be run
     * by execute() or enqueue(), and a Call runs only once, so a retry needs clone().
     */
    @POST("/login/phlebo")
    fun callLogin(
        @Body loginRequest: LoginRequest
    ): Call<LoginResponse>

    /**
     * Posts the verification body and parses the reply into MobileVerificationResponse; it takes
     * no query or path arguments.
     */
    @POST("mobile/verification")
    fun mobileVerification(
        @Body mobileVerificationRequest: MobileVerificationRequest
    ): Observable<MobileVerificationResponse>

    /**
     * Only sends the OTP request; checking the code is a separate POST through verifyOTP on
     * phlebo/otp/verify.
     */
    @POST("phlebo/otp")
    fun requestOTP(
        @Body otpSendRequest: OTPSendRequest
    ): Observable<OTPSendResponse>

    @POST("phlebo/otp/verify")
    fun verifyOTP(
        @Body otpVerifyRequest: VerifyOTPRequest
    ): Observable<OTPVerifyResponse>

    /**
     * The path is phlebo/reset-password even though the method is named forgotPassword.
     */
    @POST("phlebo/reset-password")
    fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Observable<ForgotPasswordResponse>

    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("phlebo/change-password")
    fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest
    ): Observable<ChangePasswordResponse>

    /**
     * Sends exactly the same request as getPhleboProfileDetails, so the two are interchangeable at
     * the HTTP level.
     */
    @GET("user")
    fun getProfileDetails(
    ): Observable<UserDetailsResponse>


    @GET("user")
    fun getPhleboProfileDetails(
    ): Observable<UserDetailsResponse>

    /**
     * All three arguments are non-null, so every parameter is always sent; an empty search string
     * still goes out as search_string with an empty value.
     */
    @GET("doctor")
    fun searchDoctor(
        @Query("search_string") searchString: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<DoctorResponse>

    /**
     * Hits the same doctor path as searchDoctor but filters by name and city instead of
     * search_string; all four parameters are always sent.
     */
    @GET("doctor")
    fun getDoctorsList(
        @Query("name") name: String,
        @Query("city") city: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<DoctorResponse>

    @POST("doctor")
    fun addDoctor(
        @Body addDoctor: AddDoctor
    ): Observable<AddDoctorResponse>

    /**
     * Speciality pages are parsed into the same DoctorResponse type as the doctor lists.
     */
    @GET("doctor/speciality")
    fun getDoctorSpecialities(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<DoctorResponse>

    /**
     * A null patientType drops the patient_type parameter, while patient_id is always sent.
     */
    @GET("patient-documents")
    fun getPatientDocuments(
        @Query("patient_id") patientId: String,
        @Query("patient_type") patientType: Int?
    ): Observable<PatientDocumentResponse>

    /**
     * Same path as getOrderHistoryList; this variant sends no type parameter.
     */
    @GET("orderHistory")
    fun getOrderHistory(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("date") date: String
    ): Observable<OrderHistoryResponse>

    /**
     * Adds the type parameter to the getOrderHistory query, so the server can filter history by
     * it.
     */
    @GET("orderHistory")
    fun getOrderHistoryList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("date") date: String,
        @Query("type") type: String
    ): Observable<OrderHistoryResponse>

    /**
     * Starts the Paytm flow; the reply is parsed into PaytmQrcodeResponse, and the order is
     * checked afterwards through paytmOrderVerify.
     */
    @POST("paytm/order-create")
    fun createBarcodePaytmOrder(
        @Body paytmRequest: PaytmRequest
    ): Observable<PaytmQrcodeResponse>

    @POST("paytm/order-verify")
    fun paytmOrderVerify(
        @Body barcodeVerifyRequest: PaytmOrderVerifyRequest
    ): Observable<PaytmPaymentResponse>

    /**
     * Both methods post the same OrderPaymentRequest to the same "order-payment" path, but this
     * one reads only the BaseResponse shape.
     */
    @POST("order-payment")
    fun payForOrder(
        @Body paymentRequest: OrderPaymentRequest
    ): Observable<BaseResponse>

    @POST("order-payment")
    fun orderPayment(
        @Body orderPaymentRequest: OrderPaymentRequest
    ): Observable<OrderPaymentResponse>

    @GET
    fun getDistance(
        @Url urlString: String
    ): Observable<Response<ResponseBody>>

    /**
     * Works like getDistance: the caller supplies the full address and gets back an unparsed
     * ResponseBody together with the status.
     */
    @GET
    fun getAddressFromLatLng(
        @Url urlString: String
    ): Observable<Response<ResponseBody>>

    /**
     * A null emergency argument drops is_emergency from the query; city_id, date and phlebo_id are
     * always sent.
     */
    @GET("slots-availability")
    fun getSlots(
        @Query("city_id") cityId: String,
        @Query("date") date: String,
        @Query("phlebo_id") phleboId: String,
        @Query("is_emergency") emergency: Int?
    ): Observable<GetSlotResponse>

    /**
     * Uses the same slots-availability path as getSlots but with POST and a JSON body, so the
     * server tells the two apart by verb.
     */
    @POST("slots-availability")
    fun getSlotsAvailable(
        @Body slotAvailableRequest: SlotAvailableRequest
    ): Observable<GetSlotResponse>


    /**
     * size comes before page here, and both are Int, so the compiler cannot catch swapped
     * arguments. A null package, age or gender drops that parameter, while search_string and
     * invoice_account are always sent.
     */
    @GET("test/city")
    fun getTests(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("city_id") citiId: String,
        @Query("package") getPackageTest: Int?,
        @Query("age") age: Int?,
        @Query("gender") gender: Int?,
        @Query("search_string") test: String,
        @Query("invoice_account") inVoiceAccount: String
    ): Observable<GetTestsResponse>

    /**
     * item_id takes a single String, so any list of ids has to be joined into one value by the
     * caller; a null invoice account drops that parameter.
     */
    @GET("test/city")
    fun getTestByItemId(
        @Query("city_id") citiId: String,
        @Query("invoice_account") inVoiceAccount: String?,
        @Query("item_id") itemIdStrings: String
    ): Observable<GetTestsResponse>

    /**
     * Posts the whole CreateOrderRequest as the JSON body.
     */
    @POST("order")
    fun createOrder(
        @Body createOrderRequest: CreateOrderRequest
    ): Observable<CreateOrderResponse>

    /**
     * POST with no body, so Retrofit sends an empty request body; a null number drops the
     * patient_mobile_number parameter.
     */
    @POST("call-patient")
    fun callPatient(
        @Query("patient_mobile_number") mobileNumber: String?
    ): Observable<CallPatientResponse>

    /**
     * The ledgerAccount argument is sent as patient_id. Every parameter except city_id is nullable
     * and left out when null.
     */
    @GET("test/recommendations")
    fun getRecommendedTests(
        @Query("city_id") cityId: String,
        @Query("patient_id") ledgerAccount: String?,
        @Query("age") age: Int?,
        @Query("gender") gender: Int?,
        @Query("invoice_account") invoiceAccount: String?
    ): Observable<GetTestsResponse>

    /**
     * Unlike getTests, this sends city_code, filled from the argument named test, and the package
     * flag is non-null so it is always present.
     */
    @GET("test/city")
    fun getPackages(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("city_code") test: String,
        @Query("package") getPackageTest: Int
    ): Observable<GetTestsResponse>

    /**
     * The order id is inserted into the path URL-encoded, and the reply is parsed only as
     * BaseResponse.
     */
    @PUT("task/cancel/{order_id}")
    fun cancelOrder(
        @Path("order_id") orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): Observable<BaseResponse>

    /**
     * Takes the order id as an Int, while most other path ids in this interface are Strings.
     */
    @PUT("order/modify/{order_id}")
    fun modifyOrder(
        @Path("order_id") orderId: Int,
        @Body modifyOrderRequest: ModifyOrderRequest
    ): Observable<BaseResponse>

    /**
     * A null status drops the status filter, so tasks come back unfiltered by status.
     */
    @GET("task")
    fun getTaskList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("date") date: String,
        @Query("status") status: Int?
    ): Observable<TaskListResponse>

    /**
     * The only method returning Single: it emits one value or one error and then ends.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<NotificationResponse>

    /**
     * POST with only a path id and no body, so Retrofit sends an empty request body.
     */
    @POST("task/delay/notify/{id}")
    fun notifyUserAboutDelay(
        @Path("id") taskId: String
    ): Observable<BaseResponse>

    @GET("leaderboard")
    fun getLeaderBoard(): Observable<LeaderBoardResponse>

    /**
     * Both dates are sent as given, so their format is set entirely by the caller.
     */
    @GET("account")
    fun getAccount(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ManageAccountResponse>

    /**
     * latitude and longitude are dropped independently when null; city and search_string are
     * always sent.
     */
    @GET("homecollection/lab")
    fun getLabList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("city") city: String,
        @Query("search_string") searchString: String
    ): Observable<LabListResponse>

    /**
     * The trailing slash stays in the request URL, so the request is sent to lab/change/ and not
     * lab/change.
     */
    @PUT("lab/change/")
    fun changeLab(
        @Body labChangeRequest: LabChangeRequest
    ): Observable<LabChangeRespose>

    @GET("dcp/available-test")
    fun getAvailableDcpTestsList(
        @Query("patient_id") patientId: String
    ): Observable<GetAvailableTestsResponse>

    /**
     * Sends panel_code and parses the reply into GetEarnedTestsResponse, while
     * getAvailableDcpTestsList uses GetAvailableTestsResponse.
     */
    @GET("dcp/panel-details")
    fun getDcpPanelDetails(
        @Query("panel_code") panelCode: String
    ): Observable<GetEarnedTestsResponse>

    /**
     * is_active, is_ecommerce and city_id are dropped when null; page, size and data_area_id are
     * always sent.
     */
    @GET("corporate")
    fun getCorporateData(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("is_active") isActive: Int?,
        @Query("is_ecommerce") ecommerce: Int?,
        @Query("data_area_id") dataAreaId: String,
        @Query("city_id") cityId: Int?
    ): Observable<CorporateResponse>

    @GET("city-locality")
    fun getLocalityList(
        @Query("city_name") cityName: String,
        @Query("state_name") stateName: String,
        @Query("locality_search_string") searchString: String
    ): Observable<LocalityListResponse>

    /**
     * PUT to order/{id}; getOrderSummary reads the same path with GET.
     */
    @PUT("order/{id}")
    fun updateTask(
        @Path("id") orderId: String,
        @Body updateOrderRequest: UpdateTaskRequest
    ): Observable<UpdateTaskResponse>

    /**
     * encoded = true means the path value is not URL-encoded again, so it must already be encoded.
     * The parts are added in array order, and Retrofit skips null entries instead of failing.
     */
    @Multipart
    @POST("upload")
    fun uploadTestDocument(
        @Query("path", encoded = true) phoneType: String,
        @Part data: Array<MultipartBody.Part?>
    ): Observable<UploadDocumentResponse>

    @GET("material")
    fun getMaterialDetails(
    ): Observable<MaterialDetailsResponse>

    /**
     * POST with no body, so Retrofit sends an empty request body. The same material/request path
     * with GET is getPhleboRequestedMaterial.
     */
    @POST("material/request")
    fun getMaterialNewRequest(
    ): Observable<MaterialNewRequestResponse>

    @GET("material/request")
    fun getPhleboRequestedMaterial(
    ): Observable<PhleboRequestedMaterialResponse>

    @GET("version-check")
    fun getVersionCheck(
    ): Observable<VersionResponse>


    /**
     * No argument carries a credential, so the request holds only what the HTTP client adds.
     */
    @GET("phlebo/refresh-token")
    fun getRefreshToken(
    ): Observable<RefreshTokenResponse>

    /**
     * This overload sends no page or size, unlike the paged getLeaveList below.
     */
    @GET("leave")
    fun getLeaveList(
    ): Observable<LeaveHistoryResponse>

    @GET("leave")
    fun getLeaveList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<LeaveHistoryResponse>

    @POST("leave")
    fun applyForLeave(
        @Body applyRequest: LeaveApplyRequest
    ): Observable<LeaveApplyResponse>

    /**
     * Wallet calls share the wallet/ prefix: apply, order-create, amount, cancel and remove; the
     * OTP resend sits under otp/resend instead.
     */
    @POST("wallet/apply")
    fun walletApply(
        @Body walletApplyRequest: WalletApplyRequest
    ): Observable<WalletApplyResponse>

    @GET("payment-methods")
    fun getPaymentMethods(
    ): Observable<PaymentMethodsResponse>

    @POST("wallet/order-create")
    fun walletCreateOrder(
        @Body walletCreateOrderRequest: WalletCreateOrderRequest
    ): Observable<WalletCreateOrderResponse>

    @POST("wallet/amount")
    fun walletAmount(
        @Body walletAmountRequest: WalletAmountRequest
    ): Observable<WalletAmountResponse>

    /**
     * The JusPay calls resend, verify and create each post their own request type to a
     * juspay/order-* path.
     */
    @POST("juspay/order-resend")
    fun resendOrder(
        @Body resendOrderRequest: ResendOrderRequest
    ): Observable<ResendOrderResponse>

    @POST("juspay/order-verify")
    fun verifyOrder(
        @Body verifyOrderRequest: VerifyOrderRequest
    ): Observable<VerifyOrderResponse>

    @POST("juspay/order-create")
    fun createJusPayOrder(
        @Body orderCreateOrderRequest: CreateOrderPaymentRequest
    ): Observable<CreateOrderPaymentResponse>

    /**
     * The PhonePe calls create, verify and resend each post their own request type to a
     * phonepe/order-* path.
     */
    @POST("phonepe/order-create")
    fun phonePeCreate(
        @Body phonePeCreateRequest: PhonePeCreateRequest
    ): Observable<PhonePeCreateResponse>

    @POST("phonepe/order-verify")
    fun phonePeVerify(
        @Body phonePeVerifyRequest: PhonePeVerifyRequest
    ): Observable<PhonePeVerifyResponse>


    @POST("phonepe/order-resend")
    fun phonePeResend(
        @Body phonePeResendRequest: PhonePeResendRequest
    ): Observable<PhonePeResendResponse>

    /**
     * Posts to otp/resend, not under wallet/, and parses only BaseResponse.
     */
    @POST("otp/resend")
    fun resendWalletOtp(
        @Body resendRequest: ResendWalletOtpRequest
    ): Observable<BaseResponse>

    @POST("wallet/cancel")
    fun cancelWallet(
        @Body cancelRequest: CancelWalletRequest
    ): Observable<BaseResponse>

    @POST("wallet/remove")
    fun walletRemoveOrder(
        @Body removeRequest: RemoveWalletRequest
    ): Observable<RemoveWalletResponse>

    /**
     * A null page or size drops that parameter, while order_id is always sent.
     */
    @GET("discount-group")
    fun getDiscountGroup(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("order_id") orderId: String
    ): Observable<DiscountGroupResponse>

    @POST("patient")
    fun patientRegistration(
        @Body patientRegistrationRequest: PatientRegistrationRequest
    ): Observable<PatientRegistrationResponse>

    /**
     * Parses the reply into the same PatientRegistrationResponse type that patientRegistration
     * uses.
     */
    @POST("patient/update")
    fun updatePatient(
        @Body patientRegistrationRequest: UpdatePatientRequest
    ): Observable<PatientRegistrationResponse>

    /**
     * Search filters travel in a POST body rather than in query parameters.
     */
    @POST("patient/list")
    fun patientSearch(
        @Body patientSearchRequest: PatientSearchRequest
    ): Observable<PatientSearchResponse>

    @POST("change-patient-type")
    fun changePatientType(
        @Body patientChangeRequest: PatientChangeRequest
    ): Observable<PatientChangeResponse>

    @POST("coupon/apply")
    fun patientTypeCouponApply(
        @Body patientTypeCouponApplyRequest: PatientTypeApplyCouponRequest
    ): Observable<PatientTypeApplyCouponResponse>

    /**
     * Same discounts path and request type as lplPatientTypeDiscount; only the type the reply is
     * parsed into differs.
     */
    @POST("discounts")
    fun patientTypeDiscount(
        @Body patientTypeDiscountRequest: PatientTypeDiscountRequest
    ): Observable<PatientTypeDiscountResponse>

    @POST("discounts")
    fun lplPatientTypeDiscount(
        @Body patientTypeDiscountRequest: PatientTypeDiscountRequest
    ): Observable<LplDiscountResponse>

    /**
     * Pairs with patientTypeCouponApply: a separate path and its own request type.
     */
    @POST("coupon/remove")
    fun patientTypeCouponRemove(
        @Body patientTypeCouponRemoveRequest: PatientTypeRemoveCouponRequest
    ): Observable<PatientTypeRemoveCouponResponse>

    /**
     * The id goes into order/rsr/{id} and the RSR changes go in the body.
     */
    @PUT("order/rsr/{id}")
    fun updateRSROrder(
        @Path("id") orderId: String,
        @Body order: RSRUpdateOrderRequest
    ): Observable<RSRUpdateOrderResponse>

    /**
     * The argument named orderId fills the task_id path segment. rescheduleOrderSlot sends the
     * same body type by POST with no id in the path.
     */
    @PUT("task/reschedule/{task_id}")
    fun rescheduleOrder(
        @Path("task_id") orderId: String,
        @Body updateOrderStatusRequest: RescheduleOrderRequestBody
    ): Observable<BaseResponse>

    /**
     * No path id, so whatever identifies the task has to be inside the body.
     */
    @POST("task/reschedule")
    fun rescheduleOrderSlot(
        @Body updateOrderStatusRequest: RescheduleOrderRequestBody
    ): Observable<BaseResponse>

    /**
     * Same task path as getTaskList, but selects by the task_id query, filled from orderId, and
     * parses into the list type TaskListResponse.
     */
    @GET("task")
    fun getTask(
        @Query("task_id") orderId: String
    ): Observable<TaskListResponse>

    /**
     * Apply and remove post the same OtherDiscountRequest type to discount/apply and
     * discount/remove.
     */
    @POST("discount/apply")
    fun applyOtherTypeDiscount(
        @Body otherDiscountRequest: OtherDiscountRequest
    ): Observable<OtherDiscountResponse>

    @POST("discount/remove")
    fun removeOtherTypeDiscount(
        @Body otherDiscountRequest: OtherDiscountRequest
    ): Observable<OtherDiscountRemoveResponse>

    @POST("user/push-token")
    fun postFirebaseToken(
        @Body tokenRequest: PushTokenRequest
    ): Observable<BaseResponse>

    /**
     * Blocking is a POST that returns BlockSlotResponse, while unBlockSlot is a PUT that returns
     * only BaseResponse.
     */
    @POST("block-slots")
    fun blockSlot(
        @Body blockSlotRequest: BlockSlotRequest
    ): Observable<BlockSlotResponse>

    @PUT("unblock-slots")
    fun unBlockSlot(
        @Body unblockRequest: UnBlockRequest
    ): Observable<BaseResponse>

    /**
     * The body comes first and the Int path id second, so callers must pass arguments in that
     * order.
     */
    @PUT("leave/status/{id}")
    fun revokeLeave(
        @Body revokeRequest: LeaveRevokeRequest,
        @Path("id") id: Int
    ): Observable<LeaveRevokeResponse>

    @GET("test/multi-tables")
    fun getWellnessTestList(
        @Query("city_id") cityId: String
    ): Observable<WellnessTestsResponse>

    @POST("drop-task")
    fun createDropTask(
        @Body request: CreateDropRequest
    ): Observable<CreateDropResponse>

    /**
     * Pages through addresses of one patient; all three parameters are always sent.
     */
    @GET("patient/address")
    fun getExistingPatientAddress(
        @Query("patient_id") patientId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<PatientAddressResponse>

    @POST("validate-employee")
    fun validateEmployee(
        @Body validateRequest: ValidateEmployeeRequest
    ): Observable<BaseResponse>

    @POST("chat/send-message")
    fun postChat(
        @Body sendChatRequest: SendChatRequest
    ): Observable<SendChatResponse>

    /**
     * page, size and timestamp are dropped when null, while sequence and receiver_id are always
     * sent.
     */
    @GET("chat")
    fun getChatMessages(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("timestamp") timestamp: Long?,
        @Query("sequence") sequence: String,
        @Query("receiver_id") receiverId: String
    ): Observable<ChatListResponse>

    /**
     * Like revokeLeave, the body is the first argument and the path id the second.
     */
    @PUT("collect-samples/{id}")
    fun collectSamples(
        @Body samples: CollectSamplesRequest,
        @Path("id") orderId: String
    ): Observable<CollectSamplesResponse>

    /**
     * Posts the lab number for checking; only BaseResponse is read back.
     */
    @POST("validateLabNumber")
    fun validateLabNumber(
        @Body labRequest: ValidateLabRequest
    ): Observable<BaseResponse>


    @GET("phlebo/base-lab")
    fun getBaseLabForDrop(): Observable<GetBaseLabResponse>


    @GET("city")
    fun getCityList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<CityResponse>

    @GET("state")
    fun getStateList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<StateResponse>

    @GET("phlebo/stats")
    fun getPhleboPerformanceStats(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<PhleboPerformanceResponse>

    /**
     * Same batch-lab path as updateBatchLabId: GET lists batch labs by city_id and state_id, and
     * POST sends an update body.
     */
    @GET("batch-lab")
    fun getBatchLabs(
        @Query("city_id") cityId: String,
        @Query("state_id") stateId: String
    ): Observable<BatchLabResponse>

    @POST("batch-lab")
    fun updateBatchLabId(
        @Body request: UpdateBatchLabRequest
    ): Observable<BaseResponse>

    /**
     * Cash and card payments post to separate paths, each with its own request and response types.
     */
    @POST("cash-payment")
    fun cashPayment(
        @Body cashPaymentRequest: CashPaymentRequest
    ): Observable<CashPaymentResponse>

    @POST("card-payment")
    fun cardPayment(
        @Body cardPaymentRequest: CardPaymentRequest
    ): Observable<CardPaymentResponse>

    @GET("franchise")
    fun getFranchiseAllowed(): Observable<FranchiseResponse>

    /**
     * PUT to task/status/{order_id}, URL-encoded; only BaseResponse is parsed.
     */
    @PUT("task/status/{order_id}")
    fun updateOrderStatus(
        @Path("order_id") orderId: String,
        @Body updateOrderStatusRequest: UpdateOrderStatusRequest
    ): Observable<BaseResponse>

    /**
     * Both the OTP request and its validation parse into CorporateOtpResponse, under the otp and
     * otp/validate paths.
     */
    @POST("otp")
    fun requestCorporateOtp(
        @Body corporateOtpRequest: CorporateOtpRequest
    ): Observable<CorporateOtpResponse>

    @POST("otp/validate")
    fun validateOtp(
        @Body corporateOtpRequest: CorporateValidationRequest
    ): Observable<CorporateOtpResponse>

    @POST("order/validate-child-order-creation")
    fun validateChildOrder(
        @Body childOrderRequest: ChildOrderRequest
    ): Observable<BaseResponse>


    /**
     * POST to order-cancel with the id in the body, while cancelOrder uses PUT on
     * task/cancel/{order_id}.
     */
    @POST("order-cancel")
    fun orderCancel(
        @Body orderCancelRequest: OrderCancelRequest
    ): Observable<BaseResponse>

    @POST("corporate/validate")
    fun validateCorporateAndSendOtp(
        @Body validateRequest: CorporateOtpValidation
    ): Observable<BaseResponse>

    @POST("order/documents/delete")
    fun deleteDocuments(
        @Body deleteDocumentRequest: DeleteDocumentRequest
    ): Observable<DeleteDocumentResponse>

    /**
     * PUT with the order id in the path; deleting documents is a separate POST with the id in its
     * body.
     */
    @PUT("order/documents/{order_id}")
    fun uploadOrderHistoryTestDocuments(
        @Path("order_id") orderId: String,
        @Body uploadDocumentRequest: OrderHistoryUploadDocumentsRequest
    ): Observable<com.peldevex.phlebo.network.response.order.orderHistory.uploadDocuments.OrderHistoryUploadDocumentsResponse>

    @GET("order/{id}")
    fun getOrderSummary(
        @Path("id") orderId: String
    ): Observable<OrderSummaryResponse>

    /**
     * The argument named orderId fills the labno path segment.
     */
    @GET("order/labnumber/{labno}")
    fun getOrderDetailsForLabNumber(
        @Path("labno") orderId: String
    ): Observable<OrderLabNumberResponse>

    @POST("phlebo/temperature")
    fun checkPhleboTemperature(
        @Body request: TemperatureRequest
    ): Observable<BaseResponse>

    /**
     * Same phlebo-emergency-slots path as getEmergencySlotsRequestList: POST submits a request
     * body, and GET pages through the submitted list.
     */
    @POST("phlebo-emergency-slots")
    fun submitEmergencySlots(
        @Body request: EmergencySlotSubmitRequest
    ): Observable<EmergencySlotSubmitResponse>

    @GET("phlebo-emergency-slots")
    fun getEmergencySlotsRequestList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<EmergencySlotRequestListResponse>


}
