/*
 * Lists earned tests in a RecyclerView, one item_dcp_test row for each entry of the public tests
 * list. Each row shows the item's name, falling back to its id, a fixed "Free" label, and the
 * count of open tests formatted as "%d times".
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.dcp.earned.EarnedTestItem;

import app.util.AppTextUtils;

import java.util.ArrayList;

public final class EarnedTestAdapter extends RecyclerView.Adapter {
  /**
   * Starts empty, so getItemCount can call size without a null check. Nothing here notifies the
   * view after the list changes.
   */
  public ArrayList<EarnedTestItem> tests = new ArrayList<>();

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only builds EarnedTestViewHolder, so this cast matches every holder this
    // adapter creates.
    EarnedTestAdapter.EarnedTestViewHolder holder2 = (EarnedTestAdapter.EarnedTestViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder2, "holder");
    // Indexes by the holder's adapter position rather than by the position argument.
    EarnedTestItem test = (EarnedTestItem) holder2.getAdapter().tests.get(holder2.getAdapterPosition());
    View itemView = holder2.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    TextView view = (TextView) itemView.findViewById(R.id.tvTestName);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.tvTestName");
    String name = test.getItemName();
    // Falls back to the item id when the name is null; if both are null, the view receives null.
    if (name == null) {
      name = test.getItemId();
    }
    view.setText(name);
    View itemView1 = holder2.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
    TextView typeView = (TextView) itemView1.findViewById(R.id.tvItemType);
    Intrinsics.checkNotNullExpressionValue(typeView, "itemView.tvItemType");
    // Every row is labelled Free, whatever the item holds.
    typeView.setText("Free");
    View itemView2 = holder2.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
    TextView remainingView = (TextView) itemView2.findViewById(R.id.tvTestsRemaining);
    Intrinsics.checkNotNullExpressionValue(remainingView, "itemView.tvTestsRemaining");
    String openTestsCount = test.getOpenTestsCount();
    // The count arrives as a string and may carry a fraction. For example, "3.0" parses to 3.0f,
    // is cut to 3, and is shown as "3 times". A null count passes null as the argument, and a
    // non-numeric string makes parseFloat throw NumberFormatException.
    AppTextUtils.formatIntoView(new Object[]{openTestsCount != null ? Integer.valueOf((int) Float.parseFloat(openTestsCount)) : null}, 1, "%d times", "java.lang.String.format(format, *args)", remainingView);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates item_dcp_test against parent with the attach flag false.
    View itemView = AppTextUtils.inflateView(parent, R.layout.item_dcp_test, parent, false, "LayoutInflater.from(pare…_dcp_test, parent, false)");
    return new EarnedTestAdapter.EarnedTestViewHolder(itemView);
  }

  @Override
  public int getItemCount() {
    return this.tests.size();
  }

  /**
   * Inner holder, so getAdapter can reach the tests list of the adapter that created it.
   */
  public final class EarnedTestViewHolder extends RecyclerView.ViewHolder {
    public EarnedTestViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
    }

    final EarnedTestAdapter getAdapter() {
      return EarnedTestAdapter.this;
    }
  }
}
