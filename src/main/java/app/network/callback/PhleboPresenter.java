/*
 * Serves one ResponseListener by making HTTP calls through Retrofit ApiService instances and
 * queries on PhleboDatabase, then handing each result back together with the request code the
 * caller supplied. Each network method first makes sure the shared ApiService for its backend
 * exists in a static NetworkService field, building it on first use. It then subscribes an
 * observer that forwards a parsed response to onSuccess or an ErrorResponse to onError. Database
 * methods run their query on the RxJava io scheduler and deliver the result on the Android main
 * thread through view2. Static methods ending in $default pick default arguments from bits of a
 * mask and then issue the same kind of call.
 */
package app.network.callback;

import android.content.Context;

import com.peldevex.phlebo.database.CityDao;
import com.peldevex.phlebo.database.CityEntity;
import com.peldevex.phlebo.database.ConfigDAO;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.database.PhleboDatabase;
import com.peldevex.phlebo.database.StateDao;
import com.peldevex.phlebo.database.StateEntity;
import com.peldevex.phlebo.location.LplLocationService;
import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.network.request.PatientTypeDiscountRequest;
import com.peldevex.phlebo.network.request.chat.SendChatRequest;
import com.peldevex.phlebo.network.request.corporate.validation.CorporateValidationRequest;
import com.peldevex.phlebo.network.request.coupon.PatientTypeRemoveCouponRequest;
import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.request.login.LoginRequest;
import com.peldevex.phlebo.network.request.order.cancel.CancelOrderRequest;
import com.peldevex.phlebo.network.request.order.create.CreateOrderRequest;
import com.peldevex.phlebo.network.request.order.payment.OrderPaymentRequest;
import com.peldevex.phlebo.network.request.order.status.UpdateOrderStatusRequest;
import com.peldevex.phlebo.network.request.order.updateorder.UpdateTaskRequest;
import com.peldevex.phlebo.network.request.otp.corporate.validation.CorporateOtpValidation;
import com.peldevex.phlebo.network.request.otp.send.OTPSendRequest;
import com.peldevex.phlebo.network.request.patient.change.PatientChangeRequest;
import com.peldevex.phlebo.network.request.patient.search.PatientSearchRequest;
import com.peldevex.phlebo.network.request.patient.update.UpdatePatientRequest;
import com.peldevex.phlebo.network.request.payment.wallet.amount.WalletAmountRequest;
import com.peldevex.phlebo.network.request.payment.wallet.cancel.CancelWalletRequest;
import com.peldevex.phlebo.network.request.payment.wallet.remove.RemoveWalletRequest;
import com.peldevex.phlebo.network.request.slot.BlockSlotRequest;
import com.peldevex.phlebo.network.request.slot.UnBlockRequest;
import com.peldevex.phlebo.network.request.slot.available.SlotAvailableRequest;
import com.peldevex.phlebo.network.response.BaseResponse;
import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.chat.SendChatResponse;
import com.peldevex.phlebo.network.response.city.CityResponse;
import com.peldevex.phlebo.network.response.collectSamples.upload.UploadDocumentResponse;
import com.peldevex.phlebo.network.response.corporate.validation.CorporateOtpResponse;
import com.peldevex.phlebo.network.response.coupon.PatientTypeRemoveCouponResponse;
import com.peldevex.phlebo.network.response.dcp.earned.GetEarnedTestsResponse;
import com.peldevex.phlebo.network.response.discount.LplDiscountResponse;
import com.peldevex.phlebo.network.response.discount.discountGroup.DiscountGroupResponse;
import com.peldevex.phlebo.network.response.discount.otherDiscount.OtherDiscountRemoveResponse;
import com.peldevex.phlebo.network.response.doctor.DoctorResponse;
import com.peldevex.phlebo.network.response.franchisee.FranchiseResponse;
import com.peldevex.phlebo.network.response.login.loginMobile.LoginResponse;
import com.peldevex.phlebo.network.response.order.CreateOrderResponse;
import com.peldevex.phlebo.network.response.order.OrderHistoryResponse.OrderHistoryResponse;
import com.peldevex.phlebo.network.response.order.payment.OrderPaymentResponse;
import com.peldevex.phlebo.network.response.orderSummary.OrderSummaryResponse;
import com.peldevex.phlebo.network.response.otp.send.OTPSendResponse;
import com.peldevex.phlebo.network.response.patient.PatientSearchResponse;
import com.peldevex.phlebo.network.response.patient.change.PatientChangeResponse;
import com.peldevex.phlebo.network.response.patient.docs.PatientDocumentResponse;
import com.peldevex.phlebo.network.response.patient.registration.PatientRegistrationResponse;
import com.peldevex.phlebo.network.response.payment.wallet.amount.WalletAmountResponse;
import com.peldevex.phlebo.network.response.payment.wallet.remove.RemoveWalletResponse;
import com.peldevex.phlebo.network.response.slots.GetSlotResponse;
import com.peldevex.phlebo.network.response.slots.blockSlot.BlockSlotResponse;
import com.peldevex.phlebo.network.response.state.StateResponse;
import com.peldevex.phlebo.network.response.task.TaskListResponse;
import com.peldevex.phlebo.network.response.task.update.UpdateTaskResponse;
import com.peldevex.phlebo.network.response.tests.GetTestsResponse;
import com.peldevex.phlebo.network.response.tests.wellness.WellnessTestsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.prefs.DateHelper;
import app.prefs.PreferenceStore;
import app.util.AppTextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ListResultConsumer;

/**
 * Every method is fire-and-forget: it returns at once, and results reach the listener later
 * through the observers and consumers it subscribes. The same presenter can run many requests at a
 * time, because each observer captures its own request code. The listener uses that code to tell
 * the replies apart.
 */
public final class PhleboPresenter extends Presenter<ResponseListener> {
    /**
     * Second reference to the listener passed to the constructor. Database consumers read this
     * field, while network observers read the inherited view field. Both start as the same object,
     * so a screen gets database and network replies through one listener.
     */
    public ResponseListener view2;
    /**
     * Used only to open PhleboDatabase.Companion.getInstance for the database queries. The network
     * methods never read it.
     */
    public Context context;

    /**
     * Both arguments are required. The listener is stored twice, in view and in view2, so that
     * either path can reach it.
     */
    public PhleboPresenter(ResponseListener mainView, Context context) {
        // checkNotNullParameter throws before any field is assigned, so a presenter is never left
        // half built with a null listener.
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(context, "context");
        // view belongs to the Presenter base class. Every onSuccess and onFailure below reads it
        // again at callback time instead of capturing it now.
        this.view = mainView;
        this.view2 = mainView;
        this.context = context;
    }

    // Each set bit of mask marks an argument that is left at its default value.
    public static void loadLabs$default(PhleboPresenter presenter, int page, int pageSize, Double latitude, Double longitude, String city, String query, int requestCode, int mask) {
        // Bits are tested one per argument, in parameter order from 0x1 to 0x40. For example, mask
        // 0x3 means page 1 with 20 rows, while the caller's coordinates, city, query and code are
        // kept.
        if ((mask & 1) != 0) {
            page = 1;
        }
        // Bit 0x2 replaces the page size with 20. Without that bit, pageSize is sent exactly as
        // given, including zero or a negative value.
        int size = (mask & 2) != 0 ? 20 : pageSize;
        // Latitude and longitude are defaulted by separate bits, 0x4 and 0x8, so a caller can fix
        // one coordinate and let the other default.
        Double lat = (mask & 4) != 0 ? Double.valueOf(17.385) : latitude;
        Double lng = (mask & 8) != 0 ? Double.valueOf(78.4867) : longitude;
        // Bit 0x10 sends the lower-case default city name in place of the city argument.
        String cityName = (mask & 0x10) != 0 ? "hyderabad" : city;
        // Bit 0x20 sends a null query, not an empty string, so the request carries no search text.
        String search = (mask & 0x20) != 0 ? null : query;
        // Bit 0x40 turns the request code into -1. Listeners that see -1 received a call in which
        // no code was given.
        int code = (mask & 0x40) != 0 ? -1 : requestCode;
        // Fails with NullPointerException when presenter is null, before any client is built or
        // any request is made.
        Objects.requireNonNull(presenter);
        // phleboApi is a static field shared by every presenter. The first call that finds it null
        // builds it, and every later call in the process reuses the same instance with these same
        // timeouts.
        if (NetworkService.phleboApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect timeout of 60 seconds and read timeout of 30 seconds. These are set on the
            // builder before it goes to AppTextUtils.buildOkHttpClient.
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            // Registers the Gson converter so JSON bodies are parsed into the response classes,
            // then creates the ApiService proxy and stores it in the shared field.
            NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService phleboApi = NetworkService.phleboApi;
        // Throws NullPointerException if the shared field is still null at this point, instead of
        // failing later inside the call.
        Intrinsics.checkNotNull(phleboApi);
        // The observer is given the presenter and the request code chosen above. That is how the
        // reply gets back to this presenter's listener with the right code.
        presenter.subscribe(phleboApi.getLabList(page, size, lat, lng, cityName, search), new LabListObserver(presenter, code));
    }

    /**
     * Uses the master service. cityName and stateName must be non-null, while query may be null
     * and is sent as given.
     */
    public static void loadLocalities$default(PhleboPresenter presenter, String cityName, String stateName, String query, int requestCode, int mask) {
        // A null presenter fails here, before the name checks and before any client is built.
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        Intrinsics.checkNotNullParameter(stateName, "stateName");
        // masterApi is shared by every master-service method in this class. Whichever of them runs
        // first builds it.
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // LocalityListObserver receives the presenter and the raw request code, so no default is
        // applied to it in this method.
        presenter.subscribe(masterApi.getLocalityList(cityName, stateName, query), new LocalityListObserver(presenter, requestCode));
    }

    /**
     * Only bits 0x10 (filterId becomes null) and 0x40 (code becomes -1) are read. page, pageSize,
     * cityId and option are used exactly as passed.
     */
    public static void loadLocationsByCity$default(PhleboPresenter presenter, int page, int pageSize, String cityId, String query, Integer filterId, int option, int requestCode, int mask) {
        // Bit 0x10 clears the filter. A null filter is then sent in the sixth slot of getTests.
        Integer filter = (mask & 0x10) != 0 ? null : filterId;
        int code = (mask & 0x40) != 0 ? -1 : requestCode;
        Objects.requireNonNull(presenter);
        // cityId is required. A null here throws before the shared client is touched.
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // The getTests slots are filled as page, size, cityId, option, null, filter, null, null.
        // The results go to CityLocationsObserver under the resolved code.
        presenter.subscribe(masterApi.getTests(page, pageSize, cityId, option, null, filter, null, null), new CityLocationsObserver(presenter, code));
    }

    /**
     * Bit 0x4 is the only default this method reads, and it turns the request code into -1. Both
     * dates are required.
     */
    public static void loadPerformanceStats$default(PhleboPresenter presenter, String fromDate, String toDate, int requestCode, int mask) {
        if ((mask & 4) != 0) {
            requestCode = -1;
        }
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        DateHelper dateHelper = DateHelper.INSTANCE;
        // Each date is rewritten from day-month-year with dashes to year-month-day with dashes
        // before it is sent. Callers therefore pass the dd-MM-yyyy form that appears on screen.
        String from = dateHelper.convertDateFormat("dd-MM-yyyy", "yyyy-MM-dd", fromDate);
        String to = dateHelper.convertDateFormat("dd-MM-yyyy", "yyyy-MM-dd", toDate);
        // Uses the shared order-service client, built here if this is the first order-service
        // call.
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The converted dates are sent, not the caller's strings, and the result goes to
        // PerformanceStatsObserver.
        presenter.subscribe(orderApi.getPhleboPerformanceStats(from, to), new PerformanceStatsObserver(presenter, requestCode));
    }

    /**
     * Only bits 0x40 (filterId becomes null) and 0x100 (code becomes -1) are read. The other
     * arguments go through as passed.
     */
    public static void loadTests$default(PhleboPresenter presenter, int page, int pageSize, String cityId, String query, Integer parentId, Integer groupId, Integer filterId, String tag, int requestCode, int mask) {
        Integer filter = (mask & 0x40) != 0 ? null : filterId;
        int code = (mask & 0x100) != 0 ? -1 : requestCode;
        Objects.requireNonNull(presenter);
        // cityId must be non-null. The remaining arguments are not checked.
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // The getTests slots are page, size, cityId, filter, null, null, query, null. This is a
        // different slot layout from the locations call, so each caller's filter lands in a
        // different position.
        presenter.subscribe(masterApi.getTests(page, pageSize, cityId, filter, null, null, query, null), new TestListObserver(presenter, code));
    }

    /**
     * Bit 0x4 turns the request code into -1. cityId and stateId are both required and are sent as
     * given to the master service.
     */
    public static void loadBatchLabs$default(PhleboPresenter presenter, String cityId, String stateId, int requestCode, int mask) {
        if ((mask & 4) != 0) {
            requestCode = -1;
        }
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(stateId, "stateId");
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // BatchLabsObserver carries the resolved code back with the batch lab list.
        presenter.subscribe(masterApi.getBatchLabs(cityId, stateId), new BatchLabsObserver(presenter, requestCode));
    }

    /**
     * Bit 0x10 clears the chat filter and bit 0x20 turns the code into -1. page, pageSize,
     * timestamp and sender are boxed values that may be null and are sent unchanged.
     */
    public static void loadChatMessages$default(PhleboPresenter presenter, Integer page, Integer pageSize, Long timestamp, String sender, String filter, int requestCode, int mask) {
        String chatFilter = (mask & 0x10) != 0 ? null : filter;
        int code = (mask & 0x20) != 0 ? -1 : requestCode;
        Objects.requireNonNull(presenter);
        // hcApi is the shared client for the hc service. postChat builds and uses the same
        // instance.
        if (NetworkService.hcApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://hc-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.hcApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService hcApi = NetworkService.hcApi;
        Intrinsics.checkNotNull(hcApi);
        // ChatMessagesObserver receives the resolved code, so a paged reload can be told apart
        // from the first load by its code.
        presenter.subscribe(hcApi.getChatMessages(page, pageSize, timestamp, sender, chatFilter), new ChatMessagesObserver(presenter, code));
    }

    /**
     * Bit 0x1 sets the page to 1, 0x2 the size to 50, 0x10 clears the search text and 0x20 sets
     * the request code to -1. corporateStatus is 1 when bit 0x4 is set and status otherwise.
     * With mask 0x7 the call asks for page 1 with 50 rows and status 1.
     */
    public static void loadCorporateData$default(PhleboPresenter presenter, int page, int pageSize, Integer status, Integer type, String search, int requestCode, int mask) {
        // Bit 0x8 is never tested, so type is always forwarded as given.
        int pageNumber = (mask & 1) != 0 ? 1 : page;
        int size = (mask & 2) != 0 ? 50 : pageSize;
        Integer corporateStatus = (mask & 4) != 0 ? Integer.valueOf(1) : status;
        String searchText = (mask & 0x10) != 0 ? null : search;
        if ((mask & 0x20) != 0) {
            requestCode = -1;
        }
        Objects.requireNonNull(presenter);
        // PreferenceStore.instance is created on first use with a null argument and written back.
        // Later reads anywhere in the process then share that instance.
        PreferenceStore store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(null);
        }
        PreferenceStore.instance = store;
        Intrinsics.checkNotNull(store);
        // The city id comes from stored preferences, not from the arguments. A change of city made
        // elsewhere therefore affects the next corporate query.
        String cityId = store.getString("cityId");
        // Uses the shared patient-service client, building it with the usual timeouts if it does
        // not exist yet.
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        // An empty stored cityId sends null. A non-empty one must parse as an int, so "42" is sent
        // as 42, while a non-numeric value throws NumberFormatException here and nothing is
        // subscribed.
        presenter.subscribe(patientApi.getCorporateData(pageNumber, size, corporateStatus, type, searchText,
                cityId.length() > 0 ? Integer.valueOf(Integer.parseInt(cityId)) : null), new CorporateDataObserver(presenter, requestCode));
    }

    /**
     * Reads the corporate list from the local database, not from the network. Bit 0x1 turns the
     * filter into the empty string, which selects the complete list.
     */
    public static void loadCorporates$default(PhleboPresenter presenter, String filter, int requestCode, int mask) {
        if ((mask & 1) != 0) {
            filter = "";
        }
        Objects.requireNonNull(presenter);
        // A null filter throws here. Callers that want everything pass "" or set bit 0x1.
        Intrinsics.checkNotNullParameter(filter, "filter");
        // An empty filter loads the complete list with tag 0. Any other filter is wrapped for a
        // substring LIKE query, so "ab" becomes "%ab%", and the result carries tag 1.
        if (filter.length() == 0) {
            // subscribeOn(io) runs the query off the main thread, and observeOn(mainThread) lets
            // ListResultConsumer update the UI directly.
            PhleboDatabase.Companion.getInstance(presenter.context).corporateDao().getCompleteList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListResultConsumer<>(0, presenter));
        } else {
            PhleboDatabase.Companion.getInstance(presenter.context).corporateDao().getList("%" + filter + "%").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListResultConsumer<>(1, presenter));
        }
    }

	/**
	 * Filters the locality table in the local database. It follows the same split as the corporate
	 * lookup, but the request code is passed on to ListDeliveryConsumer.
	 */
	public final void filterLocalities(String filterStr, int requestCode) {
		Intrinsics.checkNotNullParameter(filterStr, "filterStr");
		// A non-empty filter is wrapped in percent signs for a substring match, so "nag" matches
		// any locality containing "nag". The tag 1 marks the result as a filtered list.
		if (filterStr.length() != 0) {
			PhleboDatabase.Companion.getInstance(this.context).localityDao().getFilteredLocalityList("%" + filterStr + "%").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListDeliveryConsumer<>(1, requestCode, this));
		} else {
			// An empty filter loads the whole locality list with tag 0. The listener can use the
			// tag to tell a reset list from a search result.
			PhleboDatabase.Companion.getInstance(this.context).localityDao().getCompleteLocalityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListDeliveryConsumer<>(0, requestCode, this));
		}
	}

    /**
     * Fetches one page of order history with a fixed page size of 50. The two date strings are
     * sent as given, without the format conversion used for performance stats.
     */
    public final void loadOrderHistory(int page, int requestCode, String startDate, String endDate) {
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The anonymous observer captures requestCode. Overlapping calls with different codes
        // therefore each report under their own code.
        subscribe(orderApi.getOrderHistoryList(page, 50, startDate, endDate), new ResponseObserver<OrderHistoryResponse>() {
            @Override
            public void onSuccess(OrderHistoryResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches one order summary from the order service. orderId must be non-null.
     */
    public final void loadOrderSummary(String orderId, int requestCode) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // On success the summary is passed back with the captured request code. A failure reaches
        // onError without a code.
        subscribe(orderApi.getOrderSummary(orderId), new ResponseObserver<OrderSummaryResponse>() {
            @Override
            public void onSuccess(OrderSummaryResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reads patients stored locally for a phone number, without a network call. The list goes to
     * view2 on the main thread.
     */
    public final void loadPatients(String phoneNumber, final int requestCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // The try block only covers exceptions thrown while the chain is being built and
        // subscribed. Errors raised later by the query do not reach this catch.
        try {
            (PhleboDatabase.Companion.getInstance(this.context).patientListDao().getPatientList(phoneNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    List list = (List) obj;
                    // If no listener is set, the list is discarded.
                    ResponseListener responseListener = view2;
                    if (responseListener != null) {
                        // Throws if the query emits a null list. An empty list is still delivered.
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        responseListener.onSuccess(list, requestCode);
                    }
                }
            });
        } catch (Exception e) {
            String message = AppTextUtils.newBuilderFromString("Error ::: ").append(e.getMessage()).toString();
            Intrinsics.checkNotNullParameter("test", "tag");
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    /**
     * Neither patientId nor type is checked, so either can be null and is sent to the patient
     * service unchanged.
     */
    public final void loadPatientDocuments(String patientId, Integer type, int requestCode) {
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        // On success the document list is passed back under the captured request code.
        subscribe(patientApi.getPatientDocuments(patientId, type), new ResponseObserver<PatientDocumentResponse>() {
            @Override
            public void onSuccess(PatientDocumentResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Pages through states from the master service. Page number and size are sent exactly as
     * given.
     */
    public final void loadStates(int pageNumber, int pageSize, int requestCode) {
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // The StateResponse goes to view with the request code. Failures go to onError.
        subscribe(masterApi.getStateList(pageNumber, pageSize), new ResponseObserver<StateResponse>() {
            @Override
            public void onSuccess(StateResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches a single task by id from the field service. The reply uses the same TaskListResponse
     * type as the task list call.
     */
    public final void loadTask(String taskId, int requestCode) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        if (NetworkService.phleboApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService phleboApi = NetworkService.phleboApi;
        Intrinsics.checkNotNull(phleboApi);
        // A single task and a page of tasks share TaskListResponse, so the listener relies on the
        // request code to tell them apart.
        subscribe(phleboApi.getTask(taskId), new ResponseObserver<TaskListResponse>() {
            @Override
            public void onSuccess(TaskListResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Pages through assigned tasks 50 at a time. assignmentStatus and date are optional filters,
     * sent as null when absent.
     */
    public final void loadTaskList(int page, Integer assignmentStatus, String date, int requestCode) {
        if (NetworkService.phleboApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService phleboApi = NetworkService.phleboApi;
        Intrinsics.checkNotNull(phleboApi);
        // The API takes the date before the status, which is the reverse of this method's
        // parameter order.
        subscribe(phleboApi.getTaskList(page, 50, date, assignmentStatus), new ResponseObserver<TaskListResponse>() {
            @Override
            public void onSuccess(TaskListResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Counts tests for a city in the local database and delivers the count to view2 on the main
     * thread.
     */
    public final void loadTestCount(int cityId, final int requestCode) {
        (PhleboDatabase.Companion.getInstance(this.context).testDao().getTestCount(cityId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Integer count = (Integer) obj;
                // A null count is never delivered. A count of zero is still sent as a boxed
                // Integer.
                if (count != null) {
                    count.intValue();
                    ResponseListener responseListener = view2;
                    if (responseListener != null) {
                        responseListener.onSuccess(count, requestCode);
                    }
                }
            }
        });
    }

    /**
     * Looks up tests on the master service by item type, item id and tube colour. None of the
     * three is checked for null.
     */
    public final void loadTestByItemId(String itemType, String itemId, String tubeColor, int requestCode) {
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // fetchTests uses the same endpoint with different arguments in the three slots. The
        // request code is the only way to tell the two callers' replies apart.
        subscribe(masterApi.getTestByItemId(itemType, itemId, tubeColor), new ResponseObserver<GetTestsResponse>() {
            @Override
            public void onSuccess(GetTestsResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the wellness test list for a city from the master service. cityId is required.
     */
    public final void loadWellnessTests(String cityId, int requestCode) {
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // Success goes to view with the code. Failure goes to onError without it.
        subscribe(masterApi.getWellnessTestList(cityId), new ResponseObserver<WellnessTestsResponse>() {
            @Override
            public void onSuccess(WellnessTestsResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Signs in through the auth service. Its client differs from the others: every timeout is 30
     * seconds and NetworkService.AuthInterceptor is added.
     */
    public final void login(LoginRequest loginRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        // authApi is shared with requestOtp. Whichever of the two runs first builds the client,
        // and the other reuses it.
        if (NetworkService.authApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://auth-api.example/api/auth/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30L, unit);
            clientBuilder.readTimeout(30L, unit);
            // Only the auth and media clients set a write timeout, and here it is 30 seconds.
            clientBuilder.writeTimeout(30L, unit);
            clientBuilder.addInterceptor(new NetworkService.AuthInterceptor());
            // The OkHttpClient is built straight from the builder, without
            // AppTextUtils.buildOkHttpClient. So the interceptor and timeouts set above are the
            // whole configuration.
            NetworkService.authApi = (ApiService) AppTextUtils.createService(builder.client(new OkHttpClient(clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService authApi = NetworkService.authApi;
        Intrinsics.checkNotNull(authApi);
        subscribe(authApi.login(loginRequest), new ResponseObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Applies a patient-type discount through the patient service. It is one of the few methods
     * whose failure carries the request code.
     */
    public final void applyPatientTypeDiscount(PatientTypeDiscountRequest patientTypeDiscountRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(patientTypeDiscountRequest, "patientTypeDiscountRequest");
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        subscribe(patientApi.lplPatientTypeDiscount(patientTypeDiscountRequest), new ResponseObserver<LplDiscountResponse>() {
            @Override
            public void onSuccess(LplDiscountResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                // Stamping the code on the error before onError lets a listener that applies and
                // removes discounts tell which call failed. Without this step the error would
                // carry no code.
                error.setRequestCode(requestCode);
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends an order payment through the payment service. paymentApi is used by no other method
     * here, so this call is what builds it.
     */
    public final void payOrder(OrderPaymentRequest orderPaymentRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(orderPaymentRequest, "orderPaymentRequest");
        if (NetworkService.paymentApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://payment-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.paymentApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService paymentApi = NetworkService.paymentApi;
        Intrinsics.checkNotNull(paymentApi);
        // The OrderPaymentResponse goes back under the request code. Failures reach onError with
        // no code attached.
        subscribe(paymentApi.orderPayment(orderPaymentRequest), new ResponseObserver<OrderPaymentResponse>() {
            @Override
            public void onSuccess(OrderPaymentResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Searches patients on the patient service using a request object. The request must be
     * non-null.
     */
    public final void searchPatients(PatientSearchRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        // Results go to view with the code. An ErrorResponse goes to onError unchanged.
        subscribe(patientApi.patientSearch(request), new ResponseObserver<PatientSearchResponse>() {
            @Override
            public void onSuccess(PatientSearchResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Removes a patient-type coupon through the order service, even though the discount itself is
     * applied through the patient service.
     */
    public final void removePatientTypeCoupon(PatientTypeRemoveCouponRequest patientTypeRemoveCouponRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(patientTypeRemoveCouponRequest, "patientTypeRemoveCouponRequest");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        subscribe(orderApi.patientTypeCouponRemove(patientTypeRemoveCouponRequest), new ResponseObserver<PatientTypeRemoveCouponResponse>() {
            @Override
            public void onSuccess(PatientTypeRemoveCouponResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                // As with applying the discount, the code is stamped on the error so that a failed
                // coupon removal can be matched to its request.
                error.setRequestCode(requestCode);
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts a chat message through the shared hc client, the same one that loads the chat pages.
     */
    public final void postChat(SendChatRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.hcApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://hc-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.hcApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService hcApi = NetworkService.hcApi;
        Intrinsics.checkNotNull(hcApi);
        // The SendChatResponse goes back under the code. The caller can then reload messages
        // through the chat-page loader if it needs to.
        subscribe(hcApi.postChat(request), new ResponseObserver<SendChatResponse>() {
            @Override
            public void onSuccess(SendChatResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Removes an other-type discount through the order service. Unlike coupon removal, failures
     * here reach onError without a code.
     */
    public final void removeOtherDiscount(OtherDiscountRequest otherDiscountRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(otherDiscountRequest, "otherDiscountRequest");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        subscribe(orderApi.removeOtherTypeDiscount(otherDiscountRequest), new ResponseObserver<OtherDiscountRemoveResponse>() {
            @Override
            public void onSuccess(OtherDiscountRemoveResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests an OTP through the auth service, with the same 30-second timeouts and
     * AuthInterceptor as login.
     */
    public final void requestOtp(OTPSendRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.authApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://auth-api.example/api/auth/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30L, unit);
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.writeTimeout(30L, unit);
            clientBuilder.addInterceptor(new NetworkService.AuthInterceptor());
            NetworkService.authApi = (ApiService) AppTextUtils.createService(builder.client(new OkHttpClient(clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService authApi = NetworkService.authApi;
        Intrinsics.checkNotNull(authApi);
        // The OTPSendResponse is passed back with the request code. Failure goes to onError.
        subscribe(authApi.requestOTP(request), new ResponseObserver<OTPSendResponse>() {
            @Override
            public void onSuccess(OTPSendResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores each config entity locally, one insert at a time in list order, on the calling
     * thread, with no scheduler. An empty list does nothing.
     */
    public final void saveConfigs(ArrayList<ConfigEntity> configEntityList) {
        Intrinsics.checkNotNullParameter(configEntityList, "configEntityList");
        PhleboDatabase instance = PhleboDatabase.Companion.getInstance(this.context);
		for (ConfigEntity configEntity : configEntityList) {
			// Each insert runs synchronously here, so the loop returns only after every entity has
			// been written.
			String message = "inserted ::::::::: " + instance.configDAO().insert(configEntity) + " " + configEntity;
			Intrinsics.checkNotNullParameter("test", "tag");
			Intrinsics.checkNotNullParameter(message, "message");
		}
    }

    /**
     * Searches doctors by name on the master service. The API receives name, size and number,
     * which is not the order of this method's parameters.
     */
    public final void searchDoctors(int pageNumber, int pageSize, String doctorName, int requestCode) {
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // Page size comes before page number in the call, so swapping them here would request the
        // wrong page.
        subscribe(masterApi.searchDoctor(doctorName, pageSize, pageNumber), new ResponseObserver<DoctorResponse>() {
            @Override
            public void onSuccess(DoctorResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Releases a held slot through the order service. The error is stamped with the code so the
     * listener can match it.
     */
    public final void unblockSlot(UnBlockRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        subscribe(orderApi.unBlockSlot(request), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                // Lets a screen that blocks and unblocks slots tell which call failed, because
                // onError itself receives no code.
                error.setRequestCode(requestCode);
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Holds a slot through the order service. As with unblocking, the failure carries the request
     * code.
     */
    public final void blockSlot(BlockSlotRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // A BlockSlotResponse comes back on success. Unblocking returns only a BaseResponse.
        subscribe(orderApi.blockSlot(request), new ResponseObserver<BlockSlotResponse>() {
            @Override
            public void onSuccess(BlockSlotResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                error.setRequestCode(requestCode);
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Updates an order's status through the field service. Both orderId and the request body are
     * required.
     */
    public final void updateOrderStatus(String orderId, UpdateOrderStatusRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.phleboApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService phleboApi = NetworkService.phleboApi;
        Intrinsics.checkNotNull(phleboApi);
        // orderId goes in as a separate argument next to the request body. Success goes back under
        // the code.
        subscribe(phleboApi.updateOrderStatus(orderId, request), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Cancels an order through the field service. It takes no request code, so success is routed
     * through the listener helper instead of onSuccess.
     */
    public final void cancelOrder(String orderId, CancelOrderRequest request) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.phleboApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService phleboApi = NetworkService.phleboApi;
        Intrinsics.checkNotNull(phleboApi);
        subscribe(phleboApi.cancelOrder(orderId, request), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    // Calls LplLocationService.LocationListener.Utils.onResponseDefault with 0, 2
                    // and null instead of calling onSuccess with a caller's code.
                    LplLocationService.LocationListener.Utils.onResponseDefault(responseListener, response, 0, 2, null);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    // Failures still reach onError directly, with no code set on the error.
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Updates patient details through the patient service. The reply is parsed as
     * PatientRegistrationResponse.
     */
    public final void updatePatient(UpdatePatientRequest patientRegistrationRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(patientRegistrationRequest, "patientRegistrationRequest");
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        // Success goes to view with the code. Failure goes to onError.
        subscribe(patientApi.updatePatient(patientRegistrationRequest), new ResponseObserver<PatientRegistrationResponse>() {
            @Override
            public void onSuccess(PatientRegistrationResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Cancels a wallet payment through the order service.
     */
    public final void cancelWallet(CancelWalletRequest cancelRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(cancelRequest, "cancelRequest");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The bare BaseResponse goes to the listener under the code.
        subscribe(orderApi.cancelWallet(cancelRequest), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Updates an order's task through the order service, while order status updates use the field
     * service. Failures carry the code.
     */
    public final void updateTask(String orderId, UpdateTaskRequest updateTaskRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(updateTaskRequest, "updateTaskRequest");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        subscribe(orderApi.updateTask(orderId, updateTaskRequest), new ResponseObserver<UpdateTaskResponse>() {
            @Override
            public void onSuccess(UpdateTaskResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                // Stamped like the slot and discount calls, so an update failure can be matched to
                // its request code.
                error.setRequestCode(requestCode);
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Changes the patient type of an order through the order service. changePatient forwards here.
     */
    public final void changePatientType(PatientChangeRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The PatientChangeResponse goes back under the code. The error carries no code.
        subscribe(orderApi.changePatientType(request), new ResponseObserver<PatientChangeResponse>() {
            @Override
            public void onSuccess(PatientChangeResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The upload uses the media service. Like the auth client, its client is built directly from
     * the builder with NetworkService.MediaInterceptor, not through AppTextUtils.buildOkHttpClient.
     * orderId and fileMap are required.
     */
    public final void uploadTestDocument(String orderId, MultipartBody.Part[] fileMap, int requestCode) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(fileMap, "fileMap");
        if (NetworkService.mediaApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://media-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            // The media client also sets a 30-second write timeout, which bounds how long sending
            // the multipart body may stall.
            clientBuilder.writeTimeout(30L, unit);
            clientBuilder.addInterceptor(new NetworkService.MediaInterceptor());
            // Built straight from the builder, like the auth client. The media interceptor and
            // timeouts above are the whole configuration.
            NetworkService.mediaApi = (ApiService) AppTextUtils.createService(builder.client(new OkHttpClient(clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService mediaApi = NetworkService.mediaApi;
        Intrinsics.checkNotNull(mediaApi);
        // Each element of fileMap is one multipart part, and all of them go in a single request
        // together with the order id.
        subscribe(mediaApi.uploadTestDocument(orderId, fileMap), new ResponseObserver<UploadDocumentResponse>() {
            @Override
            public void onSuccess(UploadDocumentResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates an order through the order service. createOrderRequest must be non-null.
     */
    public final void createOrder(CreateOrderRequest createOrderRequest, int requestCode) {
        Intrinsics.checkNotNullParameter(createOrderRequest, "createOrderRequest");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // On success the CreateOrderResponse is passed back under the code.
        subscribe(orderApi.createOrder(createOrderRequest), new ResponseObserver<CreateOrderResponse>() {
            @Override
            public void onSuccess(CreateOrderResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Validates a corporate and asks for an OTP through the patient service. Success carries only
     * a BaseResponse.
     */
    public final void validateCorporateOtp(CorporateOtpValidation request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        // The result goes to view with the code. validateOtp then checks the OTP the user enters.
        subscribe(patientApi.validateCorporateAndSendOtp(request), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads every stored city from the local database and delivers the list to view2 on the main
     * thread.
     */
    public final void loadCities(int requestCode) {
        // The catch discards any exception thrown while the chain is built. The caller then gets
        // no reply and no error.
        try {
            CityDao cityDao = PhleboDatabase.Companion.getInstance(this.context).cityDao();
            (cityDao != null ? cityDao.getCitiesList() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    List<CityEntity> list = (List<CityEntity>) obj;
                    // A null list, or a missing listener, means nothing is delivered. An empty
                    // list is delivered.
                    if (list != null) {
                        ResponseListener responseListener = view2;
                        if (responseListener != null) {
                            responseListener.onSuccess(list, requestCode);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks a corporate OTP through the patient service and returns a CorporateOtpResponse under
     * the code.
     */
    public final void validateOtp(CorporateValidationRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.patientApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://patient-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.patientApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService patientApi = NetworkService.patientApi;
        Intrinsics.checkNotNull(patientApi);
        // Success and failure follow the same path as validateCorporateOtp, with a different
        // response type.
        subscribe(patientApi.validateOtp(request), new ResponseObserver<CorporateOtpResponse>() {
            @Override
            public void onSuccess(CorporateOtpResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the stored cities of one state from the local database. filterCities uses the same
     * query when its filter is empty.
     */
    public final void loadCityList(int stateId, final int requestCode) {
        try {
            CityDao cityDao = PhleboDatabase.Companion.getInstance(this.context).cityDao();
            (cityDao != null ? cityDao.getCityList(stateId) : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    List<CityEntity> cityList = (List<CityEntity>) obj;
                    // Unlike loadCities, checkNotNull throws inside the consumer when a non-null
                    // list arrives and no listener is set.
                    if (cityList != null) {
                        ResponseListener responseListener = view2;
                        Intrinsics.checkNotNull(responseListener);
                        responseListener.onSuccess(cityList, requestCode);
                    }
                    String message = AppTextUtils.newBuilderFromString("cityList size :::::::::: = ").append(cityList != null ? Integer.valueOf(cityList.size()) : null).toString();
                    Intrinsics.checkNotNullParameter("test", "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the order service for the wallet amount of a request.
     */
    public final void walletAmount(WalletAmountRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The WalletAmountResponse goes to view under the code.
        subscribe(orderApi.walletAmount(request), new ResponseObserver<WalletAmountResponse>() {
            @Override
            public void onSuccess(WalletAmountResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reads one config entity by type and id from the local database and delivers it to view2.
     */
    public final void loadConfig(String type, int configId, final int requestCode) {
        Intrinsics.checkNotNullParameter(type, "type");
        try {
            ConfigDAO configDAO = PhleboDatabase.Companion.getInstance(this.context).configDAO();
            (configDAO != null ? configDAO.getConfigForType(type, configId) : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ConfigEntity>() {
                public void accept(ConfigEntity configEntity) {
                    ResponseListener responseListener = PhleboPresenter.this.view2;
                    // The consumer throws if the listener or the emitted entity is null. A
                    // listener must be set before this query completes.
                    Intrinsics.checkNotNull(responseListener);
                    Intrinsics.checkNotNull(configEntity);
                    // The entity is delivered whole, so the listener reads its type, value and
                    // label from it.
                    responseListener.onSuccess(configEntity, requestCode);
                    String message = "Accept :::::: type = " + configEntity.getType() + " and value = " + configEntity.getConfigValue() + " and label = " + configEntity.getConfigLabel();
                    Intrinsics.checkNotNullParameter("test", "tag");
                    Intrinsics.checkNotNullParameter(message, "message");

                }

            });
        } catch (Exception e) {
            String message = AppTextUtils.newBuilderFromString("Error ::: ").append(e.getMessage()).toString();
            Intrinsics.checkNotNullParameter("test", "tag");
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    /**
     * Removes a wallet payment from an order through the order service.
     */
    public final void removeWallet(RemoveWalletRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The RemoveWalletResponse goes back under the code. Failures carry no code.
        subscribe(orderApi.walletRemoveOrder(request), new ResponseObserver<RemoveWalletResponse>() {
            @Override
            public void onSuccess(RemoveWalletResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reads one config entity by type and label, not by id. Both strings are required.
     */
    public final void loadConfigForLabel(String type, String configLabel, final int requestCode) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(configLabel, "configLabel");
        try {
            ConfigDAO configDAO = PhleboDatabase.Companion.getInstance(this.context).configDAO();
            (configDAO != null ? configDAO.getConfigForLabel(type, configLabel) : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ConfigEntity>() {
                public void accept(ConfigEntity configEntity) {
                    ResponseListener responseListener = view2;
                    // As with loadConfig, a missing listener or a null entity throws inside the
                    // consumer.
                    Intrinsics.checkNotNull(responseListener);
                    Intrinsics.checkNotNull(configEntity);
                    responseListener.onSuccess(configEntity, requestCode);
                    String message = "Accept :::::: type = " + configEntity.getType() + " and value = " + configEntity.getConfigValue() + " and label = " + configEntity.getConfigLabel();
                    Intrinsics.checkNotNullParameter("test", "tag");
                    Intrinsics.checkNotNullParameter(message, "message");
                }

            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads every config entity of one type and delivers the list to view2.
     */
    public final void loadConfigList(String type, final int requestCode) {
        Intrinsics.checkNotNullParameter(type, "type");
        try {
            ConfigDAO configDAO = PhleboDatabase.Companion.getInstance(this.context).configDAO();
            (configDAO != null ? configDAO.getConfigListForType(type) : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    List<ConfigEntity> list = (List<ConfigEntity>) obj;
                    // A null list is skipped. A non-null list with no listener throws in
                    // checkNotNull.
                    if (list != null) {
                        ResponseListener responseListener = view2;
                        Intrinsics.checkNotNull(responseListener);
                        responseListener.onSuccess(list, requestCode);
                    }
                    String str = "Accept :::::: list size = " + (list != null ? Integer.valueOf(list.size()) : null);
                    Intrinsics.checkNotNullParameter("test", "tag");
                    Intrinsics.checkNotNullParameter(str, "message");
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads every stored state from the local database, for screens that pick a state before a
     * city.
     */
    public final void loadStateList(final int requestCode) {
        try {
            StateDao stateDao = PhleboDatabase.Companion.getInstance(this.context).stateDao();
            (stateDao != null ? stateDao.getStateList() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    List<StateEntity> list = (List<StateEntity>) obj;
                    // Delivers only a non-null list. The listener must be set, or checkNotNull
                    // throws.
                    if (list != null) {
                        ResponseListener responseListener = view2;
                        Intrinsics.checkNotNull(responseListener);
                        responseListener.onSuccess(list, requestCode);
                    }
                    String message = AppTextUtils.newBuilderFromString("stateList size :::::::::: = ").append(list != null ? Integer.valueOf(list.size()) : null).toString();
                    Intrinsics.checkNotNullParameter("test", "tag");
                    Intrinsics.checkNotNullParameter(message, "message");

                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Asks the master service which slots are available for the request and returns a
     * GetSlotResponse under the code.
     */
    public final void loadSlotsAvailable(SlotAvailableRequest request, int requestCode) {
        Intrinsics.checkNotNullParameter(request, "request");
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // Block and unblock use the order service, while availability comes from the master
        // service.
        subscribe(masterApi.getSlotsAvailable(request), new ResponseObserver<GetSlotResponse>() {
            @Override
            public void onSuccess(GetSlotResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

	/**
	 * Filters the cities of the state stored in preferences, always from the local database.
	 */
	public final void filterCities(String filterStr, int requestCode) {
		Intrinsics.checkNotNullParameter(filterStr, "filterStr");
		// Uses the same lazy PreferenceStore singleton as the corporate-data lookup.
		PreferenceStore store = PreferenceStore.instance;
		if (store == null) {
			store = new PreferenceStore(null);
		}
		PreferenceStore.instance = store;
		Intrinsics.checkNotNull(store);
		// A stored stateId that is missing or not a number asks for state 0, which has no cities.
		Integer storedStateId = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) store.getString("stateId")).toString());
		// The stored value is trimmed before parsing, so " 12 " selects state 12.
		int stateId = storedStateId != null ? storedStateId : 0;
		// A non-empty filter becomes a substring LIKE pattern within that state, tagged 1. For
		// example "pu" becomes "%pu%".
		if (filterStr.length() != 0) {
			PhleboDatabase.Companion.getInstance(this.context).cityDao().getQueryCityList(stateId, "%" + filterStr + "%").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListDeliveryFallbackConsumer<>(1, requestCode, this));
		} else {
			// An empty filter returns every city of the state, tagged 0, so the list resets when
			// the search box is cleared.
			PhleboDatabase.Companion.getInstance(this.context).cityDao().getCityList(stateId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListDeliveryFallbackConsumer<>(0, requestCode, this));
		}
	}

    /**
     * Pages through cities from the master service, while loadCityList and filterCities read the
     * local copy.
     */
    public final void loadCityPage(int pageNumber, int pageSize, int requestCode) {
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // The CityResponse goes to view under the code.
        subscribe(masterApi.getCityList(pageNumber, pageSize), new ResponseObserver<CityResponse>() {
            @Override
            public void onSuccess(CityResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Counts all stored corporates locally and delivers the count to view2 on the main thread.
     */
    public final void loadCompleteCorporateCount(final int requestCode) {
        (PhleboDatabase.Companion.getInstance(this.context).corporateDao().getCompleteCount()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Integer count = (Integer) obj;
                // A null count is not sent. Zero is sent.
                if (count != null) {
                    count.intValue();
                    ResponseListener responseListener = view2;
                    if (responseListener != null) {
                        responseListener.onSuccess(count, requestCode);
                    }
                }
            }
        });
    }

    /**
     * Fetches the DCP panel details for a test code from the order service.
     */
    public final void loadDcpPanel(String testCode, int requestCode) {
        Intrinsics.checkNotNullParameter(testCode, "testCode");
        if (NetworkService.orderApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://order-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.orderApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService orderApi = NetworkService.orderApi;
        Intrinsics.checkNotNull(orderApi);
        // The reply is parsed as GetEarnedTestsResponse and passed back under the code.
        subscribe(orderApi.getDcpPanelDetails(testCode), new ResponseObserver<GetEarnedTestsResponse>() {
            @Override
            public void onSuccess(GetEarnedTestsResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Bit 0x1 empties the filter and bit 0x2 turns the code into -1. With mask 0x3 the whole
     * locality list is loaded with tag 0 and code -1.
     */
    public static void filterLocalities$default(PhleboPresenter presenter, String filter, int requestCode, int mask) {
        if ((mask & 1) != 0) {
            filter = "";
        }
        if ((mask & 2) != 0) {
            requestCode = -1;
        }
        presenter.filterLocalities(filter, requestCode);
    }

    /**
     * Fetches discount groups from the master service. All three filters are nullable and
     * unchecked.
     */
    public final void loadDiscountGroups(Integer categoryId, Integer labId, String discountCode, int requestCode) {
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        // The API receives labId before categoryId, which is the reverse of this method's
        // parameters.
        subscribe(masterApi.getDiscountGroup(labId, categoryId, discountCode), new ResponseObserver<DiscountGroupResponse>() {
            @Override
            public void onSuccess(DiscountGroupResponse response) {
                Intrinsics.checkNotNullParameter(response, "model");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onSuccess(response, requestCode);
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Intrinsics.checkNotNullParameter(error, "msg");
                ResponseListener responseListener = view;
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

	/**
	 * Asks the field service for the franchise setting. No arguments are needed beyond the code.
	 */
	public final void loadFranchise(int requestCode) {
		if (NetworkService.phleboApi == null) {
			Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
			OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
			TimeUnit unit = TimeUnit.SECONDS;
			clientBuilder.connectTimeout(60L, unit);
			clientBuilder.readTimeout(30L, unit);
			NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
					.addConverterFactory(GsonConverterFactory.create()), ApiService.class);
		}
		ApiService phleboApi = NetworkService.phleboApi;
		Intrinsics.checkNotNull(phleboApi);
		// The FranchiseResponse goes to view under the code.
		subscribe(phleboApi.getFranchiseAllowed(), new ResponseObserver<FranchiseResponse>() {
			@Override
			public void onSuccess(FranchiseResponse response) {
				Intrinsics.checkNotNullParameter(response, "model");
				ResponseListener responseListener = view;
				if (responseListener != null) {
					responseListener.onSuccess(response, requestCode);
				}
			}

			@Override
			public void onFailure(ErrorResponse error) {
				Intrinsics.checkNotNullParameter(error, "msg");
				ResponseListener responseListener = view;
				if (responseListener != null) {
					responseListener.onError(error);
				}
			}

			@Override
			public void onFinish() {

			}
		});
	}

    /**
     * Bit 0x1 empties the filter, so all cities of the stored state are listed, and bit 0x2 turns
     * the code into -1.
     */
    public static void filterCities$default(
            PhleboPresenter presenter, String filter, int requestCode, int mask) {
        if ((mask & 1) != 0) {
            filter = "";
        }
        if ((mask & 2) != 0) {
            requestCode = -1;
        }
        presenter.filterCities(filter, requestCode);
    }

    /**
     * Only bit 0x8 is read. It turns the code into -1, and the three filters pass through.
     */
    public static void loadDiscountGroups$default(PhleboPresenter presenter, Integer categoryId, Integer labId, String discountCode, int requestCode, int mask) {
        if ((mask & 8) != 0) {
            requestCode = -1;
        }
        presenter.loadDiscountGroups(categoryId, labId, discountCode, requestCode);
    }

    /** A page of the task list, without a status or date filter. */
    public final void requestTaskList(int page, int requestCode) {
        loadTaskList(page, null, null, requestCode);
    }

    /**
     * Same as loadTaskList. It keeps the optional status and date filters.
     */
    public final void getTaskList(int page, Integer assignmentStatus, String date, int requestCode) {
        loadTaskList(page, assignmentStatus, date, requestCode);
    }

    /** Fetches the task of the given order id. */
    public final void fetchTaskList(String orderId, int requestCode) {
        // Forwards to loadTask, which fetches a single task, not a list.
        loadTask(orderId, requestCode);
    }

    public final void requestLogin(LoginRequest loginRequest, int requestCode) {
        // Forwards to login, using the shared auth client.
        login(loginRequest, requestCode);
    }

    public final void changePatient(PatientChangeRequest request, int requestCode) {
        // Forwards to changePatientType on the order service.
        changePatientType(request, requestCode);
    }

    public final void getWellnessTests(String cityId, int requestCode) {
        // getWellnessTests and fetchWellnessTests both forward to loadWellnessTests unchanged.
        loadWellnessTests(cityId, requestCode);
    }

    public final void fetchWellnessTests(String cityId, int requestCode) {
        loadWellnessTests(cityId, requestCode);
    }

    public final void uploadDocuments(String orderId, MultipartBody.Part[] fileMap, int requestCode) {
        // Forwards to uploadTestDocument on the media service.
        uploadTestDocument(orderId, fileMap, requestCode);
    }

    /** The data areas arrive in the same form as the configs and are stored the same way. */
    public final void saveDataArea(ArrayList<ConfigEntity> configEntityList) {
        // Each entry is inserted synchronously on the calling thread, as in saveConfigs.
        saveConfigs(configEntityList);
    }

    /**
     * Forwards every argument and the mask unchanged to loadCorporateData$default.
     */
    public static void loadCorporateData(PhleboPresenter presenter, int page, int pageSize, Integer status, Integer type, String search, int requestCode, int mask) {
        loadCorporateData$default(presenter, page, pageSize, status, type, search, requestCode, mask);
    }

    public static void loadCorporateDataWithDefaults(PhleboPresenter presenter, int page, int pageSize, String status, String type, String search, int requestCode, int mask) {
        // The status and type strings are not forwarded. null is sent in their place, so
        // corporateStatus is 1 only when bit 0x4 is set and null otherwise.
        loadCorporateData$default(presenter, page, pageSize, null, null, search, requestCode, mask);
    }

    /** The profile of the signed-in phlebotomist. */
    public final void requestUserDetails(int requestCode) {
        // Uses the shared field-service client. If no field call has run yet, this call builds it.
        if (NetworkService.phleboApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://field-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.phleboApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService phleboApi = NetworkService.phleboApi;
        Intrinsics.checkNotNull(phleboApi);
        // RequestCodeObserver gets this presenter and the code, so the profile reply reaches the
        // listener under that code.
        subscribe(phleboApi.getPhleboProfileDetails(), new RequestCodeObserver(this, requestCode));
    }

    /** The tests of the given item ids (comma separated), priced for the invoice account. */
    public final void fetchTests(String cityId, String invoiceAccount, String itemIds, int requestCode) {
        // cityId is required, while invoiceAccount and itemIds may be null. The three go into the
        // same slots that loadTestByItemId fills with item type, item id and tube colour.
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        if (NetworkService.masterApi == null) {
            Retrofit.Builder builder = AppTextUtils.newRetrofitBuilder("https://master-api.example/v1/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.masterApi = (ApiService) AppTextUtils.createService(builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }
        ApiService masterApi = NetworkService.masterApi;
        Intrinsics.checkNotNull(masterApi);
        subscribe(masterApi.getTestByItemId(cityId, invoiceAccount, itemIds), new RequestCodeObserver(this, requestCode));
    }
}
