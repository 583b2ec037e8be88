/*
 * Shows one row per required document and lets the user attach and upload photos for it. When
 * editing is enabled and a network is connected, a row's upload button opens a
 * CameraGalleryFragment and installs a callback on the shared ImageSelectionHelper. The chosen
 * file is queued on that row's holder and sent as a multipart request through
 * NetworkService.apiService, and the result goes to an UploadDocumentCallback. The delete button
 * marks the row's document as not uploaded and empties its entry in uploadedDocuments. Binding
 * reads isUploaded to decide which of the two buttons is shown.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.network.error.RxCallAdapterFactory
import app.ui.fragments.CameraGalleryFragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.UploadFileItem as UploadFile
import app.prefs.ImageSelectionHelper
import com.peldevex.phlebo.R
import com.peldevex.phlebo.network.ApiService
import com.peldevex.phlebo.network.NetworkService
import com.peldevex.phlebo.network.response.task.Document
import com.peldevex.phlebo.network.response.tests.DocumentsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Both constructor arguments are copied into mutable fields, so a caller can swap the activity or
 * helper later; the holders always read the current field value.
 */
class UploadDocumentsAdapter(activity: BaseActivity, imageSelectionHelper: ImageSelectionHelper) :
    RecyclerView.Adapter<UploadDocumentsAdapter.DocumentViewHolder>() {

    var orderId: String? = null

    @JvmField var completionAction: () -> Unit = {}

    /**
     * Backing list for the rows; when it is null the adapter reports zero rows, and adapter
     * positions index straight into it.
     */
    @JvmField var documents: ArrayList<DocumentsItem>? = null

    /**
     * Gates both row buttons: upload shows a toast while this is false, and delete silently
     * ignores the tap.
     */
    @JvmField var editEnabled = false

    /**
     * Uploaded documents keyed by a document's itemId; deleting a row clears the list under that
     * key but leaves the key in the map.
     */
    @JvmField var uploadedDocuments = HashMap<String, ArrayList<Document>>()

    @JvmField var activity: BaseActivity = activity

    var imageHelper: ImageSelectionHelper = imageSelectionHelper

    inner class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField val adapter: UploadDocumentsAdapter = this@UploadDocumentsAdapter

        init {

            itemView.findViewById<Button>(R.id.btnUploadDocuments).setOnClickListener {
                if (!editEnabled) {
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.enable_modify_details_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // Connectivity is checked before the picker opens, so the user is not sent through
                // photo selection only to be refused afterwards.
                val connectivityManager =
                    it.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    val cameraGalleryFragment = CameraGalleryFragment()
                    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    // The helper is shared by every row, so each tap replaces this callback and
                    // only the row tapped last receives the next scaled image.
                    imageHelper.onBitmapScaled = { _: Bitmap, uploadFile: UploadFile ->
                        cameraGalleryFragment.dismiss()
                        pendingFiles.add(uploadFile)
                        try {
                            // Connectivity is checked again because the network may have dropped
                            // while the picker was open.
                            val manager = itemView.context
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val networkInfo: NetworkInfo? = manager.activeNetworkInfo
                            if (networkInfo != null && networkInfo.isConnected) {
                                uploadFiles()
                            } else {
                                activity.showToast(
                                    activity.getString(R.string.internet_is_req_to_upload_docs)
                                )
                            }
                        } catch (e: Exception) {
                            // A failure here is only printed, and by this point the picker is
                            // already dismissed and the file is already in pendingFiles.
                            e.printStackTrace()
                        }
                    }
                    cameraGalleryFragment.imageSelectionHelper = imageHelper
                    // The holder class name serves as the fragment tag.
                    cameraGalleryFragment.show(
                        supportFragmentManager,
                        DocumentViewHolder::class.java.simpleName
                    )
                } else {
                    activity.showToast(activity.getString(R.string.internet_is_req_to_upload_docs))
                }
            }

            itemView.findViewById<ImageButton>(R.id.ibDeleteDocument).setOnClickListener {
                // A row that is being removed or is not yet laid out reports NO_POSITION, which is
                // not a valid index into documents.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (!editEnabled) {
                    return@setOnClickListener
                }
                documents?.get(adapterPosition)?.let { doc ->
                    doc.isUploaded = false
                    uploadedDocuments[doc.itemId]?.clear()
                }
                // Rebinding the row makes onBindViewHolder hide the delete button and show the
                // upload button again, because isUploaded is now false.
                notifyItemChanged(adapterPosition)
            }
        }

        /**
         * Files picked for this row that wait to be sent; uploadFiles builds a part from every
         * entry in this list on each call.
         */
        var pendingFiles = ArrayList<UploadFile>()

        /**
         * Builds the multipart parts for the pending files and posts them under the key
         * order/<orderId>; when the list is empty it does nothing.
         */
        fun uploadFiles() {
            val uploadCacheKey = "order/$orderId"
            synchronized(uploadCacheKey){
                if (pendingFiles.isNotEmpty()) {
                    // The array has one slot per pending file, and a file whose file property is
                    // null leaves its slot null. For example, three pending files with one missing
                    // file yield two parts and one null.
                    val files: Array<MultipartBody.Part?> =
                        arrayOfNulls<MultipartBody.Part>(pendingFiles.size)
                    for (i in pendingFiles.indices) {
                        val uploadFile = pendingFiles[i]
                        val requestFile =
                            uploadFile.file?.asRequestBody("image/*".toMediaType())
                        files[i] =
                            requestFile?.let {
                                MultipartBody.Part.createFormData("file", uploadFile.fileTitle, it)
                            }
                    }
                    activity.onReady()
                    // The API service is built only when none exists and is then stored in
                    // NetworkService.apiService, so later uploads from any row reuse it. It uses
                    // 60 s to connect, 30 s each to read and write, and NetworkService's request
                    // interceptor with Gson and Rx adapters.
                    if (NetworkService.apiService == null) {
                        val clientBuilder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        clientBuilder.connectTimeout(60L, unit)
                        clientBuilder.readTimeout(30L, unit)
                        clientBuilder.writeTimeout(30L, unit)
                        clientBuilder.addInterceptor(NetworkService.RequestInterceptor())
                        NetworkService.apiService = Retrofit.Builder()
                            .baseUrl("https://media.example/v1/")
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxCallAdapterFactory())
                            .build()
                            .create(ApiService::class.java)
                    }
                    // The request runs on the IO scheduler, and its result is delivered on the
                    // main thread to an UploadDocumentCallback that receives this holder and the
                    // same key.
                    with(NetworkService.apiService!!) {
                        uploadTestDocument(
                            uploadCacheKey,
                            files
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(UploadDocumentCallback(this@DocumentViewHolder, uploadCacheKey))
                    }

                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentViewHolder =
        DocumentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_upload_document,
                parent,
                false
            )
        )

    /**
     * Reads the item at holder.adapterPosition rather than the position argument; when documents
     * is null, nothing is set.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        documents?.get(holder.adapterPosition)?.let { doc ->

            holder.itemView.findViewById<TextView>(R.id.tvTestName).text =
                doc.name
            holder.itemView.findViewById<TextView>(R.id.documentsToCollectTv).text =
                doc.docutypeId

            // The mandatory label is shown only when mandatory converts to 1. A value of 1 shows
            // it, while 0 or null hides it.
            holder.itemView.findViewById<TextView>(R.id.tvTestMandatory).visibility =
                if (doc.mandatory?.toInt() == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Exactly one of the two buttons is visible: delete for an uploaded document and
            // upload otherwise.
            if (doc.isUploaded) {
                holder.itemView.findViewById<Button>(R.id.btnUploadDocuments).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageButton>(R.id.ibDeleteDocument).visibility =
                    View.VISIBLE

            } else {
                holder.itemView.findViewById<ImageButton>(R.id.ibDeleteDocument).visibility =
                    View.GONE
                holder.itemView.findViewById<Button>(R.id.btnUploadDocuments).visibility =
                    View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = documents?.size ?: 0

}
