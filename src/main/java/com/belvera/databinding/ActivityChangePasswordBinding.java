/*
 * Finds the views of activity_change_password once and exposes them as typed final fields. The
 * constructor gathers them into a slot array with mapBindings and casts each slot to its field. A
 * single dirty flag makes up the binding cycle: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No variables exist, so nothing
 * else touches the flag.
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
 * Holds typed references to the views of the activity_change_password layout, the change
 * password screen: old, new and confirmed new password fields and the button that sends them.
 * No variables are declared, so callers fill the views through the public fields.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edt_old_password, 3);
        sViewsWithIds.put(R.id.edt_new_password, 4);
        sViewsWithIds.put(R.id.btn_change_password, 5);
        // The confirm field takes the last slot, after the button, so field order and slot order
        // differ.
        sViewsWithIds.put(R.id.edt_confirm_password, 6);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final CTextView btnChangePassword;
    @NonNull
    public final CEditText edtConfirmPassword;
    @NonNull
    public final CEditText edtNewPassword;
    @NonNull
    public final CEditText edtOldPassword;
    @NonNull
    public final RelativeLayout relMainHeader;
    /**
     * It starts at -1, every bit set, so the binding is pending right away; afterwards only 0x1 is
     * ever set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 7 slots, the root plus six ids. Indexes follow sViewsWithIds, so
        // edt_confirm_password is bindings[6] and btn_change_password is bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast must match the layout's view type, or ClassCastException ends construction.
        this.back = (ImageView) bindings[2];
        this.btnChangePassword = (CTextView) bindings[5];
        this.edtConfirmPassword = (CEditText) bindings[6];
        this.edtNewPassword = (CEditText) bindings[4];
        this.edtOldPassword = (CEditText) bindings[3];
        this.relMainHeader = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same lock guards the flag wherever it is read or written.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the starting -1 included, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, the value is ignored and every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This only resets the flag; the screen's code fills the fields.
            mDirtyFlags = 0;
        }
    }
}
