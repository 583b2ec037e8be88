/*
 * Handles clicks on a search-result row by forwarding that row's doctor to the adapter's
 * onItemClick. The callback is looked up at click time, so a callback assigned after binding still
 * applies, and a null item is ignored.
 */
package app.ui.adapter;

import android.view.View;

import com.peldevex.phlebo.network.response.doctor.DoctorItem;

public final class DoctorItemClickListener implements View.OnClickListener {
    public final DoctorSearchAdapter.DoctorSearchViewHolder holder;
    public final DoctorItem item;

    public DoctorItemClickListener(DoctorSearchAdapter.DoctorSearchViewHolder doctorSearchViewHolder, DoctorItem doctorItem) {
        this.holder = doctorSearchViewHolder;
        this.item = doctorItem;
    }

    @Override
    public final void onClick(View view) {
        DoctorItem doctorItem = this.item;
        if (doctorItem != null) {
            this.holder.getAdapter().onItemClick.invoke(doctorItem);
        }
    }
}
