/*
 * Callback target for the handlers: a success carries a request code, while an error is passed as
 * the ErrorResponse alone.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;

public interface ResponseListener {
    void onSuccess(Object model, int requestCode);
    void onError(ErrorResponse msg);
}
