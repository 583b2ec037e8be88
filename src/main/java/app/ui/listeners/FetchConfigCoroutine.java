/*
 * Coroutine body that fetches the app configuration and hands the parsed result to the fragment's
 * presenter through saveConfigs. On its first run it builds a Retrofit config service and caches
 * it in NetworkService.configService, and later runs reuse it. The request is enqueued, so the
 * body returns at once and the result arrives on Retrofit's callback.
 */
package app.ui.listeners;

import app.network.callback.PhleboPresenter;
import app.prefs.JsonParser;
import app.util.AppTextUtils;

import com.peldevex.phlebo.network.NetworkService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Coroutine to fetch app config parameters from web
 */
@DebugMetadata(c = "com.peldevex.phlebo.ui.activities.NewPickUpPatientDetailFragment$callConfig$1", f = "NewPickUpPatientDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchConfigCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final NewPickUpFragment fragment;

    public FetchConfigCoroutine(NewPickUpFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each start gets a fresh instance bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new FetchConfigCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> obj) {
        Continuation completion = (Continuation) obj;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance and runs its body directly; the body never suspends, so the
        // returned Unit is the final result.
        FetchConfigCoroutine coroutine = new FetchConfigCoroutine(fragment, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Invoke service and pass the parsed config to the presenter
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        // The service is built once and kept in a static field, so the timeouts below take effect
        // only on the first call.
        if (NetworkService.configService == null) {
            // pass config base URL
            Retrofit.Builder builder = AppTextUtils.createRetrofitBuilder("https://config.example/v1/");

            // override client defaults
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30, TimeUnit.SECONDS);

            NetworkService.configService = builder.client(AppTextUtils.buildOkHttpClient(clientBuilder, 30L, TimeUnit.SECONDS, clientBuilder)).build()
                    .create(NetworkService.ConfigService.class);
        }

        NetworkService.ConfigService configService = NetworkService.configService;
        // Non-null here, because the branch above assigned it whenever it was missing.
        Intrinsics.checkNotNull(configService);
        configService.getConfig().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body. Its IOException is rethrown unchecked
                        // below, because onResponse cannot declare it.
                        String string = responseBody.string();
                        if (string != null) {
                            ((PhleboPresenter) fragment.getPresenter()).saveConfigs(JsonParser.parseConfigResponse(string));
                        }
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // On failure only a message string is built; the presenter is not called and the
                // request is not retried.
                String message = "onFailure ::::: " + t.getMessage();
                Intrinsics.checkNotNullParameter("test", "tag");
                Intrinsics.checkNotNullParameter(message, "message");
            }
        });
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed, and
        // erasure makes the cast do nothing, so the original checked exception propagates. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
