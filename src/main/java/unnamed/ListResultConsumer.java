/*
 * An RxJava Consumer that hands a received list to the view2 listener of a PhleboPresenter,
 * calling onResponseDefault with 0 and mask 2. Indexes 0 and 1 behave the same. A null list or a
 * null view2 is skipped without any report.
 */
package unnamed;

import com.peldevex.phlebo.location.LplLocationService;

import app.network.callback.PhleboPresenter;
import app.network.callback.ResponseListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListResultConsumer<T> implements Consumer {

    public final int index;
    public final Object target;

    public ListResultConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object model) {
        switch (index) {
            case 0: {
                // The model is cast before the null check, so a value that is not a List throws
                // ClassCastException.
                List list = (List) model;
                if (list != null) {
                    ResponseListener listener = ((PhleboPresenter) target).view2;
                    if (listener != null) {
                        // Default-argument variant: mask 2 leaves the third argument at its default
                        LplLocationService.LocationListener.Utils.onResponseDefault(listener, list, 0, 2, null);
                    }
                }
                break;
            }
            case 1: {
                List list = (List) model;
                if (list != null) {
                    ResponseListener listener = ((PhleboPresenter) target).view2;
                    if (listener != null) {
                        // Same call as for index 0.
                        LplLocationService.LocationListener.Utils.onResponseDefault(listener, list, 0, 2, null);
                    }
                }
                break;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
