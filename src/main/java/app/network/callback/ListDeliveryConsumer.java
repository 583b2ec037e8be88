/*
 * RxJava Consumer that casts each emitted value to a List and passes it, with the fixed request
 * code, to the presenter's view2 listener. The mode chosen at construction picks the switch
 * branch, and both accepted modes follow the same path. Emissions are dropped while view2 is null.
 */
package app.network.callback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Passes a received list to the presenter's second listener
public final class ListDeliveryConsumer<T> implements Consumer {
    public final int mode;
    public final int requestCode;
    /**
     * Typed as Object but cast to PhleboPresenter on every accept, so any other type fails with
     * ClassCastException.
     */
    public final Object presenter;

    public ListDeliveryConsumer(int mode, int requestCode, Object presenter) {
        this.mode = mode;
        this.requestCode = requestCode;
        this.presenter = presenter;
    }

  @Override
  public final void accept(Object p1) {

    // Only modes 0 and 1 are handled; both deliver the list identically.
    switch(mode) {
      case 0: {
        List it = (List)p1;
        ResponseListener listener = ((PhleboPresenter)presenter).view2;
        if (listener != null) {
            // Fails fast when the emitted list is null, but only when a listener is present to
            // receive it.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            listener.onSuccess(it, requestCode);
        }
        break;
      }
      case 1: {
          List it = (List)p1;
          ResponseListener listener = ((PhleboPresenter)presenter).view2;
          if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onSuccess(it, requestCode);
          }
          break;
      }
      default:
          // Any other mode throws a NullPointerException from accept.
          throw null;
    }
  }
}
