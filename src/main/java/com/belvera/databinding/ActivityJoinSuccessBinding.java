/*
 * Finds the views of activity_join_success once and exposes them as typed final fields. The
 * constructor collects them into a slot array with mapBindings and casts each slot to its field.
 * One dirty flag drives the cycle: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. No variables are declared, so nothing else changes
 * the flag.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the activity_join_success layout, the screen shown once
 * a match is joined: the match detail and a banner container. No variables are declared, so
 * callers fill the views through the public fields.
 */
public class ActivityJoinSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.detail, 3);
        sViewsWithIds.put(R.id.ad_view, 4);
    }

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final CTextView detail;
    @NonNull
    public final RelativeLayout relMainHeader;
    /**
     * It starts at -1, every bit set, so the binding counts as pending before any rebind;
     * afterwards only 0x1 is set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityJoinSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots, the root plus four ids, indexed by the values in sViewsWithIds;
        // ad_view, for example, is bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The container must be a LinearLayout in the layout, or this cast throws
        // ClassCastException.
        this.adView = (LinearLayout) bindings[4];
        this.back = (ImageView) bindings[2];
        this.detail = (CTextView) bindings[3];
        this.relMainHeader = (RelativeLayout) bindings[1];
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
            // The flag is shared under this lock with hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, the starting -1 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is ignored and true is returned for any id.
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
            // This only clears the flag; the detail text and the container are filled by the
            // screen's code.
            mDirtyFlags = 0;
        }
    }
}
