/*
 * Shows locality names and reports a tapped locality through onItemClick, whose default
 * LocalityNoOpListener ignores it. The adapter is typed to LocalityViewHolder, so binding needs no
 * cast. Both the row text and the tap lookup index the nullable localities list, and a null list
 * gives an empty view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.LocalityEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalityAdapter extends RecyclerView.Adapter<LocalityAdapter.LocalityViewHolder> {
    public final Context context;
    /**
     * Starts as the shared no-op listener, so a tap before a handler is assigned only passes its
     * argument check.
     */
    public Function1<? super LocalityEntity, Unit> onItemClick = LocalityNoOpListener.INSTANCE;
    /**
     * Assigned from outside; getItemCount returns 0 while it is null, so no rows bind until it is
     * set and the adapter is notified.
     */
    public List<LocalityEntity> localities;

    
    public final class LocalityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View rootView;

        public LocalityViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Handler and list are read at tap time, so reassigning either later takes effect for
            // existing rows. A tap on a holder that has no row is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Function1 function1 = LocalityAdapter.this.onItemClick;
            List<LocalityEntity> localities = LocalityAdapter.this.localities;
            LocalityEntity entity;
            // Falls back to an empty locality when there is no item at this position.
            if (localities == null || (entity = localities.get(getAdapterPosition())) == null) {
                entity = new LocalityEntity();
            }
            function1.invoke(entity);
        }
    }

    public LocalityAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public LocalityAdapter.LocalityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_locality_master_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026ster_item, parent, false)");
        // Shares its row layout with CityAdapter, which binds the same tvLocalityName view.
        return new LocalityViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LocalityAdapter.LocalityViewHolder localityViewHolder, int i) {
        Intrinsics.checkNotNullParameter(localityViewHolder, "holder");
        List<LocalityEntity> list = this.localities;
        // A null list or a null entry sets null text, which clears a name left on a recycled row.
        LocalityEntity entity = list != null ? list.get(i) : null;
        TextView textView = (TextView) localityViewHolder.rootView.findViewById(R.id.tvLocalityName);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvLocalityName");
        textView.setText(entity != null ? entity.getLocalityName() : null);
    }

    @Override
    public int getItemCount() {
        List<LocalityEntity> list = this.localities;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Holds no state, so one shared instance serves every adapter; it only checks that its
     * argument is non-null and returns Unit.
     */
    public static final class LocalityNoOpListener extends Lambda<Unit> implements Function1<LocalityEntity, Unit> {
        public static final LocalityNoOpListener INSTANCE = new LocalityNoOpListener();

        LocalityNoOpListener() {
            super(1);
        }

        @Override
        public Unit invoke(LocalityEntity localityEntity) {
            Intrinsics.checkNotNullParameter(localityEntity, "<anonymous parameter 0>");
            return Unit.INSTANCE;
        }
    }
}
