/*
 * Handles a tap on a document row by finding the row's required document type. When online, it
 * opens the camera/gallery dialog, which shares the adapter's image helper. Before the dialog
 * opens, the helper's `onBitmapScaled` callback is pointed at an `UploadResultLambda` for this
 * row. When offline, a toast is shown instead.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragments.CameraGalleryFragment as UploadOptionsDialog
import app.ui.fragments.CameraGalleryFragment
import com.peldevex.phlebo.R
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity

class DocUploadClickListener(val viewHolder: OrderDetailsActivity.DocumentAdapter.DocumentViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A holder that has been removed or is awaiting layout reports `NO_POSITION`, and using
        // that as an index would fail.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
        val docuTypeId = viewHolder.adapter.requiredDocs[viewHolder.adapterPosition].docuTypeId

        // A null document type makes the tap do nothing.
        if (docuTypeId != null) {
            val orderTestInfoList = viewHolder.adapter.orderTestInfos
            val cm = viewHolder.adapter.context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            val isConnected = activeNetwork != null && activeNetwork.isConnected
            if (isConnected) {
                val uploadDialog = CameraGalleryFragment()
                val fragmentManager = viewHolder.adapter.activity.supportFragmentManager
                // The image helper is shared across rows, so its callback is replaced here. This
                // makes the scaled image reach this row rather than one tapped earlier.
                viewHolder.adapter.imageHelper.onBitmapScaled = (
                    UploadResultLambda(viewHolder, uploadDialog, orderTestInfoList, docuTypeId)
                )
                uploadDialog.imageSelectionHelper = viewHolder.adapter.imageHelper
                // The dialog is tagged with the fragment class's simple name.
                uploadDialog.show(fragmentManager, UploadOptionsDialog::class.java.simpleName)
            } else {
                viewHolder.adapter.activity.showToast(
                    viewHolder.adapter.activity.getString(R.string.internet_is_req_to_upload_docs)
                )
            }
        }


    }
}
