/*
 * Lets a host Activity or Fragment get an image from the camera or a gallery pick, asks for the
 * runtime permissions each path needs, and returns a scaled bitmap with an UploadFileItem through
 * onBitmapScaled. The host must forward its onActivityResult and onRequestPermissionsResult calls
 * here, because each flow is split across them. Camera and gallery launches use request codes 0
 * and 1, and permission requests use the three companion codes. The requestCode, resultCode and
 * pendingIntent fields carry state across those callbacks so a flow can resume once access is
 * granted. The camera path also depends on ImageFileUtils.lastFilePath, which is set before launch
 * and read when the photo returns.
 */
package app.prefs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.UploadFileItem
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.peldevex.phlebo.PhleboApplication
import com.peldevex.phlebo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageSelectionHelper {

    private var activity: Activity? = null
    private var fragment: Fragment? = null
    /**
     * Stays -1 until a flow is interrupted by a storage request. It then holds 0 (camera) or 1
     * (gallery) so the grant handler knows which flow to resume.
     */
    private var requestCode: Int = -1
    /**
     * Kept with pendingIntent so a deferred pick result can be replayed through onActivityResult.
     */
    private var resultCode: Int = -1
    private var pendingIntent: Intent? = null
    /**
     * Invoked on the main thread after scaleBitmap has shrunk the image. The no-op default means
     * an unassigned callback is harmless.
     */
    var onBitmapScaled: (bitmap: Bitmap, uploadFileItem :UploadFileItem) -> Unit = EmptyBitmapCallback
    /**
     * Only the camera path invokes this, on the main thread, after the captured file has been
     * rotated and rewritten.
     */
    var onFileSaved: (file: File) -> Unit = EmptyFileCallback

    /**
     * fragment stays null, so intents and permission requests go through the activity.
     */
    constructor(activity: Activity) {
        this.activity = activity
    }

    /**
     * activity is read only once, here. The helper must therefore be built while the fragment is
     * attached, or the activity!! uses below throw.
     */
    constructor(fragment: Fragment) {
        this.fragment = fragment
        this.activity = fragment.activity
    }

    fun openCamera(permission: String) {
        // Capture needs the given permission, and storage below Q. Missing ones are requested one
        // at a time, and a camera grant calls openCamera again.
        if (hasPermission(permission) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // Request code 0 is what routes the result to the capture branch of onActivityResult.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            var photoFile: File? = null
            try {
                // This also stores the file's path in ImageFileUtils.lastFilePath, which the
                // capture result reads back. If it throws IOException, nothing is launched and no
                // callback fires.
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                return
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared by the app, and the file
                // must lie within that provider's configured paths.
                val uri = FileProvider.getUriForFile(
                    activity!!.baseContext,
                    "com.peldevex.phlebo.provider",
                    photoFile!!
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                // Every app that can handle the capture intent gets read and write access to the
                // URI, so whichever camera app runs can write the photo into the file.
                val resInfoList: List<ResolveInfo> = activity!!.packageManager
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity?.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            // Starting through the fragment delivers the result to the fragment's
            // onActivityResult, which must forward it here.
            if (fragment == null) {
                activity?.startActivityForResult(intent, 0)
            } else {
                fragment?.startActivityForResult(intent, 0)
            }
        } else {
            // The camera is granted but storage is missing, which only happens below Q. Setting
            // requestCode to 0 makes the storage grant (code 101) call openCamera again. Both
            // rationale branches send the same request.
            if (hasPermission(permission)) {
                this.requestCode = 0
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        POP_UP_STORAGE_PERMISSION_REQUEST_CODE
                    )

                } else {
                    requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        POP_UP_STORAGE_PERMISSION_REQUEST_CODE
                    )

                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    permission
                )
            ) {
                requestPermission(permission, POP_UP_CAMERA_PERMISSION_REQUEST_CODE)

            } else {
                requestPermission(permission, POP_UP_CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures directory to receive the camera
     * output. The prefix already ends in ".jpg", and createTempFile adds random digits plus
     * ".jpg", giving names like IMG_<stamp>_.jpg<digits>.jpg.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_" + timeStamp + "_" + ".jpg"
        // getExternalFilesDir returns null when external storage is unavailable. The !! then
        // throws a NullPointerException, which openCamera's IOException catch does not handle.
        val storageDir =
            PhleboApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

        // createTempFile throws IOException when the directory does not exist, so the directory is
        // created first.
        storageDir.mkdirs()
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // This is shared static state, so a later capture replaces the path that an earlier one
        // would have read.
        ImageFileUtils.lastFilePath = image.absolutePath
        return image
    }

    fun openGallery(permission: String) {
        // A pick needs storage only below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermission(permission)) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            if (fragment == null) {
                activity?.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "Select File"
                    ), 1
                )
            } else {
                fragment?.startActivityForResult(
                    Intent.createChooser(
                        intent,
                        "Select File"
                    ), 1
                )
            }
        } else {
            // Records the gallery as the waiting flow, so a storage grant calls openGallery again.
            this.requestCode = 1
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    permission
                )
            ) {
                requestPermission(permission, POP_UP_STORAGE_PERMISSION_REQUEST_CODE)
            } else {
                requestPermission(permission, POP_UP_STORAGE_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Only RESULT_OK results with request code 0 or 1 are handled. Cancelled or unrelated results
     * return without any callback.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 || requestCode == 1) {

                var bitmap: Bitmap? = null
                var uploadFileItem: UploadFileItem? = null
                when (requestCode) {
                    // Capture image
                    0 -> {
                        (activity as BaseActivity?)?.onReady()
                        // Decoding, rotating and recompressing happen on the IO dispatcher. If
                        // lastFilePath is null, nothing runs and onSetup is never reached.
                        CoroutineScope(Dispatchers.IO).launch {
                            ImageFileUtils.lastFilePath?.let {
                                try {
                                    val file = File(it)
                                    val parcelFileDescriptor =
                                        activity?.applicationContext?.contentResolver?.openFileDescriptor(
                                            Uri.fromFile(file),
                                            "r"
                                        )

                                    val fileDescriptor = parcelFileDescriptor?.fileDescriptor
                                    // If the file cannot be decoded, bitmap is null. The later
                                    // steps are then skipped through ?., and scaleBitmap does
                                    // nothing.
                                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                                    parcelFileDescriptor?.close()
                                    // EXIF orientation must be read from the file before the
                                    // rewrite below replaces its contents.
                                    bitmap = bitmap?.let { decoded -> rotateBitmap(decoded, it) }

                                    // Overwrites the captured file in place with the upright image
                                    // as a JPEG at quality 25. The file passed to onFileSaved and
                                    // UploadFileItem is therefore the rotated, recompressed one.
                                    val fos = FileOutputStream(ImageFileUtils.lastFilePath)
                                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 25, fos)
                                    fos.close()
                                    uploadFileItem = UploadFileItem(file.name, file, -1, true, 0)
                                   withContext(Dispatchers.Main) {
                                       onFileSaved(file)
                                   }
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                    return@launch
                                }  catch (e: IOException) {
                                    e.printStackTrace()
                                    return@launch
                                }
                                // Passes the full-size rotated bitmap, not a re-decoded copy of
                                // the file.
                                scaleBitmap(bitmap, uploadFileItem)
                            }
                        }
                    }
                    // Pick Image
                    1 -> {
                        // Below Q a pick also needs WRITE_EXTERNAL_STORAGE. The result is stored
                        // and permission is requested. PERMISSION_CALLBACK_REQUEST_CODE replays it
                        // once the permission is granted.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                this.requestCode = requestCode
                                this.resultCode = resultCode
                                this.pendingIntent = data

                                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity!!,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                ) {
                                    requestPermission(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        PERMISSION_CALLBACK_REQUEST_CODE
                                    )
                                } else {
                                    requestPermission(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        PERMISSION_CALLBACK_REQUEST_CODE
                                    )
                                }
                                return
                            }
                        }
                        // Any exception in this block, including a null data intent or a null file
                        // hitting file!!, falls through to the toast.
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(
                                activity?.applicationContext?.contentResolver,
                                data?.data
                            )
                            val (file, bitmap1) = ImageFileUtils.resolveImage(
                                activity!!.baseContext, data, "file"
                            )
                            uploadFileItem = UploadFileItem(file?.name ?: "", file!!, -1, true, 0)
                            // The scaled image comes from bitmap1, the bitmap returned by
                            // resolveImage.
                            scaleBitmap(bitmap1, uploadFileItem)
                            return
                        } catch (e: java.lang.Exception) {
                            // do nothing
                        }
                        // Reached only when a step in the try block threw.
                        Toast.makeText(activity, "Please select a valid file.", Toast.LENGTH_LONG).show()
                    }
                }

            }
        }

    }

    /**
     * Resizes the bitmap to a square whose sides are both R.dimen.size_40 in pixels, so the aspect
     * ratio is not kept. For example, if that dimen resolves to 120 px, a 4000x3000 photo becomes
     * 120x120. A null bitmap launches nothing.
     */
    private fun scaleBitmap(bitmap: Bitmap?, uploadFileItem: UploadFileItem?) {
        CoroutineScope(Dispatchers.IO).launch {
            bitmap?.let {
                val maxHeight =
                    activity?.resources?.getDimensionPixelOffset(R.dimen.size_40) ?: bitmap.height
                val maxWidth =
                    activity?.resources?.getDimensionPixelOffset(R.dimen.size_40) ?: bitmap.height
                val inpuBitmap = Bitmap.createScaledBitmap(it, maxWidth, maxHeight, false)

                // onSetup runs even when uploadFileItem is null. Only the callback is skipped in
                // that case.
                withContext(Dispatchers.Main) {
                    (activity as BaseActivity?)?.onSetup()
                    uploadFileItem?.let {
                        onBitmapScaled(inpuBitmap, it)
                    }
                }

            }
        }

    }

    /**
     * Throws if activity is null, which also affects every caller.
     */
    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            activity!!,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Each request carries one permission, so only the first result is read. After a denial, a
     * rationale-eligible state produces a toast. Otherwise the user has chosen not to be asked
     * again, and a dialog offers the app settings page.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        var message = ""

        when (requestCode) {
            POP_UP_CAMERA_PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // Re-entering openCamera may trigger a storage request next, below Q.
                    openCamera(Manifest.permission.CAMERA)
                } else if (permissions.isNotEmpty()) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity!!,
                            permissions[0]
                        )
                    ) {
                        var string =
                            activity?.getString(R.string.perm_bar_code_scan_deny_message) ?: ""
                        showPermissionDeniedDialog(string)
                    } else {
                        message = "Please allow. Camera permission is required"
                    }
                }
            }
            PERMISSION_CALLBACK_REQUEST_CODE -> {
                // Replays the stored pick result through onActivityResult once storage is granted.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // this.requestCode is 1 here, set by the deferred pick. On replay the storage
                    // check passes, and the stored result continues. A denial drops the stored
                    // pick silently.
                    onActivityResult(this.requestCode, this.resultCode, pendingIntent)
                }
            }

            POP_UP_STORAGE_PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    // this.requestCode records whether the camera (0) or the gallery (1) asked for
                    // storage, so that one reopens.
                    when (this.requestCode) {
                        0 -> {
                            openCamera(Manifest.permission.CAMERA)
                        }
                        1 -> {
                            openGallery(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                } else if (permissions.isNotEmpty()) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity!!,
                            permissions[0]
                        )
                    ) {
                        var string =
                            activity?.getString(R.string.perm_img_storage_deny_message) ?: ""
                        showPermissionDeniedDialog(string)
                    } else {
                        message = "Please allow. Storage permission is required."
                    }
                }
            }
        }

        // message is set only in the rationale branches, so the dialog path shows no toast.
        if (message != "") {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Stateless no-op used as the default value of onBitmapScaled.
     */
    object EmptyBitmapCallback : (Bitmap, UploadFileItem) -> Unit {
        override fun invoke(bitmap: Bitmap,uploadFileItem : UploadFileItem) {
            // Do Nothing
        }
    }
    /**
     * Stateless no-op used as the default value of onFileSaved.
     */
    object EmptyFileCallback : (File) -> Unit {
        override fun invoke(bitmap: File) {
            // Do Nothing
        }
    }
    /**
     * Returns the bitmap turned by the angle in its EXIF orientation tag, using Glide's
     * rotateImage. Mirrored or transposed orientations, and a missing tag, return the input
     * unchanged. ExifInterface throws IOException if the path cannot be read, and the capture
     * branch catches it.
     */
    @Throws(IOException::class)
    private fun rotateBitmap(img: Bitmap, selectedImage: String): Bitmap {

        val ei = ExifInterface(selectedImage)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        var rotatedBitmap: Bitmap
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 ->
                rotatedBitmap = TransformationUtils.rotateImage(img, 90)

            ExifInterface.ORIENTATION_ROTATE_180 ->
                rotatedBitmap = TransformationUtils.rotateImage(img, 180)

            ExifInterface.ORIENTATION_ROTATE_270 ->
                rotatedBitmap = TransformationUtils.rotateImage(img, 270)

            ExifInterface.ORIENTATION_NORMAL ->
                rotatedBitmap = img
            else -> rotatedBitmap = img
        }


        return rotatedBitmap
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose Open Settings
     * or Cancel.
     */
    private fun showPermissionDeniedDialog(message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                "Open Settings",
                object : DialogInterface.OnClickListener {
                    override fun onClick(
                        dialogInterface: DialogInterface?,
                        id: Int
                    ) {
                        with(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
                            // Builds a package URI for this app, so the settings screen opens on
                            // its details page.
                            data = Uri.fromParts("package", activity?.packageName, null)
                            activity?.startActivity(this)
                        }
                    }
                }
            )
            .setNegativeButton("Cancel", DismissClickListener)
        val alert = builder.create()
        alert.show()
    }

    /**
     * A single shared listener that only dismisses the dialog. It keeps no reference to the
     * helper.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
            dialogInterface?.dismiss()
        }
    }

    /**
     * Requests through the fragment when one was given, so the result reaches the fragment's
     * onRequestPermissionsResult, which must forward it here.
     */
    private fun requestPermission(permission: String, requestCode: Int) {
        val arr = arrayOf(permission)
        if (fragment == null) {
            ActivityCompat.requestPermissions(activity!!, arr, requestCode)
        } else {
            fragment?.requestPermissions(arr, requestCode)
        }
    }

    /**
     * These codes differ from the activity request codes 0 and 1 and from each other, so
     * onRequestPermissionsResult can tell which flow asked.
     */
    private companion object {
        const val POP_UP_STORAGE_PERMISSION_REQUEST_CODE = 101
        const val POP_UP_CAMERA_PERMISSION_REQUEST_CODE = 102
        const val PERMISSION_CALLBACK_REQUEST_CODE = 1212
    }
}
