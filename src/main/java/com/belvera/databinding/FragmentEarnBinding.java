/*
 * Gives typed access to the views of the earn tab: the header with its total_coin and total_rs
 * texts, and the invite, watch video and spin rows with their two timer texts. The constructor
 * maps nine views plus the root and schedules a rebind. Since the layout binds no data, that pass
 * only resets mDirtyFlags, and callers fill the totals and timers.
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
import android.widget.TextView;

import com.belvera.R;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the fragment_earn layout, the earn tab: refer, watch
 * video and spin rows with their timers. No variables are declared, so callers fill the views
 * through the public fields.
 */
public class FragmentEarnBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * coins is a LinearLayout at slot 2 while total_coin is a TextView at slot 3; they are
     * separate views despite the shared word.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_mainheader, 1);
        sViewsWithIds.put(R.id.coins, 2);
        sViewsWithIds.put(R.id.total_coin, 3);
        sViewsWithIds.put(R.id.total_rs, 4);
        sViewsWithIds.put(R.id.inviteEarn, 5);
        sViewsWithIds.put(R.id.watch_video, 6);
        sViewsWithIds.put(R.id.timer, 7);
        sViewsWithIds.put(R.id.spin, 8);
        sViewsWithIds.put(R.id.spin_timer, 9);
    }

    @NonNull
    public final LinearLayout coins;
    @NonNull
    public final RelativeLayout inviteEarn;
    @NonNull
    public final RelativeLayout relMainheader;
    @NonNull
    public final RelativeLayout spin;
    @NonNull
    public final CTextView spinTimer;
    @NonNull
    public final CTextView timer;
    @NonNull
    public final TextView totalCoin;
    @NonNull
    public final CTextView totalRs;
    @NonNull
    public final RelativeLayout watchVideo;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentEarnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the nine ids plus the root. timer at 7 and spinTimer at 9 are both CTextView,
        // so swapping their slot numbers would still compile but put each row's timer text into
        // the other field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.coins = (LinearLayout) bindings[2];
        this.inviteEarn = (RelativeLayout) bindings[5];
        this.relMainheader = (RelativeLayout) bindings[1];
        this.spin = (RelativeLayout) bindings[8];
        this.spinTimer = (CTextView) bindings[9];
        this.timer = (CTextView) bindings[7];
        // The only plain TextView here; the other texts use CTextView.
        this.totalCoin = (TextView) bindings[3];
        this.totalRs = (CTextView) bindings[4];
        this.watchVideo = (RelativeLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every field above is set before a rebind is scheduled.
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
        // Any variable id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes nothing to the nine views; only the flag goes back to 0, so
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
