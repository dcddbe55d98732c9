/*
 * Holds typed references to the three id-bearing views of the activity_match_info layout plus its
 * root, and builds them through inflate or tag-checked bind factories that all end in the
 * constructor.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CTextView;

public class ActivityMatchInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index, filled once by the static block and read by mapBindings in every
     * constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final CTextView txtMatchinfo;
    /**
     * The root is slot 0 and must be a RelativeLayout, or the constructor's cast throws.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Initially all bits are set, so the binding reads as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 3 follow slot 0 for the root, giving the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.txt_matchinfo, 3);
    }

    public ActivityMatchInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the four slots by walking the view tree under root; each field below is a cast of
        // one slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        back = (ImageView) bindings[2];
        rootView = (RelativeLayout) bindings[0];
        // Removing the layout tag means a second bind on this root view throws.
        rootView.setTag(null);
        relMainHeader = (RelativeLayout) bindings[1];
        txtMatchinfo = (CTextView) bindings[3];
        // Links this binding to the root view so DataBindingUtil can retrieve it later.
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock keeps this consistent with executeBindings, which
            // swaps it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and the value and always reports true; no variables are stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only clears the pending flag; there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMatchInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_match_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes give no LayoutParams; the result then
        // passes the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_match_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMatchInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws.
        if (!"layout/activity_match_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchInfoBinding(bindingComponent, view);
    }

}
