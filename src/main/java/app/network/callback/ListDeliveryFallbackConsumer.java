/*
 * RxJava Consumer that casts each emitted value to a List and passes it, with the stored request
 * code, to the presenter's view2 listener. The constructor's mode selects the switch branch, and
 * both accepted modes deliver in the same way. Nothing is delivered while view2 is null.
 */
package app.network.callback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Passes a received list to the presenter's second listener
public final class ListDeliveryFallbackConsumer<T> implements Consumer {
    public final int mode;
    public final int requestCode;
    /**
     * Held as Object and cast to PhleboPresenter on each call, so a different type causes
     * ClassCastException.
     */
    public final Object presenter;

    public ListDeliveryFallbackConsumer(int mode, int requestCode, Object presenter) {
        this.mode = mode;
        this.requestCode = requestCode;
        this.presenter = presenter;
    }

  @Override
  public final void accept(Object p1) {
    // Modes 0 and 1 are the only valid values and behave identically.
    switch(mode) {

      case 0: {
        List it = (List)p1;
        ResponseListener listener = ((PhleboPresenter)presenter).view2;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            listener.onSuccess(it, requestCode);
        }
        break;
      }
      case 1: {
        List list = (List)p1;
        ResponseListener listener = ((PhleboPresenter)presenter).view2;
        if (listener != null) {
            // The null check runs only when a listener exists, so a null list with no listener
            // passes silently.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            listener.onSuccess(list, requestCode);
        }
        break;
      }
      default:
        // Unknown modes throw a NullPointerException out of accept.
        throw null;
    }
  }
}
