/*
 * Wraps the view tree of R.layout.activity_notification and exposes the header, back image,
 * swipe-refresh container, recycler list and ad container as typed final fields. The bind
 * overloads and the parentless inflate overloads end in the constructor. That constructor resolves
 * the views in one pass over the tree, then marks the binding dirty and schedules a binding pass.
 * The super call reserves 0 local field observers and onFieldChange always returns false, so
 * dirtyFlags only records whether that pass is still pending.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;

public class ActivityNotificationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which mapBindings finds by its layout tag rather than by an id.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rel_main_header, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.swipe_refresh, 3);
        viewIdToIndex.put(R.id.rv_notification, 4);
        viewIdToIndex.put(R.id.ad_view, 5);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final RecyclerView rvNotification;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * reaches invalidateAll. It is read and written only inside synchronized(this) blocks.
     */
    private long dirtyFlags = -1L;

    public ActivityNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the highest index in viewIdToIndex (5) plus one. Each field below casts
        // the slot its id maps to, so a view whose type in the layout no longer matches its cast
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        this.adView = (android.widget.LinearLayout) bindings[5];
        this.back = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the root's plain tag is free for
        // other use. setRootTag then attaches this binding to the root through the library's own
        // tag storage.
        this.rootLayout.setTag(null);
        this.relMainHeader = (android.widget.RelativeLayout) bindings[1];
        this.rvNotification = (android.support.v7.widget.RecyclerView) bindings[4];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


@NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotificationBinding)DataBindingUtil.<ActivityNotificationBinding>inflate(inflater, R.layout.activity_notification,
                root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes produce no layout params,
        // then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_notification, null, false), bindingComponent);
    }
@NonNull
    public static ActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityNotificationBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's exact marker tag is accepted. A view with no tag also
        // fails, because equals on the literal returns false for null, and the message then ends
        // in "view:null".
        if (!"layout/activity_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationBinding(bindingComponent, view);
    }
}
