/*
 * Wraps the view tree of R.layout.activity_singup and exposes two RelativeLayout containers, an
 * ImageView, five CEditText inputs and two CTextView views as typed final fields. bind and the
 * parentless inflate reach the constructor. The constructor has mapBindings sort the tree into an
 * eleven-slot array, casts each slot into its field, and then requests a first binding pass. No
 * field observers are reserved and onFieldChange returns false, so dirtyFlags only shows whether
 * that pass has run.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belvera.R;

public class ActivitySingupBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Ten ids map to slots 1 to 10. Slot 0 belongs to the root, which is matched through its
        // layout tag instead.
        viewIdToIndex.put(R.id.rel_singup, 1);
        viewIdToIndex.put(R.id.user_icon, 2);
        viewIdToIndex.put(R.id.edt_name, 3);
        viewIdToIndex.put(R.id.edt_email, 4);
        viewIdToIndex.put(R.id.edt_password, 5);
        viewIdToIndex.put(R.id.edt_number, 6);
        viewIdToIndex.put(R.id.edt_sponcerid, 7);
        viewIdToIndex.put(R.id.btn_singup, 8);
        viewIdToIndex.put(R.id.relative, 9);
        viewIdToIndex.put(R.id.open_signin, 10);
    }
    // views
    @NonNull
    public final com.belvera.customview.CTextView btnSingup;
    @NonNull
    public final com.belvera.customview.CEditText edtEmail;
    @NonNull
    public final com.belvera.customview.CEditText edtName;
    @NonNull
    public final com.belvera.customview.CEditText edtNumber;
    @NonNull
    public final com.belvera.customview.CEditText edtPassword;
    @NonNull
    public final com.belvera.customview.CEditText edtSponcerid;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.belvera.customview.CTextView openSignin;
    @NonNull
    public final RelativeLayout relSingup;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final android.widget.ImageView userIcon;

    /**
     * Every bit is set at creation, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActivitySingupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the highest index, 10 for open_signin, plus one. Adding an id to the table
        // beyond 10 would need this count raised, or mapBindings would index past the end of the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex);
        this.btnSingup = (com.belvera.customview.CTextView) bindings[8];
        // edt_email sits in slot 4 and edt_name in slot 3. Fields are assigned in name order, not
        // slot order, and each field reads only the slot its id maps to.
        this.edtEmail = (com.belvera.customview.CEditText) bindings[4];
        this.edtName = (com.belvera.customview.CEditText) bindings[3];
        this.edtNumber = (com.belvera.customview.CEditText) bindings[6];
        this.edtPassword = (com.belvera.customview.CEditText) bindings[5];
        // The five edt_ views in slots 3 to 7 are all cast to CEditText. A layout change to
        // another type fails here with ClassCastException.
        this.edtSponcerid = (com.belvera.customview.CEditText) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag after mapBindings has used it. setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.openSignin = (com.belvera.customview.CTextView) bindings[10];
        this.relSingup = (android.widget.RelativeLayout) bindings[1];
        // Slot 9 holds the view with id relative, a second RelativeLayout besides rel_singup in
        // slot 1.
        this.relative = (android.widget.RelativeLayout) bindings[9];
        this.userIcon = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags of any value count as pending, including the initial -1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so a concurrent invalidateAll either
            // lands before and is consumed, or after and stays pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


@NonNull
    public static ActivitySingupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivitySingupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, which provides layout
        // params, and returns the binding.
        return (ActivitySingupBinding)DataBindingUtil.<ActivitySingupBinding>inflate(inflater, R.layout.activity_singup,
                root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivitySingupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivitySingupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result in bind.
        return bind(inflater.inflate(R.layout.activity_singup, null, false), bindingComponent);
    }
@NonNull
    public static ActivitySingupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivitySingupBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_singup_0". Any other tag, or none, throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/activity_singup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySingupBinding(bindingComponent, view);
    }
}
