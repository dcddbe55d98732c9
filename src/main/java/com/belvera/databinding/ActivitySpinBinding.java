/*
 * Wraps the view tree of R.layout.activity_spin and exposes a RelativeLayout, three ImageViews and
 * an ad container as typed final fields. bind and the parentless inflate reach the constructor.
 * The constructor resolves the views into a six-slot array through mapBindings, casts them into
 * the fields, and then schedules a binding pass. No field observers are reserved, so the dirty
 * flags only mark whether that pass is still pending.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;

public class ActivitySpinBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Ids map to slots 1 to 5. Slot 0 is kept for the root, which mapBindings places by its
        // layout tag.
        viewIdToIndex.put(R.id.spin, 1);
        viewIdToIndex.put(R.id.spin_wheel, 2);
        viewIdToIndex.put(R.id.spin_arrow, 3);
        viewIdToIndex.put(R.id.btn_spin, 4);
        viewIdToIndex.put(R.id.ad_view, 5);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final android.widget.ImageView btnSpin;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout spin;
    @NonNull
    public final android.widget.ImageView spinArrow;
    @NonNull
    public final android.widget.ImageView spinWheel;

    /**
     * All bits are set initially, so the binding reads as pending from creation until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivitySpinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the largest index, 5 for ad_view, plus one. spin_wheel in slot 2 and
        // spin_arrow in slot 3 are both cast to ImageView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex);
        this.adView = (android.widget.LinearLayout) bindings[5];
        this.btnSpin = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag once mapBindings has used it. setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.spin = (android.widget.RelativeLayout) bindings[1];
        this.spinArrow = (android.widget.ImageView) bindings[3];
        this.spinWheel = (android.widget.ImageView) bindings[2];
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
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil, which returns the binding for
        // this layout id.
        return (ActivitySpinBinding)DataBindingUtil.<ActivitySpinBinding>inflate(inflater, R.layout.activity_spin,
                root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and routes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_spin, null, false), bindingComponent);
    }
@NonNull
    public static ActivitySpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivitySpinBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_spin_0" is accepted. An untagged view fails
        // as well, and the message then ends in "view:null".
        if (!"layout/activity_spin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpinBinding(bindingComponent, view);
    }
}
