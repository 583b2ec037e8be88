/*
 * Shows city names in a RecyclerView and reports a tapped city through the replaceable onItemClick
 * function, which does nothing until another handler is assigned. Rows are bound from the nullable
 * cities list, and a null list gives an empty view. Each holder listens for taps on its whole row
 * and looks up the city at tap time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.CityEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter listing cities
 */
public final class CityAdapter extends RecyclerView.Adapter {

    public final Context context;
    public Function1<? super CityEntity, Unit> onItemClick;
    /**
     * Assigned from outside, and nothing in this class calls a notify method when it changes, so
     * the caller must notify after replacing it.
     */
    public List<CityEntity> cities;

    public CityAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.onItemClick = DefaultLocalityClickListener.INSTANCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // inflate view + pass to view holder
        View view = LayoutInflater.from(context).inflate(R.layout.layout_locality_master_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026ster_item, parent, false)");
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        Intrinsics.checkNotNullParameter(cityViewHolder, "holder");
        CityEntity entity = null;
        List<CityEntity> cities = this.cities;
        if (cities != null) {
            entity = cities.get(position);
        }
        // The name view is looked up on every bind, not cached in the holder.
        TextView textView = cityViewHolder.rootView.findViewById(R.id.tvLocalityName);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvLocalityName");
        // A null entity sets null text, which clears any name a recycled row was still showing.
        textView.setText(entity != null ? entity.getCityName() : null);
    }

    @Override
    public int getItemCount() {
        List<CityEntity> cities = this.cities;
        return cities != null ? cities.size() : 0;
    }

    public final class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final View rootView;

        public CityViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that is not bound to a position returns NO_POSITION; the tap is dropped so
            // the list is never indexed with it.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Function1<? super CityEntity, Unit> onItemClick = CityAdapter.this.onItemClick;
            CityEntity entity = null;
            List<CityEntity> cities = CityAdapter.this.cities;
            if (cities != null) {
                entity = cities.get(position);
            }
            CityEntity selectedCity = entity;
            // Falls back to an empty CityEntity because the handler's parameter check rejects
            // null, so the handler always receives an object.
            if (entity == null) {
                selectedCity = new CityEntity();
            }
            onItemClick.invoke(selectedCity);
        }
    }
}
