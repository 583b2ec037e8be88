/*
 * Collects a discount choice: a discount type from a spinner, a discount group fetched from the
 * server, and an employee id. Tapping the group area asks the presenter for groups tagged with
 * requestCode. onSuccess filters the reply and shows it in DiscountGroupFragment, whose pick comes
 * back through GroupSelectedCallback into selectedGroup. The validate button checks the fields,
 * hands an OtherDiscountData to onGroupSelected and dismisses. Views are looked up through
 * findViewCached, whose cache is emptied when the view is destroyed.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.peldevex.phlebo.R;
import com.peldevex.phlebo.database.ConfigEntity;
import com.peldevex.phlebo.models.OtherDiscountData;
import com.peldevex.phlebo.network.response.ErrorResponse;
import com.peldevex.phlebo.network.response.discount.discountGroup.Data;
import com.peldevex.phlebo.network.response.discount.discountGroup.DiscountGroupResponse;
import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;
import com.peldevex.phlebo.ui.activities.TaskSummaryDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.network.callback.PhleboPresenter;
import app.network.callback.Presenter;
import app.network.callback.ResponseListener;
import app.util.AppTextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OtherDiscountFragment extends MvpFragment implements ResponseListener, View.OnClickListener {
    /**
     * Maps view ids to looked-up views; created lazily and emptied in onViewDestroyed.
     */
    public HashMap viewCache;
    /**
     * Discount type configs in spinner order; the spinner position indexes this list directly.
     */
    public final List<ConfigEntity> discountTypes;
    /**
     * Passed unchanged to the group lookup request.
     */
    public String discountGroupId;
    /**
     * Tags the group request so onSuccess can ignore responses with other codes.
     */
    public final int requestCode = 100;
    /**
     * Starts as the shared no-op; replace it to receive the validated discount data.
     */
    public Function1<? super OtherDiscountData, Unit> onGroupSelected = OtherDiscountNoOpCallback.INSTANCE;
    /**
     * Set by GroupSelectedCallback when a group is picked; validation needs it non-null.
     */
    public ResultItem selectedGroup;
    /**
     * Null until the spinner reports a selection; it decides both the discount value and whether
     * the group list is filtered.
     */
    public ConfigEntity selectedConfig;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.findViewCached(R.id.spnrTypeOfDiscount);
        Intrinsics.checkNotNullExpressionValue(appCompatSpinner, "spnrTypeOfDiscount");
        Context context = view.getContext();
        List configLabels = new ArrayList();

        ConfigEntity configEntity;
        // Builds labels in the same order as discountTypes, so spinner positions line up with list
        // indices.
        for (Iterator iterator = this.discountTypes.iterator(); iterator.hasNext(); configLabels.add(configEntity.getConfigLabel())) {
            Object element = iterator.next();
            configEntity = (ConfigEntity) element;
        }

        // Each row uses list_item_discount_type and shows its label in tvDiscountType.
        ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.list_item_discount_type, R.id.tvDiscountType, configLabels);
        appCompatSpinner.setAdapter(adapter);
        AppCompatSpinner typeSpinner = (AppCompatSpinner) this.findViewCached(R.id.spnrTypeOfDiscount);
        Intrinsics.checkNotNullExpressionValue(typeSpinner, "spnrTypeOfDiscount");
        typeSpinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // Selecting position 2 stores discountTypes.get(2), relying on the label order
                // built above.
                selectedConfig = discountTypes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        }));
        FrameLayout discountLayout = (FrameLayout) this.findViewCached(R.id.lytOtherDiscount);
        // Tapping the group area starts the group request; the reply arrives in onSuccess under
        // requestCode 100, not here.
        discountLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((PhleboPresenter) getPresenter()).loadDiscountGroups((Integer) null, (Integer) null, discountGroupId, requestCode);
            }
        }));
        Button validateButton = (Button) this.findViewCached(R.id.btnOtherDiscountValidate);
        // The fragment itself handles validate clicks in onClick.
        validateButton.setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public Presenter createPresenter() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The presenter receives this fragment along with the context.
        return (Presenter) (new PhleboPresenter(this, context));
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        // Other views and a null view fall through with nothing done.
        if (viewId != null && viewId == R.id.btnOtherDiscountValidate) {
            boolean isAllFieldsFilled = false;
            Resources resources;
            // Checks run in order: an empty group field toasts select_discount_msg and stops, and
            // only then is the employee id checked.
            if (AppTextUtils.isTextEmpty((TextInputEditText) this.findViewCached(R.id.edtOtherDiscountGroup), "edtOtherDiscountGroup")) {
                String message;
                FragmentActivity toastActivity;
                FragmentActivity activity;
                resolveGroupMessage: {
                    toastActivity = this.getActivity();
                    activity = this.getActivity();
                    if (activity != null) {
                        resources = activity.getResources();
                        if (resources != null) {
                            message = resources.getString(R.string.select_discount_msg);
                            break resolveGroupMessage;
                        }
                    }

                    message = null;
                }

                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) toastActivity, message, 0).show();
            } else {
                AppCompatEditText empIdText = (TextInputEditText) this.findViewCached(R.id.edtOtherDiscountEmpId);
                Intrinsics.checkNotNullExpressionValue(empIdText, "edtOtherDiscountEmpId");
                // Whitespace-only ids count as empty because the text is trimmed first; for
                // example "  " fails while " 42 " passes.
                if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(empIdText.getText())).toString())) {
                    isAllFieldsFilled = true;
                } else {
                    String message;
                    FragmentActivity toastActivity;
                    FragmentActivity activity;
                    resolveEmpIdMessage: {
                        toastActivity = this.getActivity();
                        activity = this.getActivity();
                        if (activity != null) {
                            resources = activity.getResources();
                            if (resources != null) {
                                message = resources.getString(R.string.enter_emp_id_msg);
                                break resolveEmpIdMessage;
                            }
                        }

                        message = null;
                    }

                    Toast.makeText((Context) toastActivity, message, 0).show();
                }
            }

            // A filled group field with no selectedGroup ends here without any message.
            if (isAllFieldsFilled && this.selectedGroup != null) {
                ResultItem resultItem = this.selectedGroup;
                Function1<? super OtherDiscountData, Unit> callback = this.onGroupSelected;
                Integer discountValue = null;
                // The discount value stays null when no type is selected or the type has no config
                // value; otherwise the config value is parsed as an int, so "21" gives 21.
                ConfigEntity config = this.selectedConfig;
                if (config != null) {
                    String configValue = config.getConfigValue();
                    if (configValue != null) {
                        discountValue = Integer.parseInt(configValue);
                    }
                }

                // The employee id sent is the trimmed field text.
                callback.invoke(new OtherDiscountData(resultItem, discountValue, AppTextUtils.getTrimmedTextValue((TextInputEditText) this.findViewCached(R.id.edtOtherDiscountEmpId), "edtOtherDiscountEmpId")));
                // Dismissing after the callback means the receiver gets the data before this
                // fragment closes.
                this.dismiss();
            }
        }

    }

    @Override
    public void onSuccess(Object responseObject, int responseCode) {
        Intrinsics.checkNotNullParameter(responseObject, "responseObject");
        if (responseCode == this.requestCode) {
            // Treats the response for this code as a DiscountGroupResponse; null data or a null
            // result list shows nothing.
            Data data = ((DiscountGroupResponse) responseObject).getData();
            if (data != null) {
                List<ResultItem> results = data.getResult();
                if (results != null) {
                    List<ResultItem> groups = new ArrayList<>();
                    Iterator<ResultItem> iterator = results.iterator();

                    // Keep only groups whose id suffix after "_" lies strictly between 0 and 21
                    while (iterator.hasNext()) {
                        ResultItem item = iterator.next();
                        String groupId = item.getGroupId();
                        List idParts = null;
                        if (groupId != null) {
                            // Examples: "GRP_5" splits into ["GRP", "5"] and is kept, "GRP_21"
                            // gives 21 and is dropped, and "GRP" has one part and is dropped, as
                            // is a null id.
                            idParts = kotlin.text.StringsKt.split(groupId, new String[]{"_"}, false, 0);
                        }
                        int partCount = idParts != null ? idParts.size() : 0;
                        if (partCount > 1) {
                            float suffixValue = 0.0F;
                            if (idParts != null) {
                                String suffix = (String) idParts.get(1);
                                if (suffix != null) {
                                    suffixValue = Float.parseFloat(suffix);
                                }
                            }
                            // For instance, 0.5 and 20.9 pass, while 0 and 21 fail.
                            if (suffixValue > 0 && suffixValue < 21) {
                                groups.add(item);
                            }
                        }
                    }

                    ConfigEntity config = this.selectedConfig;
                    // Only a selected type whose config value is exactly "21" gets the filtered
                    // list; every other type, or none, gets all results unfiltered.
                    if (kotlin.text.StringsKt.equals(config != null ? config.getConfigValue() : null, "21", false)) {
                        this.showGroupPicker(groups);
                    } else {
                        this.showGroupPicker(results);
                    }
                }
            }
        }

    }

    @Override
    public void onError(ErrorResponse message) {
        // Errors are ignored, so no group picker appears.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public final void showGroupPicker(List<ResultItem> groups) {
        // A fresh picker is built for each response and bound to this fragment through
        // GroupSelectedCallback.
        DiscountGroupFragment groupDialog = new DiscountGroupFragment(groups);
        Function1 callback = (Function1) (new GroupSelectedCallback(groupDialog, this));
        groupDialog.onGroupSelected = callback;
        FragmentActivity activity = this.getActivity();
        FragmentManager fragmentManager;
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        } else {
            fragmentManager = null;
        }
        // Throws when the fragment has no activity, so the picker cannot be shown while detached.
        Intrinsics.checkNotNull(fragmentManager);
        // Shown in the activity's fragment manager with the TaskSummaryDetailsActivity simple name
        // as its tag.
        groupDialog.show(fragmentManager, TaskSummaryDetailsActivity.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.setupShowListener();
        return inflater.inflate(R.layout.fragment_other_discount, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views after the view is torn down, so a recreated view is not served stale
        // references from the old hierarchy.
        this.onViewDestroyed();
    }

    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Before a view exists, or after it is destroyed, lookups return null and nothing
                // is cached.
                return null;
            }

            view = root.findViewById(viewId);
            // A null from findViewById is cached too, but a null entry counts as a miss, so the
            // next call searches again.
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onViewDestroyed() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public OtherDiscountFragment() {
        // No-argument form with an empty type list and no group id, as needed when the framework
        // recreates the fragment.
        this(new ArrayList<ConfigEntity>(), null);
    }

    public OtherDiscountFragment(List<ConfigEntity> discountTypeList, String discountGroupId) {
        super();
        // A null type list throws; the list is kept by reference, not copied.
        Intrinsics.checkNotNullParameter(discountTypeList, "discountTypeList");
        this.discountTypes = discountTypeList;
        this.discountGroupId = discountGroupId;
    }
}
