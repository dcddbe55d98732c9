/*
 * Gives typed access to the views of the fragment_result layout: a swipe-refresh container and a
 * result list, plus the root held privately. The inflate overloads and bind lead to the
 * constructor, which takes the views from the tree using the id table. The views hold no bound
 * data, and executeBindings clears the dirty flag set in the constructor without changing any
 * view.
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
import android.widget.RelativeLayout;

import com.belvera.R;

public class FragmentResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RecyclerView rvResult;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        // R.id.rv_result gets slot 2, which the constructor casts to RecyclerView; a different
        // view type under that id would fail the cast.
        sViewsWithIds.put(R.id.rv_result, 2);
    }

    public FragmentResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array size of 3 is the root plus the two registered ids; a slot added to the table
        // needs a larger count here, or its index falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvResult = (RecyclerView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's own layout params are not resolved against any container
        // before bind runs.
        return bind(inflater.inflate(R.layout.fragment_result, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_result_0".equals(view.getTag())) {
            return new FragmentResultBinding(bindingComponent, view);
        }
        // Reached for a view inflated from another layout, or for one whose marker tag has already
        // been cleared.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with 1 before requesting a rebind outside the lock.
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
        // Holds no variables, so the id and value are ignored and true is returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
