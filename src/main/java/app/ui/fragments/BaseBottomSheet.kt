/*
 * Serves as a base for bottom-sheet dialog fragments. On API 23 and newer it gives the dialog
 * window a layered background, and it offers a show listener that sets the sheet's peek height to
 * its full measured height. It also forwards onDestroyView to an overridable hook. It keeps one
 * progress dialog at a time, shown and dismissed through showProgress, setLoading and
 * dismissProgress.
 */
package app.ui.fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldevex.phlebo.R

abstract class BaseBottomSheet : BottomSheetDialogFragment(){
    /**
     * Holds the most recent dialog from showProgressDialog so a later show or dismissProgress can
     * close it; it stays null until the first show.
     */
    var progressDialog: ProgressDialog?=null

    /**
     * Has no state, so one shared instance can serve every sheet's dialog.
     */
    object BottomSheetShowListener :
            DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            // The cast holds because BottomSheetDialogFragment's default dialog is a
            // BottomSheetDialog.
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val parent = bottomSheet!!.parent as CoordinatorLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Runs after the sheet has been laid out, so its height is measured; using that height
            // as the peek height makes the collapsed state show the whole sheet.
            behaviour.setPeekHeight(bottomSheet.height)
            // Asks the layout above the coordinator to re-measure so the new peek height takes
            // effect.
            parent.parent.requestLayout()
        }
    }

    override fun onCreateDialog(
            savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // setLayerInsetTop needs API 23, so older devices keep the default window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = dialog.window

            // Empty bottom layer with a white layer starting below the screen height
            val metrics = DisplayMetrics()
            val windowManager = window!!.windowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val background = GradientDrawable()
            val windowBackground = GradientDrawable()
            windowBackground.shape = GradientDrawable.RECTANGLE
            windowBackground.setColor(Color.WHITE)
            val drawables = arrayOf<Drawable>(background, windowBackground)
            val layerDrawable = LayerDrawable(drawables)
            // On a 1920-pixel-tall display, the white layer's top edge starts at y=1920.
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    /**
     * Call this after the dialog exists; before onCreateDialog, dialog is null and the call does
     * nothing.
     */
    fun setupShowListener() {
        val dialog = dialog
        dialog?.setOnShowListener(BottomSheetShowListener)
    }

    // The names the Java subclasses call it by.
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()

    }

    /**
     * Empty by default; subclasses override it for teardown that must follow the base view's
     * destruction.
     */
    open fun onViewDestroyed(){

    }

    fun dismissProgress() {
        if(progressDialog != null)
            progressDialog!!.dismiss()
    }

    fun showProgress(context: Context) {
        showProgressDialog(context)
    }

    @JvmName("setLoadingShown") // LeaveHistoryFragment's isLoading property has setLoading(Z)
    fun setLoading(loading: Boolean) {
        // requireContext throws if the fragment is not attached when loading is turned on.
        if (loading) showProgress(requireContext()) else dismissProgress()
    }

    /**
     * Each call dismisses any earlier dialog, then builds a new one and stores it, so
     * dismissProgress closes the one that is showing.
     */
    fun showProgressDialog(context: Context) {
        progressDialog?.dismiss()
        val pd = ProgressDialog(context)
        progressDialog = pd
        pd.setMessage("Please wait...")
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pd.isIndeterminate = true
        pd.setCanceledOnTouchOutside(false)
        pd.show()
    }

}
