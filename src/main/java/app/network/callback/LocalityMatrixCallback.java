/*
 * Turns a raw Retrofit response into a LocalityMatrixResponse for the presenter's view2, not view.
 * The body is read as text, parsed with Gson, and sent to onSuccess with the stored request code
 * only when its status equals "OK"; every other outcome of onSuccess becomes a 400 ErrorResponse
 * carrying that request code. onFailure forwards its error to view2 unchanged.
 */
package app.network.callback;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.locality.LocalityMatrixResponse;

import com.google.gson.Gson;
import okhttp3.ResponseBody;
import retrofit2.Response;

public final class LocalityMatrixCallback extends ResponseObserver {

    public final PhleboPresenter handler;
    public final int requestCode;

    public LocalityMatrixCallback(PhleboPresenter handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        LocalityMatrixResponse addressMatrixResponse;
        // The result must be a Response<ResponseBody>; the generic part of this cast is unchecked
        // and erased at runtime.
        Response<ResponseBody> model = (Response<ResponseBody>) result;

        String string;
        ResponseBody body = model.body();
        if (body != null) {
            try {
                // string() consumes the body, so it is read once here and the text reused below.
                string = body.string();
            } catch (Throwable thrown) {
                // reading the body may throw checked exceptions; pass them on unchanged
                throw LocalityMatrixCallback.<RuntimeException>sneakyThrow(thrown);
            }
        } else {
            string = null;
        }
        // A missing body becomes "", so it takes the empty path below.
        String stringBody = string != null ? string : "";

        // isEmpty stays true unless a successful response has text, so a failed HTTP status and an
        // empty body both fall through to the final check; for example a 500 reply skips parsing
        // and yields the 400 error.
        boolean isEmpty = true;
        // An unsuccessful response, or a successful one with an empty body, is reported as a 400
        // error tagged with this request code.
        if (model.isSuccessful()) {
            if (stringBody.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                Gson parser = new Gson();

                addressMatrixResponse = (LocalityMatrixResponse) parser.fromJson(stringBody, LocalityMatrixResponse.class);
                // Comparing from the literal side means a null status lands in the error branch
                // instead of throwing.
                if ("OK".equals(addressMatrixResponse.getStatus())) {
                    ResponseListener viewHandler = this.handler.view2;
                    if (viewHandler != null) {
                        viewHandler.onSuccess(addressMatrixResponse, this.requestCode);
                    }
                } else {
                    ResponseListener viewHandler = this.handler.view2;
                    if (viewHandler != null) {
                        viewHandler.onError(new ErrorResponse(Integer.valueOf(java.net.HttpURLConnection.HTTP_BAD_REQUEST), "Something went wrong", null, 0l, this.requestCode));
                    }
                }
            }
        }
        if (isEmpty) {
            ResponseListener viewHandler = this.handler.view2;
            if (viewHandler != null) {
                viewHandler.onError(new ErrorResponse(Integer.valueOf(java.net.HttpURLConnection.HTTP_BAD_REQUEST), "Something went wrong", null, 0l, this.requestCode));
            }
        }
    }

    @Override
    public void onFailure(ErrorResponse msg) {
        ResponseListener viewHandler = this.handler.view2;
        if (viewHandler != null) {
            viewHandler.onError(msg);
        }
    }

    @Override
    public void onFinish() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
