/*
 * Binds the three text views of the activity_update layout to typed fields, filled once in the
 * constructor from the slot array the base class builds. Each static factory method reaches the
 * constructor either directly through bind or through DataBindingUtil. The dirty flags only record
 * that a rebind was requested.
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
import com.belvera.customview.CTextView;

public class ActivityUpdateBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.update_message, 1);
        viewIdToIndex.put(R.id.btn_skip, 2);
        // Three ids fill slots 1 to 3 and the root takes slot 0, which gives the array size of 4
        // used in the constructor.
        viewIdToIndex.put(R.id.btn_update, 3);
    }

    @NonNull
    public final CTextView btnSkip;
    @NonNull
    public final CTextView btnUpdate;
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CTextView updateMessage;

    public ActivityUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three CTextView casts depend on the views with these ids actually being CTextView
        // instances; a different widget type would fail here with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex);
        this.btnSkip = (CTextView) bindings[2];
        this.btnUpdate = (CTextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateMessage = (CTextView) bindings[1];
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it requests runs against a
        // fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first zeroes the flags, and again
            // after each later invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to the base class, so there is no field
        // change to react to and false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the layout is inflated into root and DataBindingUtil returns
        // the binding it creates for that layout, cast to this class.
        return (ActivityUpdateBinding)DataBindingUtil.<ActivityUpdateBinding>inflate(inflater, com.belvera.R.layout.activity_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the view through bind, so the
        // tag check applies on this path too.
        return bind(inflater.inflate(com.belvera.R.layout.activity_update, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch throws a RuntimeException that includes the tag actually found, which may be
        // null.
        if (!"layout/activity_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateBinding(bindingComponent, view);
    }
}
