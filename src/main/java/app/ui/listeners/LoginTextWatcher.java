/*
 * Recomputes the login button state on the login activity after each edit to a field this watcher
 * is attached to.
 */
package app.ui.listeners;

import android.text.TextWatcher;

import com.peldevex.phlebo.ui.activities.LoginActivity;

// TextWatcher handling button state on input
public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    @Override
    public void afterTextChanged(android.text.Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only this callback acts; the before and after hooks are empty, so each edit triggers exactly
     * one update.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButtonState();
    }

    public LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }
}
