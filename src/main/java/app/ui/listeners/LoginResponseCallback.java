package app.ui.listeners;

import android.util.Log;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.ui.activities.LoginActivity;

import app.network.callback.PhleboPresenter;
import app.prefs.JsonParser;
import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the login response by saving configs and then loading the source drop-down and corporate
 * data.
 */
public final class LoginResponseCallback implements Callback<ResponseBody> {
    public final LoginActivity activity;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // A failure is logged, the download's progress is closed and the user is told, so login
        // can be tried again.
        String message = "onFailure ::::: " + t.getMessage();
        Intrinsics.checkNotNullParameter("test", "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("test", message, t);
        closeDownloadAndTell();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            ResponseBody body = response.body();
            // Retrofit gives a null body for unsuccessful responses; then the download's progress
            // is closed and the user is told. The body can be read only once.
            String json = body != null ? body.string() : null;
            if (json != null) {
                PhleboPresenter presenter = (PhleboPresenter) this.activity.presenter;

                presenter.saveConfigs(JsonParser.parseConfigResponse(json));
                LoginActivity loginActivity = this.activity;
                ((PhleboPresenter) loginActivity.presenter).loadConfigForLabel("source", "1X - PH", loginActivity.GET_DROP_DOWN_REQUESTCODE);
                PhleboPresenter corporatePresenter = (PhleboPresenter) this.activity.presenter;
                // Creates the shared PreferenceStore if none exists yet, so the data area code can
                // be read.
                PreferenceStore instance = PreferenceStore.instance;
                if (instance == null) {
                    instance = new PreferenceStore(null);
                }
                PreferenceStore.instance = instance;
                // Configs are saved before these loads start.
                PhleboPresenter.loadCorporateDataWithDefaults(corporatePresenter, 0, 0, (String) null, (String) null, instance.getString("dataAreaCode"), this.activity.CORPORATE_REQUESTCODE, 15);
            } else {
                closeDownloadAndTell();
            }
        } catch (Throwable thrown) {
            // An IOException from body.string() is rethrown unwrapped, because onResponse cannot
            // declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Closes the download's progress and tells the user, on the main thread
    private void closeDownloadAndTell() {
        this.activity.runOnUiThread(() -> {
            activity.hideProgress();
            activity.showToast(activity.getString(R.string.something_went_wrong));
        });
    }

    public LoginResponseCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
