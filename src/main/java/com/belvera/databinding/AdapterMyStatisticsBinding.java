/*
 * Gives typed access to the three text views of the adapter_my_statistics row. Views enter through
 * inflate, which creates them from the layout, or through bind, which first checks that the root's
 * tag names this layout. The constructor fills an array by id through mapBindings and copies the
 * slots into fields. A single dirty flag, guarded by the instance lock, tracks whether a pass is
 * pending; executeBindings only clears it.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;
import com.belvera.customview.CTextView;

public class AdapterMyStatisticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: the root takes slot 0, and match_info, total_won and total_paid
     * take 1, 2 and 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_info, 1);
        sViewsWithIds.put(R.id.total_won, 2);
        sViewsWithIds.put(R.id.total_paid, 3);
    }

    @NonNull
    public final com.belvera.customview.CTextView matchInfo;
    /**
     * Initialised to -1 so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final CTextView totalPaid;
    @NonNull
    public final CTextView totalWon;

    public AdapterMyStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above; an id missing from the inflated layout
        // leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.matchInfo = (com.belvera.customview.CTextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root LinearLayout once it has been matched.
        this.mboundView0.setTag(null);
        this.totalPaid = (CTextView) bindings[3];
        this.totalWon = (CTextView) bindings[2];
        setRootTag(root);
        // Runs after all fields and the root tag are set, so the scheduled pass never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit this class uses, then asks the library to schedule
            // executeBindings.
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
        // Any variable id is reported as set while nothing is stored, so the text views keep
        // whatever the adapter writes into them directly.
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
            // The flag is copied and zeroed inside the lock, so afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static AdapterMyStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterMyStatisticsBinding)DataBindingUtil.<AdapterMyStatisticsBinding>inflate(inflater, com.belvera.R.layout.adapter_my_statistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means the root's XML layout parameters are not applied until a caller
        // adds the view to a parent.
        return bind(inflater.inflate(com.belvera.R.layout.adapter_my_statistics, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMyStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyStatisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a null tag or the tag of any other layout; only layout/adapter_my_statistics_0
        // passes.
        if (!"layout/adapter_my_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyStatisticsBinding(bindingComponent, view);
    }
}
