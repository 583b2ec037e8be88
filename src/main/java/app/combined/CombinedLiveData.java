/*
 * Merges two LiveData sources into one stream of pairs that holds the latest value of each. Each
 * source's observer builds a pair from its own new value and the other source's current value, so
 * the pair is emitted again whenever either side changes.
 */
package app.combined;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedLiveData<A,B> extends MediatorLiveData<Pair<? extends A, ? extends B>> {

    public CombinedLiveData(final LiveData<A> first, final LiveData<B> second) {
        super();
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // Until the second source has a value, its slot in the pair is null. The same holds the
        // other way round.
        this.addSource(first, (Observer)(new Observer<A>() {
            public final void onChanged(A it) {
                CombinedLiveData.this.setValue(new Pair(it, second.getValue()));
            }
        }));
    
        this.addSource(second, (Observer)(new Observer<B>() {
            public final void onChanged(B it) {
                CombinedLiveData.this.setValue(new Pair(first.getValue(), it));
            }
        }));
    }
}
