/*
 * Turns Android layout resource ids into data-binding objects for 37 layouts, and turns root-view
 * tags back into layout ids. The static layoutIds table maps a layout resource id to a case number
 * from 1 to 37. getDataBinder switches on that number, checks that the root view's tag reads
 * "layout/<name>_0", and constructs the binding class chosen for that case. getLayoutId goes the
 * other way, from a tag to a resource id, through the InnerLayoutIdLookup map. The two tables and
 * the switch cover the same 37 layouts and must change together: a layout left out of layoutIds
 * makes getDataBinder return null, and a tag left out of sKeys makes getLayoutId return 0.
 */
package com.peldevex.phlebo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.CalendarPickersBindingImpl;
import app.databinding.ButtonListBindingImpl;
import app.databinding.CapsTextButtonBinding;
import app.databinding.ClickableTextDetailBinding;
import app.databinding.DescriptionBindingImpl;
import app.databinding.EmployeeIdFormDetailBinding;
import app.databinding.FragmentCorporateValidateBinding;
import app.databinding.FragmentLeaveHistoryBinding;
import app.databinding.GestationalFormDetailBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.ItemAvailabilityBinding;
import app.databinding.ItemDistanceBinding;
import app.databinding.ItemSlotBinding;
import app.databinding.ItemTaskBinding;
import app.databinding.LeaveApplicationBindingImpl;
import app.databinding.LeaveDetailBinding;
import app.databinding.LeaveHistoryBinding;
import app.databinding.LeaveItemBindingImpl;
import app.databinding.ListFragmentBindingImpl;
import app.databinding.MaterialDashboardBindingImpl;
import app.databinding.MaterialItemBinding;
import app.databinding.NotificationBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.OrderHistoryBindingImpl;
import app.databinding.PaymentDetailsBinding;
import app.databinding.PaymentModeBindingImpl;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.ReportDialogBinding;
import app.databinding.SampleCollectBindingImpl;
import app.databinding.SelectSlotBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SlotItemBindingImpl;
import app.databinding.TaskFilterBindingImpl;
import app.databinding.TaskListBindingImpl;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.HeaderBaseBindingImpl;
import app.databinding.ValidateEmployeeBindingImpl;
import app.util.AppTextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * The three lookups are static and only filled once, when the class is initialised, so instances
 * hold no state of their own and every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
	// Maps layout resource ids to the internal binding indices used below.
	public static final SparseIntArray layoutIds = new SparseIntArray(37);

	static {
		// The case numbers run from 1 to 37 with no gaps, matching the initial capacity of 37 and
		// the 37 switch cases. Zero is never used, because getDataBinder reads 0 as "layout not
		// handled here".
		layoutIds.put(R.layout.activity_leaves_management, 1);
		layoutIds.put(R.layout.activity_material_management, 2);
		layoutIds.put(R.layout.activity_maternal_details, 3);
		layoutIds.put(R.layout.activity_notification, 4);
		layoutIds.put(R.layout.activity_order_history, 5);
		layoutIds.put(R.layout.activity_photo_scan, 6);
		layoutIds.put(R.layout.activity_sample_collect, 7);
		layoutIds.put(R.layout.activity_select_slot, 8);
		layoutIds.put(R.layout.fragment_corporate_validation, 9);
		layoutIds.put(R.layout.fragment_doctor_search, 10);
		layoutIds.put(R.layout.fragment_employe_id_for_doctor, 11);
		layoutIds.put(R.layout.fragment_home, 12);
		layoutIds.put(R.layout.fragment_leave_apply, 13);
		layoutIds.put(R.layout.fragment_leave_history, 14);
		layoutIds.put(R.layout.fragment_leave_revoke, 15);
		layoutIds.put(R.layout.fragment_lpl_employee_validation, 16);
		layoutIds.put(R.layout.fragment_material_dashboard, 17);
		layoutIds.put(R.layout.fragment_material_history, 18);
		layoutIds.put(R.layout.fragment_material_request, 19);
		layoutIds.put(R.layout.fragment_paytm_scan, 20);
		layoutIds.put(R.layout.fragment_smart_report, 21);
		layoutIds.put(R.layout.item_home_list, 22);
		layoutIds.put(R.layout.item_home_list_drop, 23);
		layoutIds.put(R.layout.item_payment_detail, 24);
		layoutIds.put(R.layout.item_select_tasks_day, 25);
		layoutIds.put(R.layout.layout_barcod_render_coll_sample, 26);
		layoutIds.put(R.layout.layout_cal_item_date, 27);
		layoutIds.put(R.layout.layout_cal_item_month, 28);
		layoutIds.put(R.layout.layout_cal_item_year, 29);
		layoutIds.put(R.layout.layout_horizontal_calendar_picker, 30);
		layoutIds.put(R.layout.layout_item_notification, 31);
		layoutIds.put(R.layout.layout_item_schedule_pickup_list, 32);
		layoutIds.put(R.layout.layout_leave_item, 33);
		layoutIds.put(R.layout.layout_material_dashboard_item, 34);
		layoutIds.put(R.layout.layout_material_history_item, 35);
		layoutIds.put(R.layout.layout_material_request_item, 36);
		layoutIds.put(R.layout.layout_photo_render_coll_sample, 37);
	}

	/**
	 * Lists one further mapper for the data-binding runtime to consult, the androidx base-adapters
	 * mapper. The ArrayList is created with capacity 1 because exactly one entry is added.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		// A new instance is created on every call, so callers get a fresh list each time rather
		// than a shared one.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Resolves a binding in two steps: first the layout resource id becomes a case number, then
	 * the root view's tag must match the single tag that case accepts. A layout this mapper does
	 * not know returns null, a view with no tag throws RuntimeException, and a wrong tag throws
	 * IllegalArgumentException.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a missing key. So a layout id that is not in the table
		// gives 0, skips the whole switch and ends at the final return null. For example,
		// R.layout.fragment_home gives 12, while any unlisted layout gives 0.
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			// The tag is read only after the layout is known to be handled. A missing tag on an
			// unrelated layout therefore still returns null instead of throwing.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts exactly one tag and either returns a binding or throws, so no case
			// falls through to the next one. The binding class is chosen case by case rather than
			// worked out from the layout name, so a new layout needs its own case with its own
			// class.
			switch(localizedLayoutId) {
				case  1: {
					// Calling equals on the string constant works for a tag of any type. A
					// non-String tag, or a String with another suffix such as "_1", fails the test
					// and reaches the throw below; it does not cause a NullPointerException or
					// ClassCastException.
					if("layout/activity_leaves_management_0".equals(tag)) {
						return new ToolbarLayoutBinding(bindingComponent, view);
					}
					// The message is built by AppTextUtils.concatObject from the fixed text and
					// the received tag object, so the tag that was actually found shows up in the
					// exception.
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_leaves_management is invalid. Received: ", tag));
				}
				case  2: {
					if("layout/activity_material_management_0".equals(tag)) {
						return new HeaderBaseBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_material_management is invalid. Received: ", tag));
				}
				case  3: {
					if("layout/activity_maternal_details_0".equals(tag)) {
						return new GestationalFormDetailBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_maternal_details is invalid. Received: ", tag));
				}
				case  4: {
					if("layout/activity_notification_0".equals(tag)) {
						return new NotificationBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_notification is invalid. Received: ", tag));
				}
				case  5: {
					if("layout/activity_order_history_0".equals(tag)) {
						return new OrderHistoryBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_order_history is invalid. Received: ", tag));
				}
				case  6: {
					if("layout/activity_photo_scan_0".equals(tag)) {
						return new DescriptionBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_photo_scan is invalid. Received: ", tag));
				}
				case  7: {
					if("layout/activity_sample_collect_0".equals(tag)) {
						return new SampleCollectBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_sample_collect is invalid. Received: ", tag));
				}
				case  8: {
					if("layout/activity_select_slot_0".equals(tag)) {
						return new SelectSlotBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for activity_select_slot is invalid. Received: ", tag));
				}
				case  9: {
					if("layout/fragment_corporate_validation_0".equals(tag)) {
						return new FragmentCorporateValidateBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_corporate_validation is invalid. Received: ", tag));
				}
				case  10: {
					if("layout/fragment_doctor_search_0".equals(tag)) {
						// The fragment_doctor_search layout is bound here with
						// FragmentLeaveHistoryBinding. Case 14 binds fragment_leave_history with
						// LeaveHistoryBinding, so each of the two leave-history classes is reached
						// from a different layout.
						return new FragmentLeaveHistoryBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_doctor_search is invalid. Received: ", tag));
				}
				case  11: {
					if("layout/fragment_employe_id_for_doctor_0".equals(tag)) {
						return new ValidateEmployeeBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_employe_id_for_doctor is invalid. Received: ", tag));
				}
				case  12: {
					if("layout/fragment_home_0".equals(tag)) {
						// For example, getLayoutId("layout/fragment_home_0") gives
						// R.layout.fragment_home, layoutIds turns that into 12, and this case then
						// builds a TaskListBindingImpl on the same view.
						return new TaskListBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_home is invalid. Received: ", tag));
				}
				case  13: {
					if("layout/fragment_leave_apply_0".equals(tag)) {
						return new LeaveApplicationBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_leave_apply is invalid. Received: ", tag));
				}
				case  14: {
					if("layout/fragment_leave_history_0".equals(tag)) {
						return new LeaveHistoryBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_leave_history is invalid. Received: ", tag));
				}
				case  15: {
					if("layout/fragment_leave_revoke_0".equals(tag)) {
						return new LeaveDetailBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_leave_revoke is invalid. Received: ", tag));
				}
				case  16: {
					if("layout/fragment_lpl_employee_validation_0".equals(tag)) {
						return new EmployeeIdFormDetailBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_lpl_employee_validation is invalid. Received: ", tag));
				}
				case  17: {
					if("layout/fragment_material_dashboard_0".equals(tag)) {
						return new MaterialDashboardBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_material_dashboard is invalid. Received: ", tag));
				}
				case  18: {
					if("layout/fragment_material_history_0".equals(tag)) {
						return new ListFragmentBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_material_history is invalid. Received: ", tag));
				}
				case  19: {
					if("layout/fragment_material_request_0".equals(tag)) {
						return new ButtonListBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_material_request is invalid. Received: ", tag));
				}
				case  20: {
					if("layout/fragment_paytm_scan_0".equals(tag)) {
						return new PaymentDetailsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_paytm_scan is invalid. Received: ", tag));
				}
				case  21: {
					if("layout/fragment_smart_report_0".equals(tag)) {
						return new ReportDialogBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for fragment_smart_report is invalid. Received: ", tag));
				}
				case  22: {
					if("layout/item_home_list_0".equals(tag)) {
						return new ItemTaskBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for item_home_list is invalid. Received: ", tag));
				}
				case  23: {
					if("layout/item_home_list_drop_0".equals(tag)) {
						return new ItemDistanceBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for item_home_list_drop is invalid. Received: ", tag));
				}
				case  24: {
					if("layout/item_payment_detail_0".equals(tag)) {
						return new PaymentModeBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for item_payment_detail is invalid. Received: ", tag));
				}
				case  25: {
					if("layout/item_select_tasks_day_0".equals(tag)) {
						return new TaskFilterBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for item_select_tasks_day is invalid. Received: ", tag));
				}
				case  26: {
					if("layout/layout_barcod_render_coll_sample_0".equals(tag)) {
						return new SingleTextBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_barcod_render_coll_sample is invalid. Received: ", tag));
				}
				case  27: {
					if("layout/layout_cal_item_date_0".equals(tag)) {
						return new MaterialItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_cal_item_date is invalid. Received: ", tag));
				}
				case  28: {
					if("layout/layout_cal_item_month_0".equals(tag)) {
						return new CapsTextButtonBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_cal_item_month is invalid. Received: ", tag));
				}
				case  29: {
					if("layout/layout_cal_item_year_0".equals(tag)) {
						return new ClickableTextDetailBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_cal_item_year is invalid. Received: ", tag));
				}
				case  30: {
					if("layout/layout_horizontal_calendar_picker_0".equals(tag)) {
						// The horizontal calendar picker uses CalendarPickersBindingImpl. The
						// three calendar item layouts in cases 27 to 29 use MaterialItemBinding,
						// CapsTextButtonBinding and ClickableTextDetailBinding.
						return new CalendarPickersBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_horizontal_calendar_picker is invalid. Received: ", tag));
				}
				case  31: {
					if("layout/layout_item_notification_0".equals(tag)) {
						return new NotificationItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_item_notification is invalid. Received: ", tag));
				}
				case  32: {
					if("layout/layout_item_schedule_pickup_list_0".equals(tag)) {
						return new SlotItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_item_schedule_pickup_list is invalid. Received: ", tag));
				}
				case  33: {
					if("layout/layout_leave_item_0".equals(tag)) {
						return new LeaveItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_leave_item is invalid. Received: ", tag));
				}
				case  34: {
					if("layout/layout_material_dashboard_item_0".equals(tag)) {
						return new ItemAvailabilityBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_material_dashboard_item is invalid. Received: ", tag));
				}
				case  35: {
					if("layout/layout_material_history_item_0".equals(tag)) {
						return new HistoryItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_material_history_item is invalid. Received: ", tag));
				}
				case  36: {
					if("layout/layout_material_request_item_0".equals(tag)) {
						return new ItemSlotBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_material_request_item is invalid. Received: ", tag));
				}
				case  37: {
					if("layout/layout_photo_render_coll_sample_0".equals(tag)) {
						// This is the last of the 37 cases. A new layout must be added here, in
						// layoutIds and in sKeys, with the same number and tag in each place.
						return new PhotoItemBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException(AppTextUtils.concatObject("The tag for layout_photo_render_coll_sample is invalid. Received: ", tag));
				}
			}
		}
		// This line is reached only when the layout id is not in layoutIds, because every handled
		// case returns or throws before it.
		return null;
	}

	/**
	 * The array form checks its input in the same order as the single-view form. A null or empty
	 * array returns null straight away. For a handled layout, only the tag of the first view is
	 * checked, and a missing tag throws. Every call that does not throw returns null.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// The array is checked before it is indexed, so a null or empty array returns null instead
		// of raising NullPointerException or ArrayIndexOutOfBoundsException at views[0].
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		// As in the single-view form, an unknown layout id gives 0 from the sparse array, so the
		// tag check is skipped.
		if(localizedLayoutId > 0) {
			// Only the element at index 0 has its tag read. The other views in the array are not
			// looked at.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Any layout id, known or not, reaches this return once the tag check has passed.
		return null;
	}

	/**
	 * The tag a layout's root view carries (layout/<name>_0) back to the layout id, as the
	 * data-binding compiler writes it; 0 for a tag this mapper does not know.
	 */
	@Override
	public int getLayoutId(String tag) {
		// Checking for null first returns 0 without a map lookup. HashMap would accept a null key,
		// but no null key is ever stored.
		if(tag == null) {
			return 0;
		}
		// Naming the nested class here is what loads it. The JVM initialises InnerLayoutIdLookup,
		// and so fills sKeys, the first time getLayoutId runs with a non-null tag, not when
		// DataBinderMapperImpl loads.
		Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
		// The explicit null check avoids a NullPointerException from unboxing a missing entry. A
		// tag with an unknown layout name, or with a suffix other than "_0", gives 0.
		return layoutId == null ? 0 : layoutId;
	}

	/**
	 * The app declares no BR class (its bindings notify literal ids), so only the all-properties
	 * id 0 has a name.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// Only 0 has a name. Every other id, negative or positive, returns null.
		return localId == 0 ? "_all" : null;
	}

	/**
	 * This is a holder class, so the tag table is built only on first use. Its keys must be
	 * exactly the strings the getDataBinder cases compare against, or a view that binds correctly
	 * would still map to layout 0 here.
	 */
	private static class InnerLayoutIdLookup {
		/**
		 * The capacity of 37 matches the number of entries put below. Each key is a distinct tag,
		 * so no entry overwrites another.
		 */
		static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(37);

		static {
			// Each key is "layout/" plus the layout file name plus "_0", and its value is the
			// matching R.layout id. That id is the same key layoutIds uses to reach the case with
			// the identical tag.
			sKeys.put("layout/activity_leaves_management_0", R.layout.activity_leaves_management);
			sKeys.put("layout/activity_material_management_0", R.layout.activity_material_management);
			sKeys.put("layout/activity_maternal_details_0", R.layout.activity_maternal_details);
			sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
			sKeys.put("layout/activity_order_history_0", R.layout.activity_order_history);
			sKeys.put("layout/activity_photo_scan_0", R.layout.activity_photo_scan);
			sKeys.put("layout/activity_sample_collect_0", R.layout.activity_sample_collect);
			sKeys.put("layout/activity_select_slot_0", R.layout.activity_select_slot);
			sKeys.put("layout/fragment_corporate_validation_0", R.layout.fragment_corporate_validation);
			sKeys.put("layout/fragment_doctor_search_0", R.layout.fragment_doctor_search);
			sKeys.put("layout/fragment_employe_id_for_doctor_0", R.layout.fragment_employe_id_for_doctor);
			sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
			sKeys.put("layout/fragment_leave_apply_0", R.layout.fragment_leave_apply);
			sKeys.put("layout/fragment_leave_history_0", R.layout.fragment_leave_history);
			sKeys.put("layout/fragment_leave_revoke_0", R.layout.fragment_leave_revoke);
			sKeys.put("layout/fragment_lpl_employee_validation_0", R.layout.fragment_lpl_employee_validation);
			sKeys.put("layout/fragment_material_dashboard_0", R.layout.fragment_material_dashboard);
			sKeys.put("layout/fragment_material_history_0", R.layout.fragment_material_history);
			sKeys.put("layout/fragment_material_request_0", R.layout.fragment_material_request);
			sKeys.put("layout/fragment_paytm_scan_0", R.layout.fragment_paytm_scan);
			sKeys.put("layout/fragment_smart_report_0", R.layout.fragment_smart_report);
			sKeys.put("layout/item_home_list_0", R.layout.item_home_list);
			sKeys.put("layout/item_home_list_drop_0", R.layout.item_home_list_drop);
			sKeys.put("layout/item_payment_detail_0", R.layout.item_payment_detail);
			sKeys.put("layout/item_select_tasks_day_0", R.layout.item_select_tasks_day);
			sKeys.put("layout/layout_barcod_render_coll_sample_0", R.layout.layout_barcod_render_coll_sample);
			sKeys.put("layout/layout_cal_item_date_0", R.layout.layout_cal_item_date);
			sKeys.put("layout/layout_cal_item_month_0", R.layout.layout_cal_item_month);
			sKeys.put("layout/layout_cal_item_year_0", R.layout.layout_cal_item_year);
			sKeys.put("layout/layout_horizontal_calendar_picker_0", R.layout.layout_horizontal_calendar_picker);
			sKeys.put("layout/layout_item_notification_0", R.layout.layout_item_notification);
			sKeys.put("layout/layout_item_schedule_pickup_list_0", R.layout.layout_item_schedule_pickup_list);
			sKeys.put("layout/layout_leave_item_0", R.layout.layout_leave_item);
			sKeys.put("layout/layout_material_dashboard_item_0", R.layout.layout_material_dashboard_item);
			sKeys.put("layout/layout_material_history_item_0", R.layout.layout_material_history_item);
			sKeys.put("layout/layout_material_request_item_0", R.layout.layout_material_request_item);
			sKeys.put("layout/layout_photo_render_coll_sample_0", R.layout.layout_photo_render_coll_sample);
		}
	}
}
