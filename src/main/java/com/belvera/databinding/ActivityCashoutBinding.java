/*
 * Finds the views of activity_cashout once and exposes them as typed final fields. The constructor
 * collects the views into a slot array through mapBindings and casts every slot to its field. One
 * dirty flag drives the cycle: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. With no variables, nothing else sets the flag.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CEditText;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the activity_cashout layout, the cashout screen: an
 * amount field and its button. No variables are declared, so callers fill the views through the
 * public fields.
 */
public class ActivityCashoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edt_amount, 3);
        sViewsWithIds.put(R.id.btn_cashout, 4);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final CTextView btnCashout;
    @NonNull
    public final CEditText edtAmount;
    @NonNull
    public final RelativeLayout relMainHeader;
    /**
     * It starts at -1, every bit set, so the binding counts as pending from construction on;
     * afterwards only 0x1 is ever set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCashoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots, the root plus the four ids, and each index is the value from
        // sViewsWithIds, so btn_cashout ends up in bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // A cast that does not match the layout's view type throws ClassCastException here.
        this.back = (ImageView) bindings[2];
        this.btnCashout = (CTextView) bindings[4];
        this.edtAmount = (CEditText) bindings[3];
        this.relMainHeader = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is read and written under this same lock in every method.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is dropped while true is still returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
