/*
 * Gives the activity's code direct, typed references to the views of the activity_top_player
 * layout. The static id-to-slot map tells the base class where to put each view it finds when it
 * walks the inflated tree. The constructor then casts each slot into a field. Every static inflate
 * and bind overload ends in that constructor. The only mutable state is the dirty-flag long,
 * guarded by the instance lock, which says whether a rebind is pending.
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

public class ActivityTopPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        // Ids take slots 1 to 5 and slot 0 is left for the root view, so the array handed to
        // mapBindings needs 6 entries; a new id needs both a new slot here and a larger count
        // there.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rel_main_header, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.swipe_refresh, 3);
        viewIdToIndex.put(R.id.rv_top_players, 4);
        viewIdToIndex.put(R.id.ad_view, 5);
    }

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    /**
     * Starts at -1, so every bit is set and the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final RecyclerView rvTopPlayers;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ActivityTopPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The constructor reads each field from the slot its id was given above. For example,
        // bindings[3] is the view with id swipe_refresh, and bindings[0] is the root that was
        // passed in.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        this.adView = (LinearLayout) bindings[5];
        this.back = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker that bind checks; it is cleared here, and
        // setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        this.relMainHeader = (RelativeLayout) bindings[1];
        this.rvTopPlayers = (RecyclerView) bindings[4];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted but stores nothing, so calling it never changes
        // what the views show.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a concurrent invalidateAll either runs
            // first or leaves a fresh 1 for the next pass; the copied value is not read
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTopPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTopPlayerBinding)DataBindingUtil.<ActivityTopPlayerBinding>inflate(inflater, com.belvera.R.layout.activity_top_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTopPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.belvera.R.layout.activity_top_player, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTopPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_top_player carries this tag. Any other view,
        // including one whose tag is null, makes bind throw before a binding is built.
        if (!"layout/activity_top_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopPlayerBinding(bindingComponent, view);
    }
}
