/*
 * Recomputes pricing on the pick-up screen from the activity's current test list rather than from
 * the TestInfoItem it is called with. Unless the task's source is 10, it first refreshes a nonzero
 * homeCollectionCharges, using either the custom slot charge or the slot charge times a factor
 * derived from the tests. It then resets pricing and passes the tests to one helper. The coupon
 * presenter removes the coupon and refreshes when a coupon without free HCC is applied. Otherwise
 * the patient-discount helper receives them, together with the first order id when BaseActivity
 * holds an other-discount request.
 */
package app.ui.listeners;

import com.peldevex.phlebo.network.request.discount.otherDiscount.OtherDiscountRequest;
import com.peldevex.phlebo.network.request.order.updateorder.SlotInfo;
import com.peldevex.phlebo.network.request.order.updateorder.TestInfoItem;
import com.peldevex.phlebo.network.response.orderSummary.CouponInfo;
import com.peldevex.phlebo.network.response.task.TaskItem;
import com.peldevex.phlebo.network.response.tests.ParameterAnalyte;
import com.peldevex.phlebo.network.response.tests.SupplementaryTestsItem;
import com.peldevex.phlebo.ui.activities.PickUpDetailsActivity;
import app.coupon.CouponPresenter;
import app.coupon.PatientDiscountHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A one-argument Kotlin callback whose only state is the activity it reads and updates.
 */
public final class PickUpItemHandler extends Lambda<Unit> implements Function1<TestInfoItem, Unit> {
    public final PickUpDetailsActivity activity;

    @Override
    public Unit invoke(TestInfoItem testInfoItem) {
        TaskItem taskItem = this.activity.taskItem;
        String str = null;
        // Intrinsics.areEqual compares the boxed source with 10, so a missing task or a null
        // source counts as unequal and the charge is recalculated.
        if (!Intrinsics.areEqual(taskItem != null ? taskItem.getSource() : null, (Object) 10)) {
            PickUpDetailsActivity pickUpDetailsActivity = this.activity;
            // A zero charge is left at zero; only an already nonzero charge is recalculated.
            if (pickUpDetailsActivity.homeCollectionCharges != 0.0f) {
                float f = pickUpDetailsActivity.customSlotCharge;
                // A non-negative customSlotCharge takes precedence: 50.0 with hcFactorCharge 2
                // gives 100.0. A negative value selects the slot-based path below.
                if (f >= 0.0f) {
                    f = pickUpDetailsActivity.hcFactorCharge * f;
                } else {
                    TaskItem taskItem2 = pickUpDetailsActivity.taskItem;
                    SlotInfo slotInfo;
                    String slotCharge;
                    // The slot charge string is parsed as a float and rounded, so "49.6" becomes
                    // 50. Any missing link in the chain gives 0, and an unparsable string throws
                    // NumberFormatException.
                    int slotChargeValue = (taskItem2 == null || (slotInfo = taskItem2.getSlotInfo()) == null || (slotCharge = slotInfo.getSlotCharge()) == null) ? 0 : kotlin.math.MathKt.roundToInt(Float.parseFloat(slotCharge));
                    PickUpDetailsActivity pickUpDetailsActivity2 = this.activity;
                    Objects.requireNonNull(pickUpDetailsActivity2);
                    // Collects each test's hcChargeFactor, truncated to int; tests without a
                    // factor are skipped.
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    List<TestInfoItem> testItems = pickUpDetailsActivity2.testAdapter.testItems;
                    if (testItems != null) {
                        for (TestInfoItem next : testItems) {
                            Number hcChargeFactor = next.getHcChargeFactor();
                            if (hcChargeFactor != null) {
                                arrayList.add(Integer.valueOf(hcChargeFactor.intValue()));
                            }
                        }
                    }
                    List<TestInfoItem> list = pickUpDetailsActivity2.testAdapter.testItems;
                    boolean contains = false;
                    boolean contains2 = false;
                    if (list != null) {
                        for (TestInfoItem next : list) {
                            // Each flag stays true once set, so hasCode is not called again for a
                            // code already found.
                            if (!contains) {
                                contains = hasCode(next, "B001");
                            }
                            if (!contains2) {
                                contains2 = hasCode(next, "B002");
                            }
                        }
                    }
                    // hcFactorCharge becomes the largest factor, even if that is lower than its
                    // previous value. With no factors at all, it keeps its previous value.
                    if (!arrayList.isEmpty()) {
                        Object max = Collections.max(arrayList);
                        pickUpDetailsActivity2.hcFactorCharge = ((Number) max).intValue();
                    }
                    // When both codes appear among the tests, the factor is at least 2: factors
                    // [1] give 2, while [3] stays 3.
                    if (contains && contains2 && pickUpDetailsActivity2.hcFactorCharge < 2) {
                        pickUpDetailsActivity2.hcFactorCharge = 2;
                    }
                    ArrayList<Float> specialCharges = new ArrayList<>();
                    List<TestInfoItem> chargeTestItems = pickUpDetailsActivity2.testAdapter.testItems;
                    if (chargeTestItems != null) {
                        ArrayList<TestInfoItem> itemsWithSpecialCharge = new ArrayList<>();
                        for (TestInfoItem next2 : chargeTestItems) {
                            Float specialHcCharge = next2.getSpecialHcCharge();
                            // A null special charge maps to -1 and is excluded; 0 still counts as
                            // a charge.
                            if ((specialHcCharge != null ? specialHcCharge.floatValue() : -1.0f) >= 0.0f) {
                                itemsWithSpecialCharge.add(next2);
                            }
                        }
                        for (TestInfoItem next3 : itemsWithSpecialCharge) {
                            Float specialHcCharge2 = next3.getSpecialHcCharge();
                            specialCharges.add(Float.valueOf(specialHcCharge2 != null ? specialHcCharge2.floatValue() : 0.0f));
                        }
                    }
                    // The largest special charge, for example 45 out of 30 and 45, is stored as
                    // customSlotCharge. This makes the next call take the custom branch but does
                    // not change this result.
                    if (!specialCharges.isEmpty()) {
                        Object max2 = Collections.max(specialCharges);
                        pickUpDetailsActivity2.customSlotCharge = ((Number) max2).floatValue();
                    }
                    // Example: a slot charge of 49.6 rounds to 50, and with factor 2 the charge
                    // becomes 100.0.
                    f = slotChargeValue * pickUpDetailsActivity2.hcFactorCharge;
                }
                pickUpDetailsActivity.homeCollectionCharges = f;
                int i = this.activity.hcFactorCharge;
            }
        }
        String couponCode = this.activity.couponCode2;
        boolean z = false;
        // A coupon counts as applied only when couponCode2 is non-empty.
        if (couponCode != null && couponCode.length() > 0) {
            z = true;
        }
        CouponInfo couponInfo;
        if (z) {
            couponInfo = CouponPresenter.appliedCoupon;
            // The free-HCC flag is read from CouponPresenter's static appliedCoupon, not from the
            // task. A free-HCC coupon drops through to the discount path below.
            if (!Intrinsics.areEqual(couponInfo != null ? couponInfo.isFreeHcc() : null, Boolean.TRUE)) {
                this.activity.resetPricing();
                PickUpDetailsActivity pickUpDetailsActivity3 = this.activity;
                List<TestInfoItem> testItems = pickUpDetailsActivity3.testAdapter.testItems;
                if (testItems != null) {
                    Integer num;
                    int intValue = 0;
                    // The presenter's patientType is copied from the task before the coupon is
                    // removed, and defaults to 0 when the task or its type is missing.
                    CouponPresenter couponPresenter = pickUpDetailsActivity3.presenter2;
                    if (couponPresenter != null) {
                        taskItem = pickUpDetailsActivity3.taskItem;
                        if (taskItem != null) {
                            num = taskItem.getPatientType();
                            if (num != null) {
                                intValue = num;
                            }
                        }
                        couponPresenter.patientType = intValue;
                    }
                    CouponPresenter couponPresenter2 = this.activity.presenter2;
                    if (couponPresenter2 != null) {
                        couponPresenter2.removeCouponAndRefresh(testItems);
                    }
                }
                // Returns after the coupon path even when the test list is null, so the discount
                // helper is not used.
                return Unit.INSTANCE;
            }
        }
        // Each path calls resetPricing once before handing the tests to its helper.
        this.activity.resetPricing();
        PickUpDetailsActivity pickUpDetailsActivity4 = this.activity;
        PatientDiscountHelper patientDiscountHelper = pickUpDetailsActivity4.presenter3;
        Integer patientType;
        if (patientDiscountHelper != null) {
            taskItem = pickUpDetailsActivity4.taskItem;
            // Defaults to 0 when the task or its patient type is missing.
            patientDiscountHelper.patientType = (taskItem != null && (patientType = taskItem.getPatientType()) != null) ? patientType : 0;
        }
        // otherDiscountRequest is a static field on BaseActivity, so whatever request it currently
        // holds decides this branch.
        OtherDiscountRequest otherDiscountRequest = BaseActivity.otherDiscountRequest;
        if (otherDiscountRequest != null) {
            PickUpDetailsActivity pickUpDetailsActivity5 = this.activity;
            PatientDiscountHelper patientDiscountHelper2 = pickUpDetailsActivity5.presenter3;
            if (patientDiscountHelper2 != null) {
                // The request is set on the helper before setOrder, so it is already in place when
                // setOrder runs.
                patientDiscountHelper2.otherDiscountRequest = otherDiscountRequest;
            }
            if (patientDiscountHelper2 != null) {
                taskItem = pickUpDetailsActivity5.taskItem;
                if (taskItem != null) {
                    List<String> list = taskItem.getOrderId();
                    if (list != null) {
                        // Only the first order id is used, so a non-null list must hold at least
                        // one id.
                        str = list.get(0);
                    }
                }
                // str stays null when the task or its order ids are missing.
                patientDiscountHelper2.setOrder(str, this.activity.testAdapter.testItems);
            }
        } else {
            PickUpDetailsActivity pickUpDetailsActivity5 = this.activity;
            PatientDiscountHelper patientDiscountHelper3 = pickUpDetailsActivity5.presenter3;
            if (patientDiscountHelper3 != null) {
                // With no other-discount request, only the test list is passed.
                patientDiscountHelper3.setTestItems(pickUpDetailsActivity5.testAdapter.testItems);
            }
        }
        return Unit.INSTANCE;
    }

    public PickUpItemHandler(PickUpDetailsActivity pickUpDetailsActivity) {
        super(1);
        this.activity = pickUpDetailsActivity;
    }

    /** Whether one of the item's supplementary tests, one of its analytes or the item itself carries the code. */
    private static boolean hasCode(TestInfoItem item, String code) {
        // Checks supplementary test ids first, then analyte CPT codes, then the item's own test
        // code, and returns at the first match. Null lists are skipped.
        List<SupplementaryTestsItem> supplementaryTests = item.getSupplementaryTests();
        if (supplementaryTests != null) {
            for (SupplementaryTestsItem supplementaryTest : supplementaryTests) {
                if (Intrinsics.areEqual(supplementaryTest.getSuppitemId(), code)) {
                    return true;
                }
            }
        }
        List<ParameterAnalyte> parametersAnalyteList = item.getParametersAnalyteList();
        if (parametersAnalyteList != null) {
            for (ParameterAnalyte parameterAnalyte : parametersAnalyteList) {
                if (Intrinsics.areEqual(parameterAnalyte.getCptCode(), code)) {
                    return true;
                }
            }
        }
        return Intrinsics.areEqual(item.getTestCode(), code);
    }
}
