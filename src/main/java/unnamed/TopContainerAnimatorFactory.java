/*
 * Builds a new AnimatorSet on every invoke that plays two animators held by a TopContainerView
 * together. Index 0 takes fields l and m; index 1 takes j_2 and k. The owner is stored as Object
 * and cast to TopContainerView only inside invoke, so an owner of another type fails there with a
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.tenclouds.fluidbottomnavigation.view.TopContainerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopContainerAnimatorFactory extends Lambda<AnimatorSet> implements Function0<AnimatorSet> {

    public final int index;
    public final Object owner;

    public TopContainerAnimatorFactory(int index, Object owner) {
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
                // The fields are read when invoke runs, not at construction, so the set holds
                // whatever animators the view has at that moment.
                Animator[] animators = new Animator[2];
                TopContainerView view = (TopContainerView) owner;
                animators[0] = view.l;
                animators[1] = view.m;
                set.playTogether(animators);
                return set;
            }
            case 1: {
                AnimatorSet set = new AnimatorSet();
                Animator[] animators = new Animator[2];
                TopContainerView view = (TopContainerView) owner;
                animators[0] = view.j_2;
                animators[1] = view.k;
                set.playTogether(animators);
                return set;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
