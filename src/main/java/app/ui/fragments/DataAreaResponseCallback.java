/*
 * Handles the reply to a request made for a DataSyncFragment. A body, when present, is parsed as
 * config JSON and saved through the host's presenter. Corporate data is then requested for the
 * host's current page and page size, using the stored dataAreaCode. A failed call loads nothing.
 */
package app.ui.fragments;

import app.network.callback.PhleboPresenter;
import app.prefs.JsonParser;
import app.prefs.PreferenceStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DataAreaResponseCallback implements Callback<ResponseBody> {
    public final DataSyncFragment host;

    public DataAreaResponseCallback(DataSyncFragment dataRequestHost) {
        this.host = dataRequestHost;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // string() reads the body once, and the catch below rethrows its IOException
                // unchecked.
                String string = body.string();
                if (string != null) {
                    ((PhleboPresenter) this.host.getPresenter()).saveDataArea(JsonParser.parseConfigResponse(string));
                }
            }
            // Runs with or without a body, and after the save.
            PhleboPresenter phleboPresenter = (PhleboPresenter) this.host.getPresenter();
            int pageNumber = this.host.getPageNumber();
            int pageSize = this.host.getPAGE_SIZE();
            PreferenceStore preferenceStore = PreferenceStore.instance;
            // Creates and publishes the shared store when none exists yet.
            if (preferenceStore == null) {
                preferenceStore = new PreferenceStore(null);
            }

            PreferenceStore.instance = preferenceStore;
            PhleboPresenter.loadCorporateData$default(phleboPresenter, pageNumber, pageSize, null, null, preferenceStore.getString("dataAreaCode"), 1002, 12);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // The message is built but not logged
        String message = "onFailure ::::: " + th.getMessage();
    }
}
