package app.main.core.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows an attached document that is already uploaded: the image at its URL, full width. A tap on
 * the image or back closes it. documentType tells which attachment it is (1: a patient document).
 */
class DocumentViewerDialog(context: Context, val documentType: Int) : Dialog(context) {

    private var documentUrl: String = ""

    fun setDocumentUrl(url: String) {
        documentUrl = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { dismiss() }
        }
        setContentView(
            imageView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        Glide.with(context).load(documentUrl).into(imageView)
    }
}
