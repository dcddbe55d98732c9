/*
 * Resolves the home layout's header, coin views, tab strip and pager once from the inflated root
 * and keeps them as final fields, which the fragment then fills directly. The constructor maps the
 * root through the id table from the static block, casts each slot to its view type, tags the root
 * and schedules one pass. With no expressions to evaluate, that pass only clears the dirty flag.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvera.R;
import com.belvera.customview.CTextView;

/**
 * Holds typed references to the views of the fragment_home layout, the home tab: the balance
 * header and the upcoming / ongoing / result pager. No variables are declared, so callers fill
 * the views through the public fields.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_mainheader, 1);
        sViewsWithIds.put(R.id.coins, 2);
        sViewsWithIds.put(R.id.total_coin, 3);
        sViewsWithIds.put(R.id.total_rs, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    @NonNull
    public final LinearLayout coins;
    @NonNull
    public final RelativeLayout relMainheader;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView totalCoin;
    @NonNull
    public final CTextView totalRs;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Set to every bit at first and replaced by 0x1 in the constructor; read and written only
     * under this object's lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root slot plus the six ids in sViewsWithIds; a new id in the table
        // needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each index is the slot its id got in the static block, e.g. R.id.coins at 2; a layout
        // view of another type makes the cast throw ClassCastException.
        this.coins = (LinearLayout) bindings[2];
        this.relMainheader = (RelativeLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[5];
        this.totalCoin = (TextView) bindings[3];
        this.totalRs = (CTextView) bindings[4];
        this.viewPager = (ViewPager) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is done with: from here on the view leads to this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags to 0 is the whole pass, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
