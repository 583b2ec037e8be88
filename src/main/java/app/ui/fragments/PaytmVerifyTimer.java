/*
 * Checks a payment order while a countdown runs. Each tick sends one order-verify request for the
 * owning PayTmScanFragment's orderId, but only when the fragment's canRetry flag is set. The flag
 * is cleared before sending, so ticks do not stack requests. Results go to a PaytmPaymentHandler
 * with code 202, and the finish callback does nothing.
 */
package app.ui.fragments;

import android.os.CountDownTimer;

import app.network.callback.PhleboPresenter;
import app.network.callback.PaytmPaymentHandler;

import com.peldevex.phlebo.network.ApiService;
import com.peldevex.phlebo.network.NetworkService;
import com.peldevex.phlebo.network.request.paytm.verify.OrderVerifyAttributes;
import com.peldevex.phlebo.network.request.paytm.verify.PaytmOrderVerifyRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PaytmVerifyTimer extends CountDownTimer {
    public final PayTmScanFragment owner;
    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        PayTmScanFragment owner = this.owner;
        // With a 60000 ms timer and a 5000 ms interval there are about twelve ticks, and a request
        // goes out only on those that find canRetry true.
        if (owner.getCanRetry()) {
            // Cleared first, so later ticks skip until the flag is set again.
            owner.setCanRetry(false);
            PhleboPresenter phleboPresenter = (PhleboPresenter) owner.getPresenter();
            PaytmOrderVerifyRequest paytmOrderVerifyRequest = new PaytmOrderVerifyRequest(new OrderVerifyAttributes(this.owner.orderId));
            // The payment API service is created once and reused
            if (NetworkService.paytmService == null) {
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://paymentapi.example/v1/");
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60L, unit);
                clientBuilder.readTimeout(30L, unit);
                clientBuilder.writeTimeout(30L, unit);
                clientBuilder.addInterceptor(new NetworkService.RequestInterceptor());
                NetworkService.paytmService = builder.client(clientBuilder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(new app.network.error.RxCallAdapterFactory()).build().create(ApiService.class);
            }
            ApiService apiService = NetworkService.paytmService;
            // The call is handed to the presenter's subscribe together with the handler, rather
            // than run here.
            phleboPresenter.subscribe(apiService.paytmOrderVerify(paytmOrderVerifyRequest), new PaytmPaymentHandler(phleboPresenter, 202));
        }
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
    }

    /**
     * millisInFuture is the total duration and countDownInterval the tick interval, both in milliseconds, as CountDownTimer
     * takes them.
     */
    public PaytmVerifyTimer(PayTmScanFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = fragment;
    }
}
