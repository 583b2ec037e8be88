/*
 * RxJava consumer that hands each ConfigEntity it receives to the presenter's view2 through
 * onSuccess, tagged with the request code set at construction.
 */
package app.network.callback;

import com.peldevex.phlebo.database.ConfigEntity;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ConfigEntityConsumer implements Consumer {
    public final PhleboPresenter handler;
    public final int requestCode;

    public ConfigEntityConsumer(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void accept(Object value) {
        ConfigEntity it = (ConfigEntity) value;
        ResponseListener response = handler.view2;
        // Unlike the response callbacks, a null view2 or null value is not skipped: requireNonNull
        // throws NullPointerException before onSuccess is reached.
        Objects.requireNonNull(response);
        Objects.requireNonNull(it);
        response.onSuccess(it, requestCode);
        String message = "Accept :::::: type = " + it.getType() + " and value = " + it.getConfigValue() + " and label = " + it.getConfigLabel();
    }
}
