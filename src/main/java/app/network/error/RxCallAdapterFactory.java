/*
 * Retrofit call-adapter factory that wraps the standard RxJava2 adapter so that every Single,
 * Observable or Completable returned by an API method fails with an ApiException instead of a raw
 * throwable. get lets RxJava2CallAdapterFactory decide whether it supports the return type, then
 * wraps the adapter it returns in ErrorMappingAdapter. adapt has the delegate build the stream and
 * then attaches onErrorResumeNext, which converts each error through toApiError.
 * ResponseObserver.onError depends on this mapping to recognise HTTP failures and parse their
 * bodies. Other reactive types, such as Flowable or Maybe, pass through without mapping.
 */
package app.network.error;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxCallAdapterFactory extends CallAdapter.Factory {
    public final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        // Returning null tells Retrofit this factory cannot handle the type, and Retrofit then
        // tries the next registered factory.
        CallAdapter<?, ?> delegate = this.rxFactory.get(returnType, annotations, retrofit);
        if (delegate == null) {
            return null;
        }
        return new RxCallAdapterFactory.ErrorMappingAdapter(retrofit, delegate);
    }

    public static class ErrorMappingAdapter<R> implements CallAdapter<R, Object> {
        public final Retrofit retrofit;
        public final CallAdapter<R, Object> delegate;

        /**
         * Order matters: SocketTimeoutException is an IOException, so it is tested first,
         * otherwise timeouts would be reported as NETWORK. Example: a read timeout becomes kind
         * TIME_OUT with the socket's message; an HttpException for status 500 becomes kind HTTP
         * with message "500 Internal Server Error" and the request URL. A null throwable is
         * replaced by one reading "Unknown Error".
         */
        public static ApiException toApiError(RxCallAdapterFactory.ErrorMappingAdapter adapter, Throwable throwable) {

            try {
                return throwable instanceof SocketTimeoutException
                        ? new ApiException(throwable.getMessage(), null, null, ApiException.ErrorKind.TIME_OUT, (Throwable)throwable, null)
                        : (throwable instanceof HttpException
                        ? ApiException.httpError(((HttpException)throwable).response().raw().request().url().toString(), ((HttpException)throwable).response(), adapter.retrofit)
                        : (throwable instanceof IOException
                        ? ApiException.networkError((IOException) throwable)
                        : (throwable == null
                        ? ApiException.unexpectedError( new Throwable("Unknown Error"))
                        : ApiException.unexpectedError(throwable))));
            } catch (Exception e) {
                // If building the mapped error itself throws, for instance while reading the raw
                // request, the stream still ends with an ApiException, of kind UNEXPECTED.
                return ApiException.unexpectedError(e);
            }
        }
        public ErrorMappingAdapter(Retrofit retrofit, CallAdapter<R, Object> delegate) {

            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public Type responseType() {
          // The body type comes straight from the delegate, so Retrofit converts responses exactly
          // as the unwrapped adapter would.
          return this.delegate.responseType();
        }

      @Override
      public Object adapt(Call<R> call) {
           // The delegate picks the reactive type from the method's return type; the instanceof
           // chain then chooses the matching error operator.
           Object adapted = this.delegate.adapt(call);
           if(adapted instanceof Single) {
              final Single single;
              single = (Single)adapted;

              Function resume = new Function() {
                  @Override
                  public Object apply(Object error) throws Exception {
                     ApiException apiException = ErrorMappingAdapter.toApiError((ErrorMappingAdapter.this),(Throwable) error);
                     return Single.error(apiException);
                  }
              };
              // onErrorResumeNext replaces the failed stream with an error stream of the same
              // type, so only the throwable changes and subscribers see no other difference.
              return single.onErrorResumeNext(resume);
           } else if(adapted instanceof Observable) {
              final Observable observable = (Observable)adapted;
              return observable.onErrorResumeNext(new Function() {
                  @Override
                  public Object apply(Object error) throws Exception{
                      // The same mapping is used for Observable, so the ApiException reaches the
                      // observer's onError.
                      return Observable.error(ErrorMappingAdapter.toApiError(ErrorMappingAdapter.this,(Throwable) error));
                  }
              });
           } else {
              if(adapted instanceof Completable) {
                 final Completable completable;
                 completable = (Completable)adapted;
                  Function resume = new Function() {
                     @Override
                     public Object apply(Object error) throws Exception {
                        ApiException apiException = ErrorMappingAdapter.toApiError(ErrorMappingAdapter.this,(Throwable) error);
                        return Completable.error(apiException);
                     }
                  };
                  // Completable gets the same treatment, keeping error types uniform across all
                  // three stream kinds.
                  return completable.onErrorResumeNext(resume);
              }
           }

          // Results of any other type are returned as the delegate built them, without error
          // mapping.
          return  adapted;
      }
    }
}
