/*
 * Abstract base for the task card binding. It stores nine of the views it is given, plus the three
 * bound values (TaskItem, Context and click listener) that the subclass setters fill. The
 * constructor takes twelve views but drops guidelineStart, infoImage and testName, so those have
 * no field here. setPosition is part of the contract, though ItemTaskBinding ignores its argument.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.network.response.task.TaskItem;

public abstract class TaskItemBaseBinding extends ViewDataBinding{

  public final TextView tvTitle;
  public final ImageButton btnEdit;
  public final ImageButton btnDelete;
  public final ImageButton btnShare;
  public final TextView tvDescription;
  public final CardView cardContainer;
  public final TextView tvValue;
  public final View dividerView;
  public final TextView tvDistance;
  public TaskItem mTaskItem;
  public Context mContext;
  public View.OnClickListener mClickListener;

  /**
   * Parameter order must match the slots ItemTaskBinding passes. For example, its slot 10 arrives
   * as tvDescription and slot 1 as dividerView.
   */
  public TaskItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageButton btnEdit, ImageButton btnDelete,
      ImageButton btnShare, TextView tvDescription, Guideline guidelineStart,
      ImageView infoImage, CardView cardContainer, TextView tvValue,
      View dividerView, TextView tvDistance, TextView testName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.btnEdit = btnEdit;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.tvDescription = tvDescription;
    this.cardContainer = cardContainer;
    this.tvValue = tvValue;
    this.dividerView = dividerView;
    this.tvDistance = tvDistance;
  }
  public abstract void setTaskItem(TaskItem TaskItem);

  public abstract void setContext(Context Context);

  public abstract void setPosition(Integer Position);

  public abstract void setClickListener(View.OnClickListener ClickListener);
}
