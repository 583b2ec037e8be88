/*
 * Declares a day filter card whose radio group and two radio buttons reach the constructor but are
 * not kept, so no views are exposed by name.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class TaskFilterBinding extends ViewDataBinding {
  public TaskFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbTodayTask, RadioButton rbTomorrowTask, RadioGroup rgDaySelected) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
