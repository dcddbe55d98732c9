/*
 * Gives typed access to the two text views of the adapter_notification row, the message and its
 * date. A caller obtains it from inflate, which creates the views, or from bind, which demands the
 * layout's tag on the root. mapBindings fills one array by the id table in the static block, and
 * the constructor casts slots 1 and 2 into fields. The lock-guarded dirty flag records pending
 * work, and executeBindings clears it without updating any view.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;

public class AdapterNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * txt_notification goes to slot 1 and created_date to slot 2; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_notification, 1);
        sViewsWithIds.put(R.id.created_date, 2);
    }

    @NonNull
    public final com.belvera.customview.CTextView createdDate;
    /**
     * All bits set at start, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.belvera.customview.CTextView txtNotification;

    public AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root and both ids; a cast below throws ClassCastException if the
        // layout gives either id a view that is not a CTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.createdDate = (com.belvera.customview.CTextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag has served its purpose once bind has accepted the view, so it is removed
        // from the root.
        this.mboundView0.setTag(null);
        this.txtNotification = (com.belvera.customview.CTextView) bindings[1];
        setRootTag(root);
        // Called after setRootTag so the first rebind is scheduled for a fully assigned binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit in use and requests a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock makes this read agree with the zeroing in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while keeping nothing, so no variable reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // After this swap the flag is 0, so hasPendingBindings returns false; the copied value
            // is the only record of what was dirty.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterNotificationBinding)DataBindingUtil.<AdapterNotificationBinding>inflate(inflater, com.belvera.R.layout.adapter_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.belvera.R.layout.adapter_notification, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag of null, or one such as layout/adapter_redeem_history_0, raises a RuntimeException
        // naming the tag that was found.
        if (!"layout/adapter_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNotificationBinding(bindingComponent, view);
    }
}
