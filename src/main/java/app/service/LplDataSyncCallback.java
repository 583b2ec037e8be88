/*
 * Retrofit callback for the sync service's config request. A non-null body is read as text, parsed
 * and saved through the presenter, and then the label config for source "1X - PH" is requested
 * with the service's configRequestCode. A failed call is posted to the main thread as an
 * ErrorResponse with code -1 and the current time.
 */
package app.service;

import app.network.callback.PhleboPresenter;
import app.prefs.JsonParser;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.service.LplDataSycService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LplDataSyncCallback implements Callback<ResponseBody> {


    public final LplDataSycService service;

    public LplDataSyncCallback(LplDataSycService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String data = null;
            if (response.body() != null) {
                // string() consumes the whole body stream, so the text can be read only once per
                // response.
                data = response.body().string();
            }
            if (data != null) {
                ((PhleboPresenter) service.getPresenter()).saveConfigs(JsonParser.parseConfigResponse(data));
                // This second request runs only after the configs were saved. A null body skips
                // both steps and reports nothing.
                service.getPresenter().loadConfigForLabel("source", "1X - PH", service.configRequestCode);
            }
        } catch (Throwable thrown) {
            // IOException from reading and exceptions from parsing leave onResponse as they are,
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        String message = "onFailure ::::: " + t.getMessage();
        // Ends the chain like any failed stage: the sync is no longer running and the service stops.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> service.onError(
                new ErrorResponse(-1, String.valueOf(t.getMessage()), null, System.currentTimeMillis(), service.configRequestCode)));
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
