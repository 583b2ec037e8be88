/*
 * Builds a new AnimatorSet on every invoke that plays two animators held by a TitleView together.
 * Index 0 takes fields j_2 and k; index 1 takes h and i. The owner is cast to TitleView only when
 * invoke runs, so an owner of another type fails there with a ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.tenclouds.fluidbottomnavigation.view.TitleView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleAnimatorFactory extends Lambda<AnimatorSet> implements Function0<AnimatorSet> {

    public final int index;
    public final Object owner;

    public TitleAnimatorFactory(int index, Object owner) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final AnimatorSet invoke() {
        switch (index) {
            case 0: {
                AnimatorSet set = new AnimatorSet();
                // The array is built fresh for each set, so later changes to the view's fields
                // affect only sets built afterwards.
                Animator[] animators = new Animator[2];
                TitleView view = (TitleView) owner;
                animators[0] = view.j_2;
                animators[1] = view.k;
                set.playTogether(animators);
                return set;
            }
            case 1: {
                AnimatorSet set = new AnimatorSet();
                Animator[] animators = new Animator[2];
                TitleView view = (TitleView) owner;
                animators[0] = view.h;
                animators[1] = view.i;
                set.playTogether(animators);
                return set;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
