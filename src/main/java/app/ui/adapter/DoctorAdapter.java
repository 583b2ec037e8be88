/*
 * Shows a list of doctors as one text row each and reports taps to a callback that callers can
 * replace. The list lives in the public doctors field, which callers fill or swap and then notify
 * the adapter about. getItemCount, binding and clicks each read that list at the moment they run.
 * Each holder installs one click listener when it is created and finds the tapped doctor from its
 * current adapter position, so reused rows still report the right doctor.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.doctor.DoctorItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.DoctorViewHolder> {
    public ArrayList<DoctorItem> doctors = new ArrayList();
    /**
     * Starts as the shared no-op instance, so a click before a caller assigns its own callback
     * does nothing.
     */
    public Function1<? super DoctorItem, Unit> onDoctorClick = DoctorListNoOpListener.INSTANCE;

    
    public final class DoctorViewHolder extends RecyclerView.ViewHolder {
        public DoctorViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Set once per holder rather than in onBindViewHolder; because the position is read at
            // click time, the listener need not be rebuilt when the holder is rebound.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    Function1 function1 = DoctorViewHolder.this.getAdapter().onDoctorClick;
                    ArrayList arrayList = DoctorViewHolder.this.getAdapter().doctors;
                    int position = DoctorViewHolder.this.getAdapterPosition();
                    // NO_POSITION (-1) occurs while the row is being removed or is not yet laid
                    // out; without this check, get(-1) would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    function1.invoke(arrayList != null ? (DoctorItem) arrayList.get(position) : null);
                }
            });
        }

        
        public final DoctorAdapter getAdapter() {
            return DoctorAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(DoctorAdapter.DoctorViewHolder doctorViewHolder, int i) {
        Intrinsics.checkNotNullParameter(doctorViewHolder, "holder");
        // Indexes doctors by the holder's adapter position rather than by the i argument.
        String name = doctorViewHolder.getAdapter().doctors.get(doctorViewHolder.getAdapterPosition()).getName();
        String doctorId = doctorViewHolder.getAdapter().doctors.get(doctorViewHolder.getAdapterPosition()).getDoctorId();
        TextView textView = (TextView) doctorViewHolder.itemView.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.text");
        // For id "D42" and name "Ann" the row reads "D42 Ann".
        textView.setText(Intrinsics.stringPlus(doctorId, " ") + name);
    }

    @Override
    public DoctorAdapter.DoctorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new DoctorViewHolder(AppTextUtils.inflateView(viewGroup, R.layout.item_result_corporate_search, viewGroup, false, "LayoutInflater.from(pare\u2026t,\n                false)"));
    }

    @Override
    public int getItemCount() {
        return this.doctors.size();
    }

    
    public static final class DoctorListNoOpListener extends Lambda<Unit> implements Function1<DoctorItem, Unit> {
        public static final DoctorListNoOpListener INSTANCE = new DoctorListNoOpListener();

        DoctorListNoOpListener() {
            // 1 is the arity passed to Kotlin's Lambda base, matching the single DoctorItem
            // argument.
            super(1);
        }

        @Override
        public Unit invoke(DoctorItem doctorItem) {
            handle(doctorItem);
            return Unit.INSTANCE;
        }

        
        public void handle(DoctorItem doctorItem) {
            // Only asserts that the argument is non-null; the click is otherwise ignored.
            Intrinsics.checkNotNullParameter(doctorItem, "<anonymous parameter 0>");
        }
    }
}
