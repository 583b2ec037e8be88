/*
 * Hides the keyboard of a ChatActivity when a touch on the attached view lifts, and consumes every
 * touch event.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.peldevex.phlebo.ui.activities.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTouchListener implements View.OnTouchListener {
    public final ChatActivity activity;

    public ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // Action 1 is ACTION_UP, so this runs once per gesture, when the finger lifts.
        if (event.getAction() == 1) {
            activity.dismissKeyboard();
        }
        return true;
    }
}
