/*
 * Gives typed access to the fourteen views of one upcoming match row. These are texts for name,
 * time, prize, per-kill amount, entry fee, type, version and map, a countdown view, a spot
 * progress bar with its labels, and a join button. The constructor casts each mapped view and
 * schedules a rebind, but the rebind writes nothing to them, so callers set the texts, the
 * countdown and the progress. mDirtyFlags is the only shared state, guarded by the instance lock.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.iwgang.countdownview.CountdownView;

import com.belvera.R;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the adapter_upcoming layout, one upcoming match row,
 * with its countdown and join button. No variables are declared, so callers fill the views
 * through the public fields.
 */
public class AdapterUpcomingBinding extends ViewDataBinding {
    /**
     * No included layouts to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.war_name, 1);
        sViewsWithIds.put(R.id.match_time, 2);
        sViewsWithIds.put(R.id.cv_countdownView, 3);
        sViewsWithIds.put(R.id.match_winprize, 4);
        sViewsWithIds.put(R.id.match_perkill, 5);
        sViewsWithIds.put(R.id.entryfee, 6);
        sViewsWithIds.put(R.id.match_entryfee, 7);
        sViewsWithIds.put(R.id.match_type, 8);
        sViewsWithIds.put(R.id.match_version, 9);
        sViewsWithIds.put(R.id.match_maptype, 10);
        sViewsWithIds.put(R.id.spot_progress, 11);
        sViewsWithIds.put(R.id.spot_left, 12);
        sViewsWithIds.put(R.id.spot, 13);
        // btn_join takes the last slot, 14, which is why mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.btn_join, 14);
    }

    @NonNull
    public final CTextView btnJoin;
    @NonNull
    public final CountdownView cvCountdownView;
    @NonNull
    public final LinearLayout entryfee;
    @NonNull
    public final CTextView matchEntryfee;
    @NonNull
    public final CTextView matchMaptype;
    @NonNull
    public final CTextView matchPerkill;
    @NonNull
    public final CTextView matchTime;
    @NonNull
    public final CTextView matchType;
    @NonNull
    public final CTextView matchVersion;
    @NonNull
    public final CTextView matchWinprize;
    @NonNull
    public final CTextView spot;
    @NonNull
    public final CTextView spotLeft;
    @NonNull
    public final ProgressBar spotProgress;
    @NonNull
    public final CTextView warName;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterUpcomingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each index below comes from sViewsWithIds. For example, cv_countdownView was put at 3,
        // so bindings[3] becomes cvCountdownView.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnJoin = (CTextView) bindings[14];
        this.cvCountdownView = (CountdownView) bindings[3];
        this.entryfee = (LinearLayout) bindings[6];
        this.matchEntryfee = (CTextView) bindings[7];
        this.matchMaptype = (CTextView) bindings[10];
        this.matchPerkill = (CTextView) bindings[5];
        this.matchTime = (CTextView) bindings[2];
        this.matchType = (CTextView) bindings[8];
        this.matchVersion = (CTextView) bindings[9];
        this.matchWinprize = (CTextView) bindings[4];
        this.spot = (CTextView) bindings[13];
        this.spotLeft = (CTextView) bindings[12];
        // If spot_progress were not a ProgressBar in the layout, this cast would fail during
        // construction, before any field is used.
        this.spotProgress = (ProgressBar) bindings[11];
        this.warName = (CTextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one flag bit, since no variable or field can be dirty on its own; 1
            // means a pass is due.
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
        // Returns true for any id without storing anything, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass: none of the fourteen views is touched, so each
            // stays as callers left it.
            mDirtyFlags = 0;
        }
    }
}
