/*
 * Gives typed access to the views of the fragment_my_matches layout: a swipe-refresh container, a
 * header holding two totals, and a match list. Both the static inflate methods and bind end in the
 * constructor, which uses the static id table to pull each view out of the inflated tree. The
 * dirty flag is set on construction and cleared by executeBindings, which writes to no view, so
 * callers fill the views themselves.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvera.R;
import com.belvera.customview.CTextView;

public class FragmentMyMatchesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array from mapBindings. Slot 0 is the root, so ids start at 1;
     * for example, R.id.total_coin goes to slot 4 and becomes totalCoin.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout coins;
    @NonNull
    public final RelativeLayout relMainheader;
    @NonNull
    public final RecyclerView rvMyMatches;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView totalCoin;
    @NonNull
    public final CTextView totalRs;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rel_mainheader, 2);
        sViewsWithIds.put(R.id.coins, 3);
        sViewsWithIds.put(R.id.total_coin, 4);
        sViewsWithIds.put(R.id.total_rs, 5);
        sViewsWithIds.put(R.id.rv_my_matches, 6);
    }

    public FragmentMyMatchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty, and invalidateAll below overwrites it with 1. Either way the
        // flag stays non-zero until executeBindings runs.
        this.mDirtyFlags = -1;
        // Seven slots hold the root at 0 plus the six ids above, so each index cast below is in
        // range.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coins = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() matched, now that the root is captured.
        this.mboundView0.setTag(null);
        this.relMainheader = (RelativeLayout) bindings[2];
        this.rvMyMatches = (RecyclerView) bindings[6];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.totalCoin = (TextView) bindings[4];
        this.totalRs = (CTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyMatchesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_matches, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_my_matches, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyMatchesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyMatchesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, falls through to the exception, whose message shows the
        // tag found.
        if ("layout/fragment_my_matches_0".equals(view.getTag())) {
            return new FragmentMyMatchesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept: the value is dropped and true is returned for any id.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flag under the lock that invalidateAll also takes. An
            // invalidation racing with this call is either cleared here or left pending.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
