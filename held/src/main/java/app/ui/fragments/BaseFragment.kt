package app.ui.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import app.network.callback.Presenter
import app.network.callback.ResponseListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's fragments. Being a bottom-sheet dialog fragment, a subclass is shown either as a
 * sheet (show(fm, tag)) or placed in a container like any fragment (the dialog is only made when it
 * has no container). A subclass that talks to the server returns its presenter from
 * createPresenter(); it is made in onCreate and detached in onDestroy.
 */
abstract class BaseFragment : BottomSheetDialogFragment() {

    var presenter: Presenter<ResponseListener>? = null

    private var progressDialog: Dialog? = null

    open fun createPresenter(): Presenter<ResponseListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (presenter == null) presenter = createPresenter()
        super.onCreate(savedInstanceState)
    }

    /** A modal spinner over the screen until hideProgress(); a second call keeps the first one. */
    fun showProgress(context: Context) {
        if (progressDialog?.isShowing == true) return
        progressDialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun hideProgress() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }

    fun showShortToast(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Called once the view is gone; subclasses drop what they hold of it. */
    open fun onViewDestroyed() {
    }

    /** Clears views a subclass keeps by id. */
    open fun clearViewCache() {
    }

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }
}
