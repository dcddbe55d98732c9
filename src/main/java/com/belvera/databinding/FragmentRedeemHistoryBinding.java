/*
 * Gives typed access to the fragment_redeem_history layout, which exposes one list view and keeps
 * its root privately. The static inflate and bind methods all reach the constructor, which finds
 * the list through a single-entry id table. A dirty flag under the object's lock records whether a
 * rebind is pending; executeBindings only clears it and sets no view data.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvera.R;

public class FragmentRedeemHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry: R.id.rec_redeem_history in slot 1, after the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView recRedeemHistory;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rec_redeem_history, 1);
    }

    public FragmentRedeemHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots, for the root and the list, match the single id registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's marker tag has been checked by bind, and it is cleared once the root is
        // stored.
        this.mboundView0.setTag(null);
        this.recRedeemHistory = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRedeemHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the three-argument inflate, this builds a detached view and relies on bind's tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_redeem_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRedeemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRedeemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_redeem_history_0".equals(view.getTag())) {
            return new FragmentRedeemHistoryBinding(bindingComponent, view);
        }
        // Any mismatched tag ends here; a null tag shows as "null" in the message.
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
                // Non-zero means executeBindings has not run since the last invalidateAll.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The reset happens under the same lock as invalidateAll, so a concurrent invalidation
            // is either cleared here or still pending afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
