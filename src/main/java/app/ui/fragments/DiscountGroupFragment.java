/*
 * Shows the discount groups given to the constructor in a RecyclerView and reports a tapped group
 * through onGroupSelected. onViewCreated builds a new DiscountAdapter from the list and hands it
 * the callback, finding the list view through viewCache. Both destroy hooks clear that cache, so a
 * view from a torn-down layout is not reused.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DiscountAdapter;

import com.peldevex.phlebo.R;
import com.peldevex.phlebo.network.response.discount.discountGroup.ResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscountGroupFragment extends BaseFragment {
    public DiscountAdapter adapter;
    public final List<ResultItem> discountGroups;
    /**
     * Starts as a no-op and is copied into the adapter in onViewCreated, so it must be assigned
     * before the view is created for taps to reach it.
     */
    public Function1<? super ResultItem, Unit> onGroupSelected;
    /**
     * Maps a view id to the view found for it during the current view lifetime.
     */
    public HashMap viewCache;


    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.adapter = new DiscountAdapter(this.discountGroups);
        Function1<? super ResultItem, Unit> function1 = this.onGroupSelected;
        this.adapter.onItemClick = function1;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Looks the list up once and caches it; the cast below expects the layout to hold
        // rvDiscountGroupList.
        View listView = (View) this.viewCache.get(Integer.valueOf(R.id.rvDiscountGroupList));
        if (listView == null) {
            View rootView = getView();
            if (rootView == null) {
                listView = null;
            } else {
                listView = rootView.findViewById(R.id.rvDiscountGroupList);
                this.viewCache.put(Integer.valueOf(R.id.rvDiscountGroupList), listView);
            }
        }
        RecyclerView recyclerView = (RecyclerView) listView;
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * The no-argument form, which the framework uses when it recreates a fragment, starts with an
     * empty group list.
     */
    public DiscountGroupFragment() {
        this(new ArrayList<ResultItem>());
    }

    public DiscountGroupFragment(List<ResultItem> list) {
        this.discountGroups = list;
        this.onGroupSelected = DiscountGroupNoOpCallback.instance;
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setupShowListener();
        return layoutInflater.inflate(R.layout.fragment_discount_group, viewGroup, false);
    }


}
