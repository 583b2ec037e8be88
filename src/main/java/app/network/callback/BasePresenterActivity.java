/*
 * Activity base that builds its presenter before the parent onCreate runs, detaches it on destroy,
 * and keeps one blocking spinner dialog in progressDialog. Each show method first dismisses any
 * dialog still showing through onSetup, then replaces the field with a fresh dialog that neither a
 * back press nor an outside touch can close, so only onSetup or hideProgress hides it.
 */
package app.network.callback;

import android.app.ProgressDialog;
import android.os.Bundle;

public abstract class BasePresenterActivity<P extends Presenter<ResponseListener>> extends app.ui.listeners.BaseActivity {

    /**
     * Null until onCreate fills it from createPresenter; onDestroy checks for null before
     * detaching.
     */
    public P presenter;

    public abstract P createPresenter();

    public ProgressDialog progressDialog;

    @Override
    public void onSetup() {
        // Does nothing when no dialog has been made yet or the current one is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onReady() {
        // Dismissing before replacing matters: once the field points at the new dialog, the old
        // one would stay on screen with nothing left to close it.
        if (progressDialog != null && progressDialog.isShowing()) {
            onSetup();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        onSetup();
    }

    public void showProgressWithMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            onSetup();
        }
        progressDialog = new ProgressDialog(this);
        // A null or empty message falls back to the default text, so passing "" shows "Please
        // wait...".
        if (message != null && !message.isEmpty()) {
            progressDialog.setMessage(message);
        } else {
            progressDialog.setMessage("Please wait...");
        }

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    public void showDownloadProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            onSetup();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading master data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // method to refresh progress
    public void refreshProgress() {
        onReady();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the field is already set when the parent's creation
        // logic runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        // Closes any open dialog before the parent tears the activity down.
        onSetup();
        super.onDestroy();
    }
}
