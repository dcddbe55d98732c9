/*
 * Wraps an inflated main screen so code can reach its pager, tab bar and coin text as typed fields
 * instead of looking them up. The constructor maps the view tree once, marks the binding dirty and
 * asks for a rebind. executeBindings later only clears the dirty flag, since no variable or
 * observable field feeds any view.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import com.belvera.R;

/**
 * Holds typed references to the views of the activity_main layout, the main screen: the pager of
 * the four tabs and the bottom tab bar. No variables are declared, so callers fill the views
 * through the public fields.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has none to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view; the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_coin, 1);
        sViewsWithIds.put(R.id.tab_layout_main, 2);
        sViewsWithIds.put(R.id.main_pager, 3);
    }

    @NonNull
    public final ViewPager mainPager;
    @NonNull
    public final CommonTabLayout tabLayoutMain;
    @NonNull
    public final TextView totalCoin;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1. It reads 0 once
     * executeBindings has run, and hasPendingBindings reports whether it is nonzero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids. main_pager is put at 3, so bindings[3] becomes
        // mainPager, and a layout holding another view type at that id throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainPager = (ViewPager) bindings[3];
        this.tabLayoutMain = (CommonTabLayout) bindings[2];
        this.totalCoin = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
