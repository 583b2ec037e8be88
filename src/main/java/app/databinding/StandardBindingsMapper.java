/*
 * Maps layout ids and root-view tags to binding classes for nine layouts. getDataBinder builds a
 * binding only when the requested layout id and the root's tag both match the same entry. For
 * anything else it returns null. getLayoutId runs the same table in reverse, turning a tag into
 * its layout id, or 0 when the tag is unknown. Multi-root layouts, BR name lookup and dependent
 * mappers are not provided here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevex.phlebo.R;

import java.util.Collections;
import java.util.List;

/**
 * Serves the layouts whose users import the standard-named bindings (ItemHomeListBinding, the
 * calendar cells, LayoutItemNotificationBinding, LayoutLeaveItemBinding, FragmentDoctorSearchBinding,
 * FragmentPaytmScanBinding, FragmentSmartReportBinding); every other layout is left to com.peldevex.phlebo.DataBinderMapperImpl.
 */
public class StandardBindingsMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag may be null or any object. equals on the string literal handles both without
    // throwing.
    Object tag = view.getTag();
    if (layoutId == R.layout.item_home_list && "layout/item_home_list_0".equals(tag)) {
      return new ItemHomeListBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_cal_item_date && "layout/layout_cal_item_date_0".equals(tag)) {
      return new LayoutCalItemDateBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_cal_item_month && "layout/layout_cal_item_month_0".equals(tag)) {
      return new LayoutCalItemMonthBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_cal_item_year && "layout/layout_cal_item_year_0".equals(tag)) {
      return new LayoutCalItemYearBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_item_notification && "layout/layout_item_notification_0".equals(tag)) {
      return new LayoutItemNotificationBindingImpl(component, view);
    }
    // Example: a view inflated from layout_leave_item whose root tag is
    // "layout/layout_leave_item_0" passes this check and gets a LayoutLeaveItemBindingImpl.
    if (layoutId == R.layout.layout_leave_item && "layout/layout_leave_item_0".equals(tag)) {
      return new LayoutLeaveItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_doctor_search && "layout/fragment_doctor_search_0".equals(tag)) {
      return new FragmentDoctorSearchBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_paytm_scan && "layout/fragment_paytm_scan_0".equals(tag)) {
      return new FragmentPaytmScanBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_smart_report && "layout/fragment_smart_report_0".equals(tag)) {
      return new FragmentSmartReportBindingImpl(component, view);
    }
    // Also reached when the id matches but the tag does not, for example a tag with a different
    // suffix.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts bound from several root views are never handled here. The result is null for every
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag must match exactly, including the "_0" suffix.
    if ("layout/item_home_list_0".equals(tag)) {
      return R.layout.item_home_list;
    }
    if ("layout/layout_cal_item_date_0".equals(tag)) {
      return R.layout.layout_cal_item_date;
    }
    if ("layout/layout_cal_item_month_0".equals(tag)) {
      return R.layout.layout_cal_item_month;
    }
    if ("layout/layout_cal_item_year_0".equals(tag)) {
      return R.layout.layout_cal_item_year;
    }
    if ("layout/layout_item_notification_0".equals(tag)) {
      return R.layout.layout_item_notification;
    }
    if ("layout/layout_leave_item_0".equals(tag)) {
      return R.layout.layout_leave_item;
    }
    if ("layout/fragment_doctor_search_0".equals(tag)) {
      return R.layout.fragment_doctor_search;
    }
    if ("layout/fragment_paytm_scan_0".equals(tag)) {
      return R.layout.fragment_paytm_scan;
    }
    if ("layout/fragment_smart_report_0".equals(tag)) {
      return R.layout.fragment_smart_report;
    }
    // 0 is returned for any tag not listed above.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are supplied, so every id maps to null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No further mappers are declared, so the result is an empty list.
    return Collections.emptyList();
  }
}
