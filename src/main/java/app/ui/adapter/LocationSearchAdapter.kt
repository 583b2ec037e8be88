/*
 * Lists cities, states or config entries from the local database in a load-more list, showing each
 * one's name and passing the tapped entry to onItemClick. Filtering reads originalItems, the
 * unfiltered source, and swaps its result into items, which rows bind from and clicks index into.
 * If originalItems is left null, a query filters the current items instead, so successive queries
 * narrow an already narrowed list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldevex.phlebo.R
import com.peldevex.phlebo.database.CityEntity
import com.peldevex.phlebo.database.ConfigEntity
import com.peldevex.phlebo.database.StateEntity

class LocationSearchAdapter<T> : BaseLoadMoreAdapter<T>(), Filterable {

    var originalItems: List<T>? = null
    /**
     * Starts as a no-op from init, so a click before a caller assigns a handler does nothing
     * instead of throwing.
     */
    lateinit var onItemClick: (T) -> Unit

    init {
        onItemClick = {}
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_result_corporate_search, parent, false)
        return LocationViewHolder(v)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationSearchAdapter<*>.LocationViewHolder) {
            val item = items[position]
            // Entries of any other type return early, so the row's text is left unset.
            val name = when (item) {
                is CityEntity -> item.cityName
                is StateEntity -> item.stateName
                is ConfigEntity -> item.configLabel
                else -> return
            }
            holder.nameView.text = name
        }
    }

    inner class LocationViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val nameView: TextView = item.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                // A holder that is being removed or is not yet laid out reports NO_POSITION, and
                // indexing items with it would be out of range.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick(items[adapterPosition])
            }
        }
    }

    inner class LocationFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val charSequence = constraint?.toString()
            // An empty query restores the full list; entries that are neither cities nor states always match
            val result = if (charSequence.isNullOrEmpty()) {
                originalItems as ArrayList<T>
            } else {
                val filteredList = arrayListOf<T>()
                (originalItems ?: items).forEach {
                    // Matching ignores case: a query of PUR keeps a city named Jaipur.
                    val match = when (it) {
                        is CityEntity -> it.cityName.contains(charSequence, true)
                        is StateEntity -> it.stateName.contains(charSequence, true)
                        else -> true
                    }
                    if (match) {
                        filteredList.add(it)
                    }
                }
                filteredList
            }

            return FilterResults().apply {
                values = result
            }
        }

        /**
         * Android's Filter delivers this on the main thread after performFiltering has run on a
         * worker thread, so items is replaced only here.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items = results?.values as ArrayList<T>
            notifyDataSetChanged()
        }
    }

    override fun getFilter() = LocationFilter()
}
