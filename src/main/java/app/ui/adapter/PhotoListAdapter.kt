/*
 * Shows a list of PhotoItem rows through data binding and lets each row delete its own photo. The
 * adapter edits the caller's photos list directly. A delete removes the entry from that list,
 * reports the old position to the Context, which must implement PhotoListCallback, and redraws
 * every row.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoItemBinding
import com.peldevex.phlebo.R
import com.peldevex.phlebo.models.PhotoItem

class PhotoListAdapter(val context: Context, val photos: ArrayList<PhotoItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast happens on the first delete, so a Context without PhotoListCallback throws only
     * then.
     */
    val callbackLazy: PhotoListCallback by lazy { context as PhotoListCallback }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PhotoViewHolder
        val item = photos[position]
        vh.binding.photoItem = item
        vh.photo = item
        vh.binding.clickListener = vh
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show its previous photo.
        vh.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: PhotoItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_photo_render_coll_sample, parent, false)
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photos.size
    }


    inner class PhotoViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var photo: PhotoItem? = null
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.ib_deleteImage -> {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    // Removes by object, so the first equal entry goes; adapterPosition read next
                    // still gives the old index because notifyDataSetChanged has not yet run.
                    photos.remove(photo)
                    callbackLazy.onPhotoDeleted(adapterPosition)
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface PhotoListCallback {
        fun onPhotoDeleted(position: Int)
    }
}
