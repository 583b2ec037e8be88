/*
 * Declares the views and variables a leave-history binding exposes. The RecyclerView and the error
 * TextView are kept as final fields. The count summary, adapter, layout manager and a scroll
 * listener are held in public fields that the abstract setters of a subclass fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LeaveHistoryAdapter;

import com.peldevex.phlebo.network.response.leave.LeaveHistoryResponse;

public abstract class LeaveHistoryBaseBinding extends ViewDataBinding {
  public final TextView tvLeaveError;

  public final RecyclerView recyclerView;

  public RecyclerView.OnScrollListener mItemDecoration;

  public LeaveHistoryResponse.Data.Count mCount;

  public LeaveHistoryAdapter mAdapter;

  public LinearLayoutManager mLayoutManager;

  /**
   * Receives every mapped view of the layout but keeps only the RecyclerView and the error
   * TextView. The button, guidelines and linear layouts are accepted and dropped.
   */
  public LeaveHistoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyLeave, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidlineEnd, RecyclerView recyclerView, LinearLayout llAppliedLeave,
      LinearLayout llApprovedLeave, LinearLayout llPendingLeave, TextView leaveError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvLeaveError = leaveError;
  }

  public abstract void setItemDecoration(RecyclerView.OnScrollListener itemDecoration);

  public abstract void setCount(LeaveHistoryResponse.Data.Count count);

  public abstract void setAdapter(LeaveHistoryAdapter adapter);

  public abstract void setLayoutManager(LinearLayoutManager layoutManager);
}
