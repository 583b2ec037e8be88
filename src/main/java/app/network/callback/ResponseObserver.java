/*
 * Base observer for network calls that turns RxJava events into three hooks: each emitted item
 * goes to onSuccess, normal completion goes to onFinish, and any error goes to onFailure as an
 * ErrorResponse. onError builds that object from the throwable. An HTTP-kind ApiException has its
 * error body parsed, with status 426 read as a ForceUpdateResponse. Any other error keeps a
 * fallback built from -1 and the exception message. Subclasses only implement the three abstract
 * hooks.
 */
package app.network.callback;

import android.util.Log;

import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.ForceUpdateResponse;

import app.network.error.ApiException;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.Reader;

import org.json.JSONObject;

/**
 * DisposableObserver lets each subscription be tracked in a CompositeDisposable and cancelled, as
 * Presenter.subscribe does.
 */
public abstract class ResponseObserver<M> extends io.reactivex.observers.DisposableObserver<M> {
    public abstract void onFinish();

    public abstract void onFailure(ErrorResponse error);

    public abstract void onSuccess(M response);

    /**
     * onFinish runs only after success, never after an error, because RxJava delivers either
     * onComplete or onError, not both.
     */
    @Override
    public void onComplete() {
        this.onFinish();
    }

    @Override
    public void onNext(M o) {
        this.onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.printStackTrace();
        // Fallback result built from -1, the throwable's message (String.valueOf yields "null"
        // when there is none) and the current time. It survives unchanged for ApiException kinds
        // other than HTTP, which only log.
        ErrorResponse errorResponse = new ErrorResponse(-1, String.valueOf(e.getMessage()), (Object) null, System.currentTimeMillis(), 0, 16, null);

        try {
            if (e instanceof ApiException) {
                // Only HTTP failures carry a server body worth parsing; NETWORK, TIME_OUT and
                // UNEXPECTED keep the fallback above.
                if (((ApiException) e).kind == ApiException.ErrorKind.HTTP) {

                    ResponseBody errorBody = null;
                    if (((ApiException) e).response != null)
                        errorBody = ((ApiException) e).response.errorBody();
                    Log.i("test", "e.response? ::::::::" + (((ApiException) e).response != null ? ((ApiException) e).response.raw() : null));
                    // The 426 body is parsed as ForceUpdateResponse and then cast to
                    // ErrorResponse; if that class were not an ErrorResponse, the
                    // ClassCastException would land in the catch below.
                    if (((ApiException) e).response != null && ((ApiException) e).response.code() == 426) {
                        Reader reader = null;
                        if (errorBody != null) {
                            reader = errorBody.charStream();
                        }
                        Object parsed = (new Gson()).fromJson(reader, ForceUpdateResponse.class);
                        // An empty body makes Gson return null, so this check throws and the catch
                        // supplies the fallback instead.
                        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(response\u2026dateResponse::class.java)");
                        errorResponse = (ErrorResponse) parsed;
                    } else {
                        String errorBodyString = "";
                        if (errorBody != null) {

                            // string() consumes the body, so it can be read only once here.
                            errorBodyString = errorBody.string();
                            if (errorBodyString == null) {
                                errorBodyString = "";
                            }
                        }

                        // An empty or non-JSON body makes JSONObject throw JSONException, and the
                        // catch then reports that parse message instead of the server's.
                        JSONObject json = new JSONObject(errorBodyString);
                        Object parsed = (new Gson()).fromJson(json.toString(), ErrorResponse.class);
                        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(json.toS\u2026rrorResponse::class.java)");
                        ErrorResponse errorResponse1 = (ErrorResponse) parsed;
                        // The data member is attached as the raw JSON value; for example, a body
                        // of {"data":{"a":1}} passes a JSONObject holding a:1 to setError.
                        if (json.has("data")) {
                            errorResponse1.setError(((JSONObject) json).get("data"));
                        }
                        errorResponse = errorResponse1;

                    }


                } else {
                    Log.i("test", "e.response? ::::::::" + (((ApiException) e).response != null ? ((ApiException) e).response.raw() : null));
                }
            } else {
                errorResponse = new ErrorResponse(-1, String.valueOf(e.getMessage()), (Object) null, System.currentTimeMillis(), 0, 16, null);
            }

        } catch (Exception ex) {
            // Any parse or IO failure above still ends in exactly one onFailure call, built from
            // this exception's message.
            errorResponse = new ErrorResponse(-1, String.valueOf(ex.getMessage()), (Object) null, System.currentTimeMillis(), 0, 16, null);
            ex.printStackTrace();
        }


        this.onFailure((ErrorResponse) errorResponse);
    }


    public ResponseObserver() {
    }
}
