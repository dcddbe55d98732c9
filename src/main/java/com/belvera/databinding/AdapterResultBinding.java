/*
 * Gives typed access to the twelve views of one completed match row, from the name and time
 * through the prize, entry fee, type, version and map texts to the Spectre and match_statistics
 * views. The constructor casts each mapped view into its field and requests a rebind. Since the
 * layout has no variables or observable fields, the rebind changes no view and only clears
 * mDirtyFlags, leaving all content to callers.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the adapter_result layout, one completed match row. No
 * variables are declared, so callers fill the views through the public fields.
 */
public class AdapterResultBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings attaches no sub-bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.war_name, 1);
        sViewsWithIds.put(R.id.match_time, 2);
        sViewsWithIds.put(R.id.match_winprize, 3);
        sViewsWithIds.put(R.id.match_perkill, 4);
        sViewsWithIds.put(R.id.entryfee, 5);
        sViewsWithIds.put(R.id.match_entryfee, 6);
        sViewsWithIds.put(R.id.match_type, 7);
        sViewsWithIds.put(R.id.match_version, 8);
        sViewsWithIds.put(R.id.match_maptype, 9);
        sViewsWithIds.put(R.id.is_join, 10);
        sViewsWithIds.put(R.id.Spectre, 11);
        sViewsWithIds.put(R.id.match_statistics, 12);
    }

    @NonNull
    public final LinearLayout entryfee;
    @NonNull
    public final CTextView isJoin;
    @NonNull
    public final CTextView matchEntryfee;
    @NonNull
    public final CTextView matchMaptype;
    @NonNull
    public final CTextView matchPerkill;
    @NonNull
    public final CTextView matchStatistics;
    @NonNull
    public final CTextView matchTime;
    @NonNull
    public final CTextView matchType;
    @NonNull
    public final CTextView matchVersion;
    @NonNull
    public final CTextView matchWinprize;
    @NonNull
    public final CTextView Spectre;
    @NonNull
    public final CTextView warName;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 and one per id. For example, R.id.entryfee is put at 5 in
        // sViewsWithIds, so bindings[5] is cast to LinearLayout below, while every other id is
        // read as CTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.entryfee = (LinearLayout) bindings[5];
        this.isJoin = (CTextView) bindings[10];
        this.matchEntryfee = (CTextView) bindings[6];
        this.matchMaptype = (CTextView) bindings[9];
        this.matchPerkill = (CTextView) bindings[4];
        this.matchStatistics = (CTextView) bindings[12];
        this.matchTime = (CTextView) bindings[2];
        this.matchType = (CTextView) bindings[7];
        this.matchVersion = (CTextView) bindings[8];
        this.matchWinprize = (CTextView) bindings[3];
        this.Spectre = (CTextView) bindings[11];
        this.warName = (CTextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // executeBindings and hasPendingBindings take the same lock around this long. Without the
        // lock, Java does not promise that a long write is never seen half done.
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
        // No variables exist, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call: super was given zero local fields, so no change can need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass; all twelve views keep whatever the caller
        // last set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
