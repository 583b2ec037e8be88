/*
 * Drives the sample-collection screen for one task: it takes a lab barcode, described photos and
 * the device location, then uploads the photos and submits the collected samples. Each photo
 * result adds one PhotoItem to photoItems for display and one UploadFile to attachments for
 * upload, and the two lists are paired by index later. Submitting needs a non-"0.0" fix from the
 * bound LplLocationService. After that, uploadSamples sends the attachments as multipart parts,
 * the upload response's file names go into a CollectSamplesRequest, and a successful samples
 * response clears the temp files and opens PaymentMethodActivity. Permission, activity-result and
 * API callbacks are each chosen by the request-code fields.
 */
package com.peldevex.phlebo.ui.activities

import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showShortToast
import com.peldevex.phlebo.location.LplLocationService.LocationListener.Utils.showLongToast
import app.network.callback.BasePresenterActivity
import app.network.callback.ResponseListener
import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.gms.location.LocationResult
import com.peldevex.phlebo.R
import com.peldevex.phlebo.location.LplLocationService
import com.peldevex.phlebo.models.PhotoItem
import com.peldevex.phlebo.models.VialInfo
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.request.collectSamples.Attributes
import com.peldevex.phlebo.network.request.collectSamples.CollectSamplesRequest
import com.peldevex.phlebo.network.request.collectSamples.DocumentsItem
import com.peldevex.phlebo.network.response.ErrorResponse
import com.peldevex.phlebo.network.response.collectSamples.upload.UploadDocumentResponse
import com.peldevex.phlebo.network.response.task.TaskItem

import app.combined.DoctorStatusViewModel as SampleCollectViewModel
import app.databinding.SampleCollectBinding
import app.ui.listeners.BaseActivity
import app.network.callback.CollectSamplesCallback
import app.network.callback.PhleboPresenter
import app.network.callback.Presenter
import app.prefs.CancelClickListener
import app.prefs.ImageSelectionHelper
import app.prefs.OpenSettingsListener as OpenSettingsClickListener
import app.prefs.PermissionHelper
import app.prefs.PreferenceStore
import app.ui.adapter.PhotoListAdapter
import app.ui.adapter.PhotoListAdapter.PhotoListCallback as PhotoAdapterListener
import app.ui.listeners.SampleCollectCallback
import app.ui.listeners.UploadFileItem as UploadFile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SampleCollectActivity : BasePresenterActivity<Presenter<ResponseListener>>(), PhotoAdapterListener {

    /**
     * Intent of the last photoRequestCode result, kept so the photoDescPermissionRequestCode
     * branch of onRequestPermissionsResult can build the photo from it later.
     */
    private var photoDescIntent: Intent? = null

    lateinit var sampleCollectBinding: SampleCollectBinding
    /**
     * Required: it is read with !! in onCreate, so starting the activity without an EXTRA_ORDER
     * extra throws there.
     */
    private lateinit var taskItem: TaskItem
    private var orderId: String? = null
    /**
     * Taken from the EXTRA_DATA extra and sent unchanged as attributes.doctorDiscountEmployeeId in
     * the samples request.
     */
    private var doctorDiscountEmployeeId: String? = null
    /**
     * Vials from the VialsExtra extra, sent as attributes.vialsList; null if the extra is absent.
     */
    private var vials: ArrayList<VialInfo>? = null
    /**
     * samplesRequestCode and uploadRequestCode tag API calls and are matched in onSuccess and
     * onError. The others tag activity results or permission requests, so each must differ from
     * the other codes of the same kind.
     */
    private val samplesRequestCode: Int = 101
    private val barcodeRequestCode: Int = 332
    private val barcodePermissionRequestCode: Int = 564
    private val storagePermissionRequestCode: Int = 123
    private val cameraPermissionRequestCode: Int = 345
    private val photoRequestCode: Int = 833
    private val uploadRequestCode: Int = 789
    private val photoDescPermissionRequestCode: Int = 399
    private val libraryRequestCode: Int = 1
    private lateinit var viewModel: SampleCollectViewModel

    /**
     * Compared with "Choose from Library" and "Take Photo" in the storage and camera permission
     * branches to decide what to open once access is granted.
     */
    private var selectedSource: String = ""

    private lateinit var adapter: PhotoListAdapter
    /**
     * Display list for the adapter; entry i is expected to describe attachments[i], because
     * onSuccess pairs them by index.
     */
    private val photoItems = ArrayList<PhotoItem>()
    /**
     * The same list object as photoItems, not a copy, so callers that read photoList see what the
     * adapter shows.
     */
    @JvmField val photoList = photoItems
    /**
     * Files to upload, in the same order as photoItems; uploadSamples turns entry i into part i.
     */
    private val attachments = ArrayList<UploadFile>()

    /**
     * Folder under the app's external files directory where picked files are copied and where
     * clearTempFiles looks for files to delete.
     */
    private val tempDirName = "lpl_temp"
    private lateinit var itemDecoration: DividerItemDecoration
    private lateinit var imageSelectionHelper: ImageSelectionHelper

    // Track where the user came from
    private var fromScreen: Int = 1

    /**
     * Deletes the temporary files of the attachments from the external files directory
     * and clears the photo and attachment lists.
     */
    private fun clearTempFiles() {
        // getExternalFilesDir can return null, for example when external storage is unavailable;
        // then nothing is deleted and both lists stay as they are.
        val tempFolder = getExternalFilesDir(tempDirName)
        tempFolder?.let { folder ->
            for (item in attachments) {
                // Each file is looked up by its title inside the temp folder, so an attachment
                // whose file lives elsewhere only removes a same-named file here if one exists.
                val file = File(folder, item.fileTitle)
                if (file.exists()) {
                    file.delete()
                    Log.e("DEL_FILE_INFO", item.fileTitle + " Deleted !")
                }
            }
            // Both lists are cleared together so their index pairing still holds.
            photoItems.clear()
            attachments.clear()
        }
    }

    companion object {

        /** The screen's view model, as its binding reads it. */
        @JvmStatic fun getViewModel(activity: SampleCollectActivity): SampleCollectViewModel = activity.viewModel

        /**
         * Uploads the existing attachment files of the order as multipart parts
         */
        private fun uploadSamples(activity: SampleCollectActivity) {
            try {
                // The order is read again from the intent extras rather than from taskItem, and
                // the upload folder is built from its first order id; for example, orderId ["A12"]
                // gives "order/A12".
                val orderIntent = activity.intent.extras?.getParcelable<TaskItem>("EXTRA_ORDER")
                val orderId = orderIntent?.orderId?.get(0)
                val orderDir = "order/$orderId"
                if (activity.attachments.size > 0) {
                    // One slot per attachment keeps part i at the same index as attachments[i]. A
                    // slot stays null when that attachment has no file or its file no longer
                    // exists.
                    val parts = arrayOfNulls<MultipartBody.Part>(activity.attachments.size)
                    for (i in activity.attachments.indices) {
                        if (activity.attachments[i].file?.exists() == true) {
                            val requestBody = activity.attachments[i].file?.asRequestBody("image/*".toMediaTypeOrNull())
                            parts[i] = requestBody?.let {
                                MultipartBody.Part.createFormData("file", activity.attachments[i].fileTitle, it)
                            }
                        }
                    }
                    // Nothing is uploaded when attachments is empty. Otherwise the result returns
                    // to onSuccess under uploadRequestCode.
                    activity.onReady()
                    (activity.presenter as PhleboPresenter).uploadDocuments(orderDir, parts, activity.uploadRequestCode)
                }
            } catch (e: Exception) {
                // Any failure while building the parts or starting the upload is only printed, so
                // the user gets no message from here.
                e.printStackTrace()
            }
        }
    }

    /**
     * method to create and return the Presenter related with this Activity
     *
     * @return Presenter object
     */
    override fun createPresenter(): Presenter<ResponseListener> {
        // The presenter is later cast to PhleboPresenter in uploadSamples and onSuccess, so it
        // must stay a PhleboPresenter.
        return PhleboPresenter(this, this)
    }

    /**
     * Coordinates are strings: null before any fix, and "0.0" when a fix carried no location.
     * onSubmitBtnClicked treats both as having no location.
     */
    private var latitude: String? = null
    private var longitude: String? = null

    private var locationService: LplLocationService? = null

    /**
     * Set on connect and cleared on disconnect or in onStop, so unbindService is only called while
     * a binding is known to exist.
     */
    private var isServiceBound = false

    /**
     * Set by onSubmitBtnClicked when it has to wait for a fix. The next location result consumes
     * it and starts the upload.
     */
    private var isLocationRequested = false

    /**
     * Service connection for location service binding
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder comes from LplLocationService in this process; any other
            // binder would throw ClassCastException.
            val binder = service as LplLocationService.LocalBinder
            this@SampleCollectActivity.locationService = binder.service
            this@SampleCollectActivity.isServiceBound = true

            // The listener is set before requestLocationUpdates below, so the first result already
            // reaches this listener.
            this@SampleCollectActivity.locationService?.setListener(object : LplLocationService.LocationListener {
                override fun onLocationResult(location: LocationResult) {
                    onSetup()
                    // A missing last location becomes "0.0". For example, a result with no
                    // lastLocation leaves latitude "0.0", and submit then asks for another fix
                    // instead of uploading.
                    this@SampleCollectActivity.latitude = location?.lastLocation?.latitude?.toString() ?: "0.0"
                    this@SampleCollectActivity.longitude = location?.lastLocation?.longitude?.toString() ?: "0.0"

                    // if requested as a result of button click → proceed to submit
                    if (this@SampleCollectActivity.isLocationRequested) {
                        // The flag is cleared before uploading, so later location updates do not
                        // start a second upload.
                        this@SampleCollectActivity.isLocationRequested = false
                        uploadSamples(this@SampleCollectActivity)
                    }

                    hideProgress()
                }

                override fun onSettingsResolved() {
                    onSetup()
                }

                override fun onError() {
                    this@SampleCollectActivity.showLongToast(resources.getString(R.string.msg_location_failure))

                    hideProgress()
                    onSetup()
                }

                override fun onCancelled() {
                    onSetup()
                    // If location resolution is cancelled, location permission is requested again.
                    requestLocationPermission()
                }
            })

            // immediately request updates once bound
            this@SampleCollectActivity.locationService?.requestLocationUpdates(this@SampleCollectActivity)
        }

        // Both flags are reset, so a fix that arrives after a new binding does not upload unless
        // submit asked for it again.
        override fun onServiceDisconnected(name: ComponentName?) {
            this@SampleCollectActivity.isServiceBound = false
            this@SampleCollectActivity.isLocationRequested = false
        }
    }

    /**
     * Called when an activity is to be initialized
     *
     * @param savedInstanceState bundle object that holds activity state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar, view model and adapter are attached below.
        sampleCollectBinding = DataBindingUtil.setContentView(this, R.layout.activity_sample_collect)

        val bar = this.sampleCollectBinding.toolbarLayout.findViewById<Toolbar>(R.id.toolBar)
        this.setupToolbar(bar, true, true)

        sampleCollectBinding.setLifecycleOwner(this)

        // The view model is scoped to this activity. Its message holds the scanned barcode, which
        // later becomes the request's labNumber.
        viewModel = ViewModelProvider(this).get(SampleCollectViewModel::class.java)
        sampleCollectBinding.setViewModel(viewModel)

        // fromScreen defaults to 1 when the From extra is missing, and is forwarded to
        // PaymentMethodActivity.
        fromScreen = this.intent.extras?.getInt("From", 1) ?: 1

        this.taskItem = this.intent.extras?.getParcelable("EXTRA_ORDER")!!
        this.doctorDiscountEmployeeId = this.intent.extras?.getString("EXTRA_DATA")
        // Only the first element of the task's orderId list is used as this screen's order id.
        this.orderId = this.taskItem.orderId?.get(0)
        this.vials = this.intent.extras?.getParcelableArrayList("VialsExtra")

        setToolbarTitle(resources.getString(R.string.sample_collect_toolbar_title))
        adapter = PhotoListAdapter(this, photoItems)
        itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        sampleCollectBinding.setAdapter(adapter)
        // The binding receives the divider decoration through its layout-manager setter.
        sampleCollectBinding.setLayoutManager(itemDecoration)
        sampleCollectBinding.setHandler(SwipeCallback())

        imageSelectionHelper = ImageSelectionHelper(this)
        // The helper calls this back with a saved camera file. The photo is sent to
        // AddPhotoDescActivity as dataType "camera", and its result returns under
        // photoRequestCode.
        imageSelectionHelper.onFileSaved = { file ->
            val intent = Intent(this@SampleCollectActivity, AddPhotoDescActivity::class.java)
            intent.putExtra("dataType", "camera")
            intent.putExtra("data", file.absolutePath)
            startActivityForResult(intent, photoRequestCode)
        }
    }

    /**
     * Called when an API request has completed successfully
     *
     * @param responseObject response of the request
     * @param apiRequestCode request code of the request
     */
    override fun onSuccess(responseObject: Any, apiRequestCode: Int) {
        // Every success, whatever its code, passes through onSetup first.
        onSetup()
        // A samples success records samplesCollected, deletes the temp files and clears both
        // lists, then falls through to the payment screen below.
        if (apiRequestCode == samplesRequestCode) {
            PreferenceStore.getInstance()!!.putBoolean("samplesCollected", true)
            clearTempFiles()
        } else if (apiRequestCode == 4) {
            // Request code 4 gets the same handling as samplesRequestCode: the flag is stored,
            // temp files are cleared and the flow continues to PaymentMethodActivity.
            PreferenceStore.getInstance()!!.putBoolean("samplesCollected", true)
            Log.i("DEL_FILES", "Temp File Deleted ")
            clearTempFiles()
        } else {
            // Any other code only returns; the upload code also submits the samples before
            // returning.
            if (apiRequestCode == uploadRequestCode) {
                val response = responseObject as UploadDocumentResponse
                // An upload response whose status is not 200 ends here silently: no toast and no
                // samples request.
                if (response.status != 200) {
                    return
                }
                Toast.makeText(this, "Document Successfully Uploaded", Toast.LENGTH_LONG).show()
                onReady()
                val phleboPresenter = this.presenter as PhleboPresenter
                val data = response.data!!
                val request = CollectSamplesRequest()
                val attributes = Attributes()
                // labNumber is the text of the scanned barcode; if message was never set it
                // becomes the string "null".
                attributes.labNumber = viewModel.message.value.toString()
                attributes.vialsList = vials
                val documents = ArrayList<DocumentsItem>()
                // Documents are paired by index. Response entry i gets its path from data[i], its
                // name from attachments[i] and its notes from photoItems[i]. Entries beyond either
                // list are dropped; for example, 3 response entries with 2 attachments give 2
                // documents.
                if (data.isNotEmpty()) {
                    data.forEachIndexed { index, _ ->
                        if (attachments.size > index && photoItems.size > index) {
                            val document = DocumentsItem()
                            document.name = attachments[index].fileTitle
                            document.path = data[index].fileName
                            document.notes = photoItems[index].description
                            documents.add(document)
                        }
                    }
                }
                attributes.documents = documents
                attributes.taskId = taskItem.id
                attributes.doctorDiscountEmployeeId = doctorDiscountEmployeeId
                attributes.latitude = latitude
                attributes.longitude = longitude
                request.attributes = attributes
                // A null orderId is sent as an empty string.
                val samplesOrderId = orderId ?: ""
                // The order API client is built only the first time and cached in
                // NetworkService.orderApiService, so later submissions reuse it with its 60-second
                // connect and 30-second read and write timeouts.
                if (NetworkService.orderApiService == null) {
                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                    clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
                    clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
                    clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                    NetworkService.orderApiService = Retrofit.Builder()
                        .baseUrl("https://orders-api.example/v1/")
                        .client(clientBuilder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(app.network.error.RxCallAdapterFactory())
                        .build()
                        .create(ApiService::class.java)
                }
                val orderApiService = NetworkService.orderApiService!!
                // The samples call is tagged with samplesRequestCode, the code that the first
                // branch of onSuccess and the lab-number check in onError match.
                phleboPresenter.subscribe(
                    orderApiService.collectSamples(request, samplesOrderId),
                    CollectSamplesCallback(phleboPresenter, samplesRequestCode)
                )
            }
            // Only samplesRequestCode and 4 go past this point to the payment screen.
            return
        }
        // The order and fromScreen are handed on, and finish() removes this screen so Back does
        // not return to it.
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_ORDER", taskItem)
        bundle.putInt("From", fromScreen)
        launchActivity(PaymentMethodActivity::class.java, bundle)
        finish()
    }

    /**
     * Called when an API request has failed
     *
     * @param message error details of the request
     */
    override fun onError(message: ErrorResponse) {
        // Every error, whatever its code, passes through onSetup first.
        onSetup()
        // For a samples error, the error body is parsed as JSON. When it has exist_labnumber, a
        // dialog replaces the toast; for example, message "Duplicate" with exist_labnumber "L7"
        // shows "Duplicate Existing lab number is - L7".
        if (message.requestCode == samplesRequestCode) {
            var handled = false
            if (message.error != null) {
                try {
                    val errorJson = JSONObject(message.error.toString())
                    if (errorJson.has("exist_labnumber")) {
                        val text = message.message + " Existing lab number is - " +
                                errorJson.getString("exist_labnumber")
                        showConfirmDialog(text, getString(android.R.string.ok), "", SampleCollectCallback(this, errorJson))
                        handled = true
                    }
                } catch (e: Exception) {
                    // An error body that is not valid JSON is only printed, and the plain toast
                    // below is shown instead.
                    e.printStackTrace()
                }
            }
            if (handled) {
                return
            }
        }
        Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called on barcode icon scanner button click
     */
    fun onBarCodeButtonClicked(view: View) {
        // Without the camera permission, the scanner is not opened here. The request returns under
        // barcodePermissionRequestCode, whose branch opens the scanner once access is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            this.startActivityForResult(
                Intent(this, ScanLabBarCodeActivity::class.java),
                barcodeRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                barcodePermissionRequestCode
            )
        }
    }

    /**
     * Called after permission request
     *
     * @param requestCode request Code for which permission request had been made
     * @param grantResults grantResults for particular permission request
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The image helper sees every permission result first, before this screen's own codes are
        // matched.
        imageSelectionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty array, as when the request is interrupted,
        // counts as not granted; with no permission named, the denial's toast or dialog is skipped.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

        when (requestCode) {
            // 9876 is the code requestLocationPermission passes; granting it binds the location
            // service, which then starts location updates.
            9876 -> {
                if (granted) {
                    bindLocationService()
                } else {
                    this.showShortToast(getString(R.string.please_provide_permissions))
                }
            }

            storagePermissionRequestCode -> {
                // After a storage grant, the library choice opens a chooser for any image under
                // libraryRequestCode. Any other source starts the system camera with request code
                // 0.
                if (this.selectedSource == "Choose from Library") {
                    if (granted) {
                        val intent = Intent()
                        intent.type = "image/*"
                        intent.action = Intent.ACTION_GET_CONTENT
                        this.startActivityForResult(
                            Intent.createChooser(intent, "Select File"),
                            libraryRequestCode
                        )
                    } else if (permissions.isNotEmpty()) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permissions[0]
                            )
                        ) {
                            Toast.makeText(
                                this,
                                "Storage Permission is Required !",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            showPermissionSettingsDialog(getString(R.string.perm_img_storage_deny_message))
                        }
                    }
                } else {
                    if (granted) {
                        this.startActivityForResult(
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                            0
                        )
                    } else if (permissions.isNotEmpty()) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permissions[0]
                            )
                        ) {
                            Toast.makeText(
                                this,
                                "Storage Permission is Required !",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            showPermissionSettingsDialog(getString(R.string.perm_img_storage_deny_message))
                        }
                    }
                }
            }

            cameraPermissionRequestCode -> {
                // Camera results are handled only when "Take Photo" was the chosen source.
                if (this.selectedSource == "Take Photo") {
                    if (granted) {
                        val storageDenyMessage = getString(R.string.perm_img_storage_deny_message)
                        var hasStoragePermission = true
                        // From API 23, the camera also needs write access to external storage.
                        // Without a rationale to show, the settings dialog opens; otherwise
                        // storage is requested under storagePermissionRequestCode, whose branch
                        // opens the camera after a grant.
                        if (Build.VERSION.SDK_INT >= 23 &&
                            ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                val builder = AlertDialog.Builder(this)
                                builder.setMessage(storageDenyMessage)
                                builder.setCancelable(false)
                                builder.setPositiveButton("Open Settings", OpenSettingsClickListener(storageDenyMessage, this))
                                builder.setNegativeButton("Cancel", CancelClickListener.instance)
                                builder.create().show()
                            } else {
                                ActivityCompat.requestPermissions(
                                    this,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    storagePermissionRequestCode
                                )
                            }
                            // Capture is held back here because the storage dialog or request
                            // above decides what happens next.
                            hasStoragePermission = false
                        }
                        if (hasStoragePermission) {
                            this.startActivityForResult(
                                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                                0
                            )
                        }
                    } else {
                        // When the rationale can still be shown, only a toast appears; when the
                        // user has blocked it, the dialog leading to app settings opens instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permissions[0]
                            )
                        ) {
                            Toast.makeText(
                                this,
                                "Camera Permission is Required for clicking Image!",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else {
                            showPermissionSettingsDialog(getString(R.string.perm_img_camera_deny_message))
                        }
                    }
                }
            }

            barcodePermissionRequestCode -> {
                if (granted) {
                    this.startActivityForResult(
                        Intent(this, ScanLabBarCodeActivity::class.java),
                        barcodeRequestCode
                    )
                } else if (permissions.isNotEmpty()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[0]
                        )
                    ) {
                        Toast.makeText(
                            this,
                            "Camera Permission is Required For Accessing LabID Barcode Scan!",
                            Toast.LENGTH_LONG
                        )
                            .show()

                    } else {
                        showPermissionSettingsDialog(getString(R.string.perm_bar_code_scan_deny_message))
                    }
                }
            }

            photoDescPermissionRequestCode -> {
                // On a grant, the photo is rebuilt from the stored photoDescIntent the same way as
                // a photoRequestCode result, adding one photo and one attachment.
                val grantResult = grantResults[0]
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    val description = this.photoDescIntent?.getStringExtra("photodesc") ?: ""
                    val dataType = this.photoDescIntent?.getStringExtra("dataType") ?: ""
                    val drawable = createPhotoDrawable(this.photoDescIntent, dataType)
                    var name = "Notes for test"
                    val photo = PhotoItem(name, description, drawable)
                    photoItems.add(photo)
                    this.addFileFromIntent(
                        this.photoDescIntent, this.photoDescIntent?.getStringExtra("dataType")
                            ?: ""
                    )
                    adapter.notifyDataSetChanged()
                    sampleCollectBinding.executePendingBindings()

                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[0]
                        )
                    ) {
                        Toast.makeText(
                            this,
                            "Storage Permission is Required for Image processing!",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        showPermissionSettingsDialog(getString(R.string.perm_photo_desc_storage_deny_message))
                    }

                }
            }
        }
        // The super call comes after this screen's handling, so both the helper and the base class
        // still receive every result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Default Callback to Android System, so that it can handle the activity result
     * on its own
     *
     * @param requestCode int object representing request code (in case of outgoing request)
     * @param resultCode  int object representing result code
     * @param data        Intent object holding data of activity result
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The base class and the image helper see every result before this screen checks its own
        // codes.
        super.onActivityResult(requestCode, resultCode, data)
        imageSelectionHelper.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == barcodeRequestCode) {
                // The scanned text becomes the view model's message, and loading is set to true;
                // onBarCodeInfoDelBtnClicked sets loading back to false.
                viewModel.message.value = data?.getStringExtra("barcode")
                viewModel.loading.value = true
                sampleCollectBinding.executePendingBindings()
            } else if (requestCode == photoRequestCode) {
                // The intent is kept so the photoDescPermissionRequestCode branch can rebuild the
                // same photo.
                this.photoDescIntent = data
                val desc = data?.getStringExtra("photodesc") ?: ""
                val dataType = data?.getStringExtra("dataType") ?: ""
                val drawable = createPhotoDrawable(data, dataType)
                // The display item is added before the attachment so both lists grow together and
                // keep the same index.
                val photo = PhotoItem("Notes for test", desc, drawable)
                photoItems.add(photo)
                this.addFileFromIntent(data, data?.getStringExtra("dataType") ?: "")
                adapter.notifyDataSetChanged()
                sampleCollectBinding.executePendingBindings()
            } else if (requestCode == 100) {
                // forward GPS result to service
                locationService?.onActivityResultHandled(this, requestCode, resultCode)
            }

        } else if (requestCode == 100) {

            // A non-OK result for request 100 shows a dialog. When its callback receives 0, the
            // system location settings open.
            showConfirmDialog(
                getString(R.string.location_terms_sample_col),
                function = { which ->
                    if (which == 0) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                },
                btnTwoText = "",
                title = getString(R.string.please_turn_on_gps)
            )
        }
    }

    /**
     * Copies the picked file or the captured photo from the intent into an attachment
     */
    private fun addFileFromIntent(intent: Intent?, fileType: String) {
        // dataType "file" means data holds a content URI string, and the content is copied into
        // the temp folder. dataType "camera" means data holds a file path, which is used in place.
        // Any other type adds nothing.
        if (fileType == "file") {
            val uri = Uri.parse(intent?.getStringExtra("data"))
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
            // The extension comes from the content's MIME type, falling back to jpg. For example,
            // image/png gives "cam_file_<millis>.png".
            val fileName = "cam_file_" + System.currentTimeMillis() + '.' + (extension ?: "jpg")
            var file: File?
            try {
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                file = File(getExternalFilesDir(tempDirName), fileName)
                if (file.exists()) {
                    file.delete()
                }
                // use closes both streams even when copying fails. The loop copies 1024 bytes at a
                // time until read returns -1, or 0 when there is no input stream.
                inputStream.use { FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val length = inputStream?.read(buffer) ?: 0
                        if (length <= 0) {
                            break
                        }
                        outputStream.write(buffer, 0, length)
                    }
                } }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed copy still adds the attachment, with a null file, so uploadSamples
                // leaves that part empty.
                file = null
            }
            attachments.add(UploadFile(fileName, file, -1, true, 0))
        } else if (fileType == "camera") {
            if (intent == null) {
                return
            }
            // A camera result without a path adds no attachment.
            val photoPath = intent.getStringExtra("data") ?: return
            val file = File(photoPath)
            attachments.add(UploadFile(file.name, file, -1, true, 0))
        }
    }

    fun createPhotoDrawable(data: Intent?, dataType: String): Drawable {
        var bitmap: Bitmap? = null
        if (dataType == "camera") {
            if (data != null) {
                val photoPath = data.getStringExtra("data")
                if (photoPath != null) {
                    val file = File(photoPath)
                    val o = BitmapFactory.Options()
                    // Photos are decoded as RGB_565, which uses 2 bytes per pixel instead of 4.
                    o.inPreferredConfig = Bitmap.Config.RGB_565
                    o.outWidth = 297
                    o.outHeight = 210

                    try {
                        bitmap = BitmapFactory.decodeStream(FileInputStream(file), null, o)


                    } catch (e: OutOfMemoryError) {
                        showToast("Image size is too large to process")

                    } catch (e: Exception) {
                        // If decoding the stream throws, the file is decoded again with default
                        // options and scaled to 297 by 210 pixels; running out of memory there
                        // leaves the bitmap null.
                        try {
                            val bmp = BitmapFactory.decodeFile(file.absolutePath)
                            bitmap = Bitmap.createScaledBitmap(bmp, 297, 210, false)

                        } catch (e: OutOfMemoryError) {
                        }
                    }
                }
            }
        } else if (dataType == "file") {
            if (data == null) {
                this@SampleCollectActivity.showShortToast("intent is null")
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(
                    applicationContext.contentResolver,
                    Uri.parse(data.getStringExtra("data"))
                )
            }
        }

        // When no branch produced a bitmap, the drawable wraps null.
        return BitmapDrawable(resources, bitmap)
    }


    /**
     * Callback from the photo adapter when a photo is removed
     *
     * @param position the position of the photo in the list
     */
    override fun onPhotoDeleted(position: Int) {
        // The adapter's position is used directly as the attachments index, which relies on both
        // lists having the same order.
        this.attachments.removeAt(position)
    }

    /**
     * Callback to Android System when Back Button is pressed. The method gets called
     * when user presses the Back button
     */
    override fun onBackPressed() {
        // When the intent has a From extra, Back does nothing; only the toolbar's home button
        // leaves the screen.
        if (!this.intent.hasExtra("From")) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled by returning true, but only home closes the
        // screen, with a slide-out animation.
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
        return true
    }

    // ──────────────────────────────────────────────────────────────────────────────────────
    // Location-related helpers
    // ──────────────────────────────────────────────────────────────────────────────────────
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    fun requestLocationPermission() {
        // Asks for fine location under code 9876, which the permission callback answers by binding
        // the location service.
        PermissionHelper.companion.checkPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION, 9876,
            "", getString(R.string.location_terms_sample_col)
        )
    }

    // Show dialog to user: take user to app settings or cancel
    fun showPermissionSettingsDialog(rationale: String) {
        // Not cancelable, so the user must choose between opening this app's details page in
        // system settings and dismissing the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(rationale)
        builder.setCancelable(false)
        builder.setPositiveButton("Open Settings", object :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", this@SampleCollectActivity.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        })
        builder.setNegativeButton("Cancel", DismissClickListener())
        val alertDialog = builder.create()
        alertDialog.show()
    }

    // Binds to the location service
    fun bindLocationService() {
        // BIND_AUTO_CREATE creates the service if needed. The connection callback then sets the
        // listener and starts location updates.
        bindService(Intent(this@SampleCollectActivity, LplLocationService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStart() {
        super.onStart()
        // Binding happens on every start when both location permissions are held; otherwise
        // permission is requested, and a grant binds from the permission callback.
        if (hasLocationPermission()) {
            bindLocationService()
        } else {
            requestLocationPermission()
        }
    }

    override fun onStop() {
        super.onStop()
        // The binding made in onStart is released here, so the next start binds afresh.
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
    }

    /**
     * Called on barcode info delete button click
     */
    fun onBarCodeInfoDelBtnClicked(view: View) {
        // Only loading is reset; the scanned barcode stays in message.
        viewModel.loading.value = false
    }

    /**
     * Called on camera button  clicked
     */
    fun onCameraButtonClicked(view: View) {
        // The helper takes the camera request from here. A saved photo comes back through
        // onFileSaved, set in onCreate.
        imageSelectionHelper.openCamera(Manifest.permission.CAMERA)
    }

    fun onSubmitBtnClicked(view: View) {
        if (hasLocationPermission()) {
            // A usable fix means both coordinates are non-null, non-empty and not "0.0". With one,
            // the user confirms, and only button 0 starts uploadSamples.
            if (this.longitude != null && this.longitude?.isNotEmpty()!! &&
                this.latitude != null && latitude?.isNotEmpty()!! &&
                longitude != "0.0" && latitude != "0.0"
            ) {
                showConfirmDialog(
                    getString(R.string.msg_lab_number_shared),
                    function = {
                        if (it == 0) {
                            uploadSamples(this)
                        }
                    }
                )
            } else {
                // With no usable fix, the service is rebound to get a fresh location.
                // isLocationRequested makes the next location result start uploadSamples itself.
                showProgressWithMessage("Fetching location please wait...")
                isLocationRequested = true
                if (isServiceBound) unbindService(serviceConnection)
                bindLocationService()
            }
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Passed to the binding as its handler in onCreate, giving the layout this activity through
     * ClickHandler.
     */
    inner class SwipeCallback() : ClickHandler(this@SampleCollectActivity)

    /** The binding's handler: an observable that gives the binding its activity. */
    open class ClickHandler(@JvmField val activity: SampleCollectActivity) : BaseObservable()

}
