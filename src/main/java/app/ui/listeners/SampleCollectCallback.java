/*
 * Ignores its integer argument and copies the "exist_labnumber" string from the stored JSON
 * response into the activity view model's message, then makes the data binding apply the change at
 * once.
 */
package app.ui.listeners;

import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.ui.activities.SampleCollectActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback to set the lab number from a JSONObject response
 */
public final class SampleCollectCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final JSONObject response;
    public final SampleCollectActivity activity;

    public SampleCollectCallback(SampleCollectActivity activity, JSONObject response) {
        super(1);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public Unit invoke(Integer integer) {
        // The value is discarded, but unboxing here still throws when the argument is null.
        integer.intValue();
        try {
            // A missing key throws JSONException, which is rethrown unchecked below, so the
            // message is left unchanged.
            String labNumber = response.getString("exist_labnumber");
            SampleCollectActivity.getViewModel(activity).getMessage().setValue(labNumber);

            ViewDataBinding viewDataBinding = activity.sampleCollectBinding;
            if (viewDataBinding != null) {
                // Applies the new message to the views now instead of on the next frame; an
                // uninitialised binding throws instead.
                viewDataBinding.executePendingBindings();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sampleCollectBinding");
                throw null;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
