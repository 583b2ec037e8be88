/*
 * Handles a tap on the patient-type control of the pick-up screen. When the activity allows
 * editing, it opens PatientTypeFragment with the activity's config entries and attaches a
 * selection callback; otherwise it shows the enable-modify-details message as a toast. On a real
 * change of type, the callback either defers the switch behind an applied coupon or an
 * other-discount, or applies it. Types 3 and 2 are applied through a dialog, and any other type
 * through updatePatientType. The deferred paths store the chosen entity in configEntity and set
 * hasPendingConfig on the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo;
import com.peldevex.phlebo.network.response.orderSummary.DiscountInfo;
import com.peldevex.phlebo.network.response.task.TaskItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;
import app.ui.fragments.PatientTypeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on the patient-type chip: opens the type-selection fragment, or shows a
 * message when the details can't be modified.
 */
public final class PatientTypeClickListener implements View.OnClickListener {

    public final PickUpDetailsActivity activity;

    public PatientTypeClickListener(PickUpDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (this.activity.canModifyDetails) {
            PatientTypeFragment patientTypeFragment = new PatientTypeFragment(this.activity.configEntities);

            // Declared inside onClick so it reaches the listener's activity through
            // PatientTypeClickListener.this. Each tap creates a new instance.
            final class PatientTypeSelectionHandler extends Lambda<Unit> implements Function1<ConfigEntity, Unit> {

                @Override
                public Unit invoke(ConfigEntity configEntity) {
                    // configValue must parse as an int; a non-numeric value throws
                    // NumberFormatException and aborts the selection.
                    int parseInt = Integer.parseInt(configEntity.getConfigValue());
                    PickUpDetailsActivity pickUpDetailsActivity = PatientTypeClickListener.this.activity;
                    int currentPatientType = pickUpDetailsActivity.patientType;
                    // Picking the type that is already in effect does nothing.
                    if (parseInt != currentPatientType) {
                        Integer discountType = null;
                        // Only when leaving patient type 0 are existing coupons and discounts
                        // checked. From any other type, control goes straight to the dialog or
                        // update step below.
                        if (currentPatientType == 0) {
                            TaskItem taskItem = pickUpDetailsActivity.taskItem;
                            if (taskItem != null) {
                                CouponInfo couponInfo = taskItem.getCouponInfo();
                                if (couponInfo != null) {
                                    String code = couponInfo.getCode();
                                    // A coupon counts as applied only when its code is non-empty.
                                    if (code != null && code.length() > 0) {
                                        TaskItem taskItem2 = PatientTypeClickListener.this.activity.taskItem;
                                        CouponInfo couponInfo2;
                                        Boolean freeHcc = (taskItem2 != null && (couponInfo2 = taskItem2.getCouponInfo()) != null) ? couponInfo2.isFreeHcc() : null;
                                        // A coupon flagged isFreeHcc does not block the change,
                                        // and control falls through to the discount check. Any
                                        // other applied coupon parks the entity, sets
                                        // hasPendingConfig and calls fetchIfConnected.
                                        if (!Intrinsics.areEqual(freeHcc, Boolean.TRUE)) {
                                            TaskItem taskItem3 = PatientTypeClickListener.this.activity.taskItem;
                                            if (taskItem3 != null) {
                                                CouponInfo couponInfo3 = taskItem3.getCouponInfo();
                                                if (couponInfo3 != null && couponInfo3.getCode() != null) {
                                                    PickUpDetailsActivity pickUpDetailsActivity2 = PatientTypeClickListener.this.activity;
                                                    pickUpDetailsActivity2.configEntity = configEntity;
                                                    pickUpDetailsActivity2.hasPendingConfig = true;
                                                    PickUpDetailsActivity.fetchIfConnected(pickUpDetailsActivity2);
                                                }
                                            }
                                            // Returns even if the inner checks fail, so a coupon
                                            // without free HCC never lets the type update
                                            // directly.
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                        PickUpDetailsActivity pickUpDetailsActivity3 = PatientTypeClickListener.this.activity;
                        // Reached with type 0 only when there is no coupon or only a free-HCC
                        // coupon.
                        if (pickUpDetailsActivity3.patientType == 0) {
                            TaskItem taskItem4 = pickUpDetailsActivity3.taskItem;
                            if (taskItem4 != null) {
                                DiscountInfo discountInfo = taskItem4.getDiscountInfo();
                                if (discountInfo != null) {
                                    discountType = discountInfo.getDiscountType();
                                }
                            }
                            // Any discount type stops the direct update. Only a type accepted by
                            // isOtherDiscountType parks the entity and calls submitOtherDiscount;
                            // other types return without changing anything.
                            if (discountType != null) {
                                TaskItem taskItem5 = PatientTypeClickListener.this.activity.taskItem;
                                if (taskItem5 != null) {
                                    DiscountInfo discountInfo2 = taskItem5.getDiscountInfo();
                                    if (discountInfo2 != null) {
                                        Integer discountType2 = discountInfo2.getDiscountType();
                                        if (discountType2 != null) {
                                            int intValue = discountType2.intValue();
                                            if (PatientTypeClickListener.this.activity.isOtherDiscountType(intValue)) {
                                                PickUpDetailsActivity pickUpDetailsActivity4 = PatientTypeClickListener.this.activity;
                                                pickUpDetailsActivity4.configEntity = configEntity;
                                                pickUpDetailsActivity4.hasPendingConfig = true;
                                                PickUpDetailsActivity.submitOtherDiscount(pickUpDetailsActivity4);
                                            }
                                        }
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        // Example: value 3 opens the employee validation dialog and value 2 the
                        // franchisee dialog instead of updating the type here. Any other value,
                        // such as 1, goes straight to updatePatientType.
                        if (Integer.parseInt(configEntity.getConfigValue()) == 3) {
                            PatientTypeClickListener.this.activity.showEmployeeValidationDialog();
                        } else if (Integer.parseInt(configEntity.getConfigValue()) == 2) {
                            PatientTypeClickListener.this.activity.showFranchiseeDialog();
                        } else {
                            PatientTypeClickListener.this.activity.updatePatientType(Integer.parseInt(configEntity.getConfigValue()));
                        }
                    }
                    return Unit.INSTANCE;
                }

                PatientTypeSelectionHandler() {
                    super(1);
                }
            }
            // The callback is assigned before show so the fragment already holds it when the user
            // picks a type.
            patientTypeFragment.onTypeSelected = new PatientTypeSelectionHandler();
            // The tag names this fragment in the activity's FragmentManager.
            patientTypeFragment.show(this.activity.getSupportFragmentManager(), "PatientTypeBottomFragment");
            return;
        }
        // Reached only when canModifyDetails is false.
        String string = this.activity.getResources().getString(R.string.enable_modify_details_msg);
        this.activity.showToast(string);
    }
}
