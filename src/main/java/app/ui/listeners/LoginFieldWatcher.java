/*
 * Keeps the login button in step with the input. Every text change in a watched field asks the
 * login activity to recompute the button state.
 */
package app.ui.listeners;

import android.text.TextWatcher;

import com.peldevex.phlebo.ui.activities.LoginActivity;

// TextWatcher for login fields
public final class LoginFieldWatcher implements TextWatcher {
    public final LoginActivity activity;

    @Override
    public void afterTextChanged(android.text.Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs once per edit, including deletions and pasted text, so the button state always reflects
     * the newest input.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButtonState();
    }


    public LoginFieldWatcher(LoginActivity activity) {
        this.activity = activity;
    }
}
