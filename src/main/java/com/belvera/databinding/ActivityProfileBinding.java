/*
 * Wraps the view tree of R.layout.activity_profile, giving typed access to the header, back image,
 * ad container and four CTextView views (ids user_name, user_email, user_phone, forgot_password).
 * bind and the parentless inflate end in the constructor. The constructor fills an eight-slot
 * array from the tree, casts each slot into its field, and then schedules a first binding pass.
 * With no field observers reserved and onFieldChange returning false, the dirty flags only say
 * whether that pass has run.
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

public class ActivityProfileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        // Id-to-slot table consulted by mapBindings. Indices 1 to 7 are used here, and slot 0
        // stays free for the root view found by its tag.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rel_main_header, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.user_name, 3);
        viewIdToIndex.put(R.id.user_email, 4);
        viewIdToIndex.put(R.id.user_phone, 5);
        viewIdToIndex.put(R.id.forgot_password, 6);
        viewIdToIndex.put(R.id.ad_view, 7);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final com.belvera.customview.CTextView forgotPassword;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final com.belvera.customview.CTextView userEmail;
    @NonNull
    public final com.belvera.customview.CTextView userName;
    @NonNull
    public final com.belvera.customview.CTextView userPhone;

    /**
     * All bits set until invalidateAll runs in the constructor. Any nonzero value means a binding
     * pass is still owed.
     */
    private long dirtyFlags = -1L;

    public ActivityProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the highest index, 7 for ad_view, plus one. For example, forgot_password is
        // placed in slot 6 and cast to CTextView below. A wrong cast type fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex);
        this.adView = (android.widget.LinearLayout) bindings[7];
        this.back = (android.widget.ImageView) bindings[2];
        this.forgotPassword = (com.belvera.customview.CTextView) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag after mapBindings has used it to place the root in slot 0,
        // leaving the tag free. setRootTag then links the root view back to this binding.
        this.rootLayout.setTag(null);
        this.relMainHeader = (android.widget.RelativeLayout) bindings[1];
        this.userEmail = (com.belvera.customview.CTextView) bindings[4];
        this.userName = (com.belvera.customview.CTextView) bindings[3];
        this.userPhone = (com.belvera.customview.CTextView) bindings[5];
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
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityProfileBinding)DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile,
                root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the result through bind, so the tag check
        // runs on this path as well.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }
@NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityProfileBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/activity_profile_0". Any other tag, or none,
        // raises a RuntimeException that includes the tag found.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
}
