/*
 * Wraps one inflated adapter_join_task row so that adapter code can reach its card, task row,
 * icon, title, check area and done marker through typed fields. The constructor relies on the
 * static id-to-slot map: the base class fills a slot array from the view tree, and each field is
 * cast from its slot. Every factory method funnels into the constructor, and all but the attaching
 * inflate check the root's layout tag first. The dirty flags, read and written only under the
 * instance lock, record whether a rebind is pending.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CTextView;

public class AdapterJoinTaskBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.cardViewJoinTask, 1);
        viewIdToIndex.put(R.id.whatsapp_task, 2);
        viewIdToIndex.put(R.id.icon_whatsapp, 3);
        viewIdToIndex.put(R.id.txtTitle, 4);
        viewIdToIndex.put(R.id.relCheckTask, 5);
        viewIdToIndex.put(R.id.check_task, 6);
        // Seven ids use slots 1 to 7 and the LinearLayout root takes slot 0, matching the array
        // size of 8 passed to mapBindings.
        viewIdToIndex.put(R.id.task_done, 7);
    }

    @NonNull
    public final CardView cardViewJoinTask;
    @NonNull
    public final ImageView checkTask;
    /**
     * Set to -1 so that every bit is marked dirty before the first invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView iconWhatsapp;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout relCheckTask;
    @NonNull
    public final ImageView taskDone;
    @NonNull
    public final CTextView txtTitle;
    @NonNull
    public final RelativeLayout whatsappTask;

    public AdapterJoinTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, slot 2 holds the view with id whatsapp_task and slot 6 holds check_task;
        // each field below is cast from the slot its id was given.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex);
        this.cardViewJoinTask = (CardView) bindings[1];
        this.checkTask = (ImageView) bindings[6];
        this.iconWhatsapp = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is dropped once the binding exists, and setRootTag then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.relCheckTask = (RelativeLayout) bindings[5];
        this.taskDone = (ImageView) bindings[7];
        this.txtTitle = (CTextView) bindings[4];
        this.whatsappTask = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 1 inside the lock, so hasPendingBindings sees a pending
                // rebind until executeBindings clears it.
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
        // Accepts any variable id but keeps no value, so row contents must be set through the view
        // fields directly.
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
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the flags atomically; nothing else happens with them, since the row
            // declares no bound expressions.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterJoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterJoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // In a list adapter, calling this with the parent as root and attachToRoot false gives the
        // row its parent's layout params without adding it to the parent.
        return (AdapterJoinTaskBinding)DataBindingUtil.<AdapterJoinTaskBinding>inflate(inflater, com.belvera.R.layout.adapter_join_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterJoinTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterJoinTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.belvera.R.layout.adapter_join_task, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterJoinTaskBinding bind(@NonNull View view) {
        // Forwards with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterJoinTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A row view from any other layout, or one with no tag, makes this throw before the
        // constructor's casts run.
        if (!"layout/adapter_join_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterJoinTaskBinding(bindingComponent, view);
    }
}
