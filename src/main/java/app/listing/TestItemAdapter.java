/*
 * Paged RecyclerView adapter for test and package rows with a selection checkbox, plus an extra
 * empty-or-error row driven by a NetworkState. The item class's diff callback compares rows, and
 * each bind checks its row against a separate selection list by item id. The network state decides
 * whether the extra row appears and what it shows. Click handlers are replaceable function fields
 * that default to no-ops.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppTextUtils;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.TestItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TestItemAdapter extends PagedListAdapter<TestItem, RecyclerView.ViewHolder> {

    /**
     * Fired by the info button, not by the row.
     */
    public Function1<? super TestItem, Unit> onItemClick = NoOpItemClick.INSTANCE;
    /**
     * Fired by a tap on the whole row, with the item and its adapter position.
     */
    public Function2<? super TestItem, ? super Integer, Unit> onItemInfoClick = NoOpItemIndexClick.INSTANCE;
    public final int ITEM_VIEW_TYPE =1;
    public final int EMPTY_VIEW_TYPE =2;
    /**
     * Null until setNetworkState is first called; until then no extra row is counted, and an
     * empty-type holder only hides its retry text.
     */
    public NetworkState networkState;

    /**
     * The selected items; only their ids are compared, and setItems stores the passed list itself
     * rather than a copy.
     */
    public ArrayList<TestItem> items = new ArrayList<>();

    /**
     * Rebinds the position just past the loaded items; when the list is empty, that is position 0,
     * the extra row.
     */
    public final void setNetworkState(NetworkState newNetworkState) {
        Intrinsics.checkNotNullParameter(newNetworkState, "newNetworkState");
        this.networkState = newNetworkState;
        this.notifyItemChanged(super.getItemCount());
    }

    /**
     * Rows already on screen keep their checkbox state until they are bound again.
     */
    public final void setItems(ArrayList<TestItem> items) {

        this.items = items;
    }

    /**
     * The type depends only on whether the paged list is empty, not on the position, so an empty
     * list makes every row an empty-type row.
     */
    public int getItemViewType(int position) {
        return super.getItemCount() == 0 ? this.EMPTY_VIEW_TYPE : this.ITEM_VIEW_TYPE;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The empty-or-error layout serves the extra row; every other type gets the item layout.
        if (viewType == EMPTY_VIEW_TYPE) {
            view = inflater.inflate(R.layout.item_test_empty_or_error, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_or_error, parent, false)");
            return new EmptyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_test_or_package, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…r_package, parent, false)");
            return  new TestViewHolder(view);
        }
    }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TestViewHolder) {
            String param = "";
            // Reads the holder's current adapter position instead of the position argument; a
            // placeholder that hasn't loaded yet gives null and leaves the row unbound.
            TestItem it = getItemAt(((TestViewHolder)holder).getAdapterPosition());
            if (it != null) {
                // An item is checked when it is already among the selected items.
                boolean selected = false;
                // A linear scan, so each bind costs time in proportion to the size of the
                // selection.
                for (TestItem testItem : this.items) {
                    if (Intrinsics.areEqual(testItem.getItemId(), it.getItemId())) {
                        selected = true;
                        break;
                    }
                }

                View itemView = ((TestViewHolder)holder).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                CheckBox cbTestOrPackage = (CheckBox)itemView.findViewById(R.id.cbTestOrPackage);
                Intrinsics.checkNotNullExpressionValue(cbTestOrPackage, "itemView.cbTestOrPackage");
                cbTestOrPackage.setChecked(selected);
                // Writes the computed flag back into the item, so the item's own state follows the
                // selection list.
                it.setSelected(selected);
                itemView = ((TestViewHolder)holder).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                TextView textView = (TextView)itemView.findViewById(R.id.tvTestOrPackageName);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTestOrPackageName");
                textView.setText(it.getItemName());
                itemView = ((TestViewHolder)holder).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                textView = (TextView)itemView.findViewById(R.id.tvTestOrPackageNumber);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTestOrPackageNumber");
                textView.setText(it.getItemId());
                List<ParameterAnalyte> analytes = it.getParametersAnalyteList();
                if(analytes !=null) {
                    // Names are joined without separators, so analytes "A" and "B" give "AB"; null
                    // names are skipped.
                    for (ParameterAnalyte analyte : analytes) {
                        String analyteName = analyte.getAnalyteName();
                        if (analyteName != null) {
                            param = param + analyteName;
                        }
                    }
                }
                if(param !=null)
                    StringsKt.replace(param, "null", "", false);
                itemView = ((TestViewHolder)holder).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                textView = (TextView)itemView.findViewById(R.id.tvTestOrPackagePreference);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTestOrPackagePreference");
                CharSequence preference = param;
                if (param == null) {
                    View preferenceView = ((TestViewHolder)holder).itemView;
                    Intrinsics.checkNotNullExpressionValue(preferenceView, "itemView");
                    preference = preferenceView.getResources().getString(R.string.no_preparation_required);
                }

                textView.setText(preference);
                itemView = ((TestViewHolder)holder).itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                textView = (TextView)itemView.findViewById(R.id.tvTestOrPackagePrice);
                Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTestOrPackagePrice");
                // Rounds to a whole number after the currency sign, so "499.6" shows as 500; a
                // price string that isn't a number makes parseFloat throw out of the bind.
                String priceFormat = "\u20b9 %.0f";
                Object[] formatArgs = new Object[1];
                String price = it.getPrice();
                formatArgs[0] = price != null ? Float.valueOf(Float.parseFloat(price)) : null;
                String priceText = String.format(priceFormat, Arrays.copyOf(formatArgs, 1));
                Intrinsics.checkNotNullExpressionValue(priceText, "java.lang.String.format(format, *args)");
                textView.setText((CharSequence)priceText);
                // The parameter count is set only when the list is present; otherwise a recycled
                // row keeps whatever text it last showed.
                List<ParameterAnalyte> parameters =  it.getParametersAnalyteList() ;
                if(parameters !=null) {
                    itemView = ((TestViewHolder)holder).itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    textView = (TextView)itemView.findViewById(R.id.tvTestOrPackageParameters);
                    Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTestOrPackageParameters");
                    // Passes the analyte count and the covered-parameters format for the helper to
                    // write into the view.
                    AppTextUtils.formatIntoView(new Object[]{parameters.size()}, 1, "%d Parameter(s) Covered", "java.lang.String.format(format, *args)", textView);
                }
            }
        } else if (holder instanceof EmptyViewHolder) {
            View view = ((EmptyViewHolder)holder).view;
            // A null state or status skips the switch and only hides the retry text.
            NetworkState state = this.networkState;
            NetworkState.Status2 status = state != null ? state.status : null;
           if(status !=null) {
               switch (status) {
                   // EMPTY hides the progress bar and shows the state's message in the retry view,
                   // or the no-tests string when the message is null.
                   case EMPTY:
                       ProgressBar nextPageProgressBar1 = (ProgressBar)view.findViewById(R.id.nextPageProgressBar);
                       Intrinsics.checkNotNullExpressionValue(nextPageProgressBar1,"view.nextPageProgressBar");
                       nextPageProgressBar1.setVisibility(View.GONE);
                       TextView btnTryAgain1 = (TextView)view.findViewById(R.id.btnTryAgain);
                       Intrinsics.checkNotNullExpressionValue(btnTryAgain1,"view.btnTryAgain");
                       btnTryAgain1.setVisibility(View.VISIBLE);
                       TextView btnTryAgain3 = (TextView)view.findViewById(R.id.btnTryAgain);
                       Intrinsics.checkNotNullExpressionValue(btnTryAgain3,"view.btnTryAgain");
                       String emptyMessage = state.message;
                       if (emptyMessage == null) {
                           emptyMessage = view.getContext().getString(R.string.no_tests_available);
                       }
                       btnTryAgain3.setText((CharSequence)emptyMessage);
                       return;
                   // RUNNING shows the progress bar and breaks out of the switch, so the retry
                   // text below is then hidden.
                   case RUNNING:
                       ProgressBar nextPageProgressBar = (ProgressBar)view.findViewById(R.id.nextPageProgressBar);
                       Intrinsics.checkNotNullExpressionValue(nextPageProgressBar,"view.nextPageProgressBar");
                       nextPageProgressBar.setVisibility(View.VISIBLE);
                       break;
                   // FAILED hides the progress bar and shows the failure message carried by the
                   // state.
                   case FAILED:
                       ProgressBar nextPageProgressBar2 = (ProgressBar)view.findViewById(R.id.nextPageProgressBar);
                       Intrinsics.checkNotNullExpressionValue(nextPageProgressBar2,"view.nextPageProgressBar");
                       nextPageProgressBar2.setVisibility(View.GONE);
                       TextView btnTryAgain2 = (TextView)view.findViewById(R.id.btnTryAgain);
                       Intrinsics.checkNotNullExpressionValue(btnTryAgain2,"view.btnTryAgain");
                       btnTryAgain2.setVisibility(View.VISIBLE);
                       TextView btnTryAgain4 = (TextView)view.findViewById(R.id.btnTryAgain);
                       Intrinsics.checkNotNullExpressionValue(btnTryAgain4,"view.btnTryAgain");
                       btnTryAgain4.setText((CharSequence)state.message);
                       return;
               }
            }
            // Reached for RUNNING, SUCCESS or no status; only RUNNING changes the progress bar
            // first.
            TextView btnTryAgain = (TextView)view.findViewById(R.id.btnTryAgain);
            Intrinsics.checkNotNullExpressionValue(btnTryAgain,"view.btnTryAgain");
            btnTryAgain.setVisibility(View.GONE);

        }

    }

    /**
     * Adds a row only when the paged list is empty and the status is EMPTY: 0 items with EMPTY
     * gives 1, 0 items with FAILED or RUNNING gives 0, and 7 items gives 7.
     */
    public int getItemCount() {
        NetworkState state = this.networkState;
        // One extra row shows the empty state when the list has no items.
        return super.getItemCount() + (super.getItemCount() == 0 && (state != null ? state.status : null) == NetworkState.Status2.EMPTY ? 1 : 0);
    }
    /**
     * Returns null for placeholder positions that have not loaded yet.
     */
    private TestItem getItemAt(int position) {
        return (TestItem)getItem(position);
    }

    public  TestItemAdapter() {
        // The item class's diff callback decides which rows changed when a new paged list arrives.
        super(TestItem.Companion.getDIFF_CALLBACK());
    }
    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public TestViewHolder(final View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view,"view");

            // The listener reads the position at click time, so it stays correct after rows move;
            // -1 means the holder is no longer bound and the click is ignored.
            this.itemView.setOnClickListener( (View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (TestViewHolder.this.getAdapterPosition() > -1) {
                        TestItem testItem = getItemAt(TestViewHolder.this.getAdapterPosition());
                        if (testItem != null) {
                            TestItemAdapter.this.onItemInfoClick.invoke(testItem, TestViewHolder.this.getAdapterPosition());
                        }
                    }

                }
            }));
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView,"itemView");
            ImageButton ibTestOrPackageInfo = (ImageButton)itemView.findViewById(R.id.ibTestOrPackageInfo);
            // The lookup result is not null-checked, so the item layout has to contain this
            // button.
            ibTestOrPackageInfo.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    if (TestViewHolder.this.getAdapterPosition() > -1) {
                        TestItem testItem = getItemAt(TestViewHolder.this.getAdapterPosition());
                        if (testItem != null) {
                            Function1<? super TestItem, Unit> itemClick = TestItemAdapter.this.onItemClick;
                            Intrinsics.checkNotNullExpressionValue(testItem,"it");
                            itemClick.invoke(testItem);
                        }
                    }

                }
            }));

        }



    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so binding can find the progress bar and the retry text.
         */
        public View view;

        public EmptyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            this.view = view;
        }
    }
}
