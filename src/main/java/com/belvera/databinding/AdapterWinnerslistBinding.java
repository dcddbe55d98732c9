/*
 * Gives typed access to the name and amount won views of one winner row in a match result. The
 * constructor maps the two views plus the root and requests a rebind. With nothing bound, that
 * rebind only resets mDirtyFlags.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.belvera.R;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the adapter_winnerslist layout, one winner row of a
 * match result. No variables are declared, so callers fill the views through the public fields.
 */
public class AdapterWinnerslistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings where to put each id in its result array: player_name at 1 and amount_won
     * at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_name, 1);
        sViewsWithIds.put(R.id.amount_won, 2);
    }

    @NonNull
    public final CTextView amountWon;
    @NonNull
    public final CTextView playerName;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterWinnerslistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the two ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.amountWon = (CTextView) bindings[2];
        this.playerName = (CTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the pass, so a fresh binding reports pending bindings
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any id; there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
