/*
 * Handles touches on NewPickUpFragment views. Index 0 hides the keypad, index 1 loads the gender
 * config list and index 2 loads the salutation config list. Each acts only on ACTION_UP but
 * returns true for every event. Consuming the whole gesture this way keeps the view's own touch
 * handling from running.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.peldevex.phlebo.location.LplLocationService;

import app.ui.fragments.BasePresenterFragment;
import app.network.callback.PhleboPresenter;
import app.ui.listeners.NewPickUpFragment;

public final class TouchListener implements View.OnTouchListener {

    public final int index;
    public final Object target;

    public TouchListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (index) {
            case 0: {
                // Down and move events are consumed with no action, so one tap acts once, when the
                // finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    LplLocationService.LocationListener.Utils.hideKeyPad((NewPickUpFragment) target);
                }
                return true;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The fragment is typed as BasePresenterFragment to reach getPresenter, whose
                    // result is then cast to PhleboPresenter.
                    BasePresenterFragment fragment = (NewPickUpFragment) target;
                    ((PhleboPresenter) fragment.getPresenter()).loadConfigList("gender", 104);
                }
                return true;
            }
            case 2: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    BasePresenterFragment fragment = (NewPickUpFragment) target;
                    ((PhleboPresenter) fragment.getPresenter()).loadConfigList("salutation", 121);
                }
                return true;
            }
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }
}
