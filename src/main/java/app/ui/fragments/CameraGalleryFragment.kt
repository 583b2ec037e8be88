/*
 * Shows a bottom sheet with two cards: one starts a camera capture and the other starts a gallery
 * pick, and both hand the work to an ImageSelectionHelper. The host must assign
 * imageSelectionHelper before any card is tapped or any permission result arrives, because both
 * the click listener and the permission callback use it. Each card gets its own ClickListener
 * carrying an index, and that listener dismisses the sheet right after handing off the request.
 */
package app.ui.fragments

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.prefs.ImageSelectionHelper
import com.peldevex.phlebo.R

class CameraGalleryFragment : BaseBottomSheet() {

    /**
     * Lateinit with no assignment here, so reading it before the host sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageSelectionHelper: ImageSelectionHelper

    /*--------------- lifecycle methods ---------------*/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_camera_photo_gallery, container, false)
        // Stops the root from padding itself for system-window insets.
        view.fitsSystemWindows = false
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so the helper can carry on with the camera or gallery request it
        // started.
        imageSelectionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CardView>(R.id.cvCameraPhoto).setOnClickListener(
            ClickListener(0, this@CameraGalleryFragment)
        )

        requireView().findViewById<CardView>(R.id.cvPhotoGallerySelection).setOnClickListener(
            ClickListener(1, this@CameraGalleryFragment)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Index 0 opens the camera with the CAMERA permission and index 1 opens the gallery with the
     * storage permission; any other index does nothing.
     */
    class ClickListener(
        private val index: Int,
        private val owner: CameraGalleryFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    owner.imageSelectionHelper.openCamera(Manifest.permission.CAMERA)
                    // The sheet closes as soon as the request is handed off, without waiting for
                    // the result.
                    owner.dismiss()
                }

                1 -> {
                    owner.imageSelectionHelper.openGallery(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    owner.dismiss()
                }
            }
        }
    }
}
