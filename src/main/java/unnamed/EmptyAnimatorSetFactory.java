/*
 * Supplies a newly created, empty AnimatorSet each time invoke runs. Two shared instances exist,
 * one for index 0 and one for index 1, and both produce the same result.
 */
package unnamed;

import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAnimatorSetFactory extends Lambda<AnimatorSet> implements Function0<AnimatorSet> {

    /**
     * Because each invoke creates a new set, callers that share these instances never share an
     * AnimatorSet.
     */
    public static final EmptyAnimatorSetFactory INSTANCE = new EmptyAnimatorSetFactory(0);
    public static final EmptyAnimatorSetFactory INSTANCE_ALT = new EmptyAnimatorSetFactory(1);
    public final int index;

    public EmptyAnimatorSetFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final AnimatorSet invoke() {
        switch (index) {
            case 0:
                return new AnimatorSet();
            case 1:
                return new AnimatorSet();
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
