/*
 * Handles the image picked in the upload dialog. It closes the dialog, adds the file to the row's
 * file list, and starts uploading the row's files when a network is available. Otherwise it shows
 * a toast.
 */
package app.ui.listeners

import app.ui.listeners.UploadFileItem as UploadFile
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import app.ui.fragments.CameraGalleryFragment
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.response.orderSummary.OrderTestInfoItem
import com.peldevex.phlebo.ui.activities.OrderDetailsActivity

class UploadResultLambda(val viewHolder: OrderDetailsActivity.DocumentAdapter.DocumentViewHolder, val uploadDialog: CameraGalleryFragment, val orderTestInfoList: List<OrderTestInfoItem>, val docuTypeId : String) : (Bitmap, UploadFile) -> Unit {
    override fun invoke(bitmap: Bitmap, uploadFile: UploadFile) {
        uploadDialog.dismiss()
        // Added before the connectivity check, so the file stays in the row's list even when
        // offline or when the upload throws.
        viewHolder.files.add(uploadFile)
        try {
            val cm = viewHolder.itemView.context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            val isConnected = activeNetwork != null && activeNetwork.isConnected
            if (isConnected) {
                viewHolder.uploadFiles(orderTestInfoList, docuTypeId)
            } else {
                viewHolder.adapter.activity.showToast(viewHolder.adapter.activity.getString(R.string.internet_is_req_to_upload_docs))
            }
        } catch (e: Exception) {
            // Failures in the connectivity lookup or the upload are printed rather than rethrown.
            e.printStackTrace()
        }
    }
}
