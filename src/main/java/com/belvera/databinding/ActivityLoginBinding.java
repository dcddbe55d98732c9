/*
 * Finds the views of activity_login once and exposes them as typed final fields. The constructor
 * collects them into a slot array with mapBindings and casts each slot to its field. One dirty
 * flag drives the cycle: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. Unlike the other screens, this layout has no header or back
 * button among its ids.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CEditText;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the activity_login layout, the login screen: email,
 * password, login button, forgot password and sign-up links. No variables are declared, so
 * callers fill the views through the public fields.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_email, 1);
        sViewsWithIds.put(R.id.edt_password, 2);
        sViewsWithIds.put(R.id.forgot_password, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.open_signup, 5);
    }

    @NonNull
    public final CTextView btnLogin;
    @NonNull
    public final CEditText edtEmail;
    @NonNull
    public final CEditText edtPassword;
    @NonNull
    public final CTextView forgotPassword;
    @NonNull
    public final CTextView openSignup;
    /**
     * It starts at -1, every bit set, so the binding is pending before the first rebind;
     * afterwards only 0x1 is ever set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 6 slots, the root plus five ids, indexed by the values in sViewsWithIds, so
        // edt_email is bindings[1] and open_signup is bindings[5].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        this.btnLogin = (CTextView) bindings[4];
        this.edtEmail = (CEditText) bindings[1];
        this.edtPassword = (CEditText) bindings[2];
        this.forgotPassword = (CTextView) bindings[3];
        this.openSignup = (CTextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is read and written under this same lock everywhere.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the starting -1 included, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This only resets the flag; the login screen reads and writes its fields directly.
            mDirtyFlags = 0;
        }
    }
}
