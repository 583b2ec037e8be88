package app.ui.listeners;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.OTPActivity;

import app.network.callback.PhleboPresenter;
import app.prefs.JsonParser;
import app.prefs.PreferenceStore;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a response, saves the returned configs, then loads the source config and corporate data.
 */
public final class OtpResponseCallback implements Callback<ResponseBody> {
    public final OTPActivity activity;

    public OtpResponseCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // For a non-2xx response, body() is null, so nothing is parsed or loaded; the
            // download's progress is closed and the user is told.
            if (response.body() == null) {
                closeDownloadAndTell();
                return;
            }
            String configJson = response.body().string();
            ((PhleboPresenter) activity.presenter).saveConfigs(JsonParser.parseConfigResponse(configJson));
            ((PhleboPresenter) activity.presenter).loadConfigForLabel("source", "1X - PH", activity.requestConfigCode);
            PhleboPresenter presenter = (PhleboPresenter) activity.presenter;
            // Creates the shared PreferenceStore if none exists yet and publishes it before
            // dataAreaCode is read.
            PreferenceStore store = PreferenceStore.instance;
            if (store == null) {
                store = new PreferenceStore(null);
            }
            PreferenceStore.instance = store;
            PhleboPresenter.loadCorporateData(presenter, 0, 0, null, null, store.getString("dataAreaCode"),
                    activity.requestCorporatesCode, 15);
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from string() leave unchecked, since
            // onResponse declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failure closes the download's progress and tells the user, so the OTP login can be
        // tried again.
        String message = "onFailure ::::: " + t.getMessage();
        closeDownloadAndTell();
    }

    // Closes the download's progress and tells the user, on the main thread
    private void closeDownloadAndTell() {
        activity.runOnUiThread(() -> {
            activity.hideProgress();
            activity.showToast(activity.getString(R.string.something_went_wrong));
        });
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
