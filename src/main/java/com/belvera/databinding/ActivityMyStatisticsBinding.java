/*
 * Gives typed references to the five id-bearing views of the activity_my_statistics layout and its
 * root. The inflate overloads reach the constructor either through DataBindingUtil or through
 * bind, which first checks the root's layout tag. The constructor maps views into slots with
 * mapBindings and casts each slot to a field. With no variables or expressions, rebinding only
 * clears a pending flag.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;

public class ActivityMyStatisticsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index, populated once by the static block for use in every constructor
     * call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * adView is a LinearLayout in slot 5; the view with id ad_view must be a LinearLayout or the
     * cast throws.
     */
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final RecyclerView rvStatistics;
    /**
     * This field's slot is 3 in the table, and its view must be a support SwipeRefreshLayout for
     * the cast to succeed.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The root is slot 0 and must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * All bits are set at first, so the binding counts as pending before the first rebind.
     */
    private long mDirtyFlags = -1;

    static {
        // Five ids in slots 1 to 5, plus the root in slot 0, make the 6 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.rv_statistics, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    public ActivityMyStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once; for example, bindings[4] is the view with id
        // rv_statistics.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        adView = (LinearLayout) bindings[5];
        back = (ImageView) bindings[2];
        rootView = (RelativeLayout) bindings[0];
        // Removing the checked layout tag makes any repeat bind on this root view throw.
        rootView.setTag(null);
        this.relMainHeader = (RelativeLayout) bindings[1];
        this.rvStatistics = (RecyclerView) bindings[4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        // Called last, once every field is set, and it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write in step with executeBindings, which resets the flag.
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
        // Any id and value are accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityMyStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyStatisticsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_statistics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams,
        // then relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_my_statistics, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyStatisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this exact string throws, so only a view inflated from
        // this layout can be bound.
        if (!"layout/activity_my_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyStatisticsBinding(bindingComponent, view);
    }

}
