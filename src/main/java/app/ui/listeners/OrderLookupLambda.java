/*
 * Two-argument callback for the home screen. It stores the reason on the activity, calls onReady,
 * and then starts a lab-number order lookup through the activity's presenter. The API service sits
 * in a static NetworkService field: it is built on the first call and reused after that. The
 * response goes to an OrderLabNumberHandler that carries the activity's orderLabRequestCode.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.ui.activities.HomeScreenActivity;

import java.util.concurrent.TimeUnit;

import app.network.callback.OrderLabNumberHandler;
import app.network.callback.PhleboPresenter;
import app.util.AppTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class OrderLookupLambda extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final HomeScreenActivity activity;

    public OrderLookupLambda(HomeScreenActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String labNumber, String rsrReason) {
        Intrinsics.checkNotNullParameter(labNumber, "labNumber");
        HomeScreenActivity owner = this.activity;
        // Only labNumber is checked for null; rsrReason is stored as given, even when null.
        owner.rsrReason = rsrReason;
        owner.onReady();

        PhleboPresenter presenter = (PhleboPresenter) owner.presenter;
        // The presenter and request code are read before the lookup starts and are handed to the
        // result handler below.
        int requestCode = owner.orderLabRequestCode;

        Intrinsics.checkNotNullParameter(labNumber, "labNo");

        // Lazily create the service used for lab number lookups
        if (NetworkService.apiServiceD == null) {
            Retrofit.Builder retrofitBuilder = AppTextUtils.createRetrofitBuilder("https://lab-api.example/v1/");
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect timeout is 60 seconds and read timeout 30 seconds. buildOkHttpClient is
            // given a further 30-second value in the same unit.
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(30L, unit);
            NetworkService.apiServiceD = (ApiService) AppTextUtils.buildService(retrofitBuilder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, unit, clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create()), ApiService.class);
        }

        ApiService apiService = NetworkService.apiServiceD;
        // Fails here if the build above left the static field null.
        Intrinsics.checkNotNull(apiService);
        // subscribe receives the lookup request together with a handler holding the same presenter
        // and request code.
        presenter.subscribe(apiService.getOrderDetailsForLabNumber(labNumber), new OrderLabNumberHandler(presenter,
                requestCode));
        return Unit.INSTANCE;
    }
}
