/*
 * Wraps the view tree of R.layout.activity_refer_earn and exposes its header, back image, coins
 * container, a TextView and two CTextView text views, three share ImageViews, a CTextView for
 * share_code, and an ad container as typed fields. bind and the parentless inflate lead to the
 * constructor. The constructor sorts the tree into a twelve-slot array with mapBindings, casts
 * each slot into its field, and then requests a binding pass. No field observers are reserved, so
 * the dirty flags only mark whether that pass is still outstanding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvera.R;

public class ActivityReferEarnBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Eleven ids map to slots 1 to 11. Slot 0 is left for the root, which mapBindings locates
        // through its layout tag.
        viewIdToIndex.put(R.id.rel_mainheader, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.coins, 3);
        viewIdToIndex.put(R.id.total_coin, 4);
        viewIdToIndex.put(R.id.total_rs, 5);
        viewIdToIndex.put(R.id.user_code, 6);
        viewIdToIndex.put(R.id.share_facebook, 7);
        viewIdToIndex.put(R.id.share_whasapp, 8);
        viewIdToIndex.put(R.id.share_google, 9);
        viewIdToIndex.put(R.id.share_code, 10);
        viewIdToIndex.put(R.id.ad_view, 11);
    }
    // views
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout coins;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relMainheader;
    @NonNull
    public final com.belvera.customview.CTextView shareCode;
    @NonNull
    public final ImageView shareFacebook;
    @NonNull
    public final ImageView shareGoogle;
    @NonNull
    public final ImageView shareWhasapp;
    @NonNull
    public final TextView totalCoin;
    @NonNull
    public final com.belvera.customview.CTextView totalRs;
    @NonNull
    public final com.belvera.customview.CTextView userCode;

    /**
     * Initialised to -1 so every bit is set and the binding reads as pending from the moment it
     * exists.
     */
    private long dirtyFlags = -1L;

    public ActivityReferEarnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the largest index, 11 for ad_view, plus one. A view whose id is absent
        // from the table gets no slot, and a slot whose id is missing from the tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex);
        this.adView = (android.widget.LinearLayout) bindings[11];
        this.back = (android.widget.ImageView) bindings[2];
        // The coins id resolves to a LinearLayout, not a text view, so its type must stay a
        // LinearLayout in the layout for this cast to succeed.
        this.coins = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag from the root once it has been used to find slot 0. setRootTag then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.relMainheader = (android.widget.RelativeLayout) bindings[1];
        this.shareCode = (com.belvera.customview.CTextView) bindings[10];
        this.shareFacebook = (android.widget.ImageView) bindings[7];
        this.shareGoogle = (android.widget.ImageView) bindings[9];
        // share_whasapp maps to slot 8 and share_google to slot 9, so the assignment order here
        // does not follow slot order. Each field reads only its own slot.
        this.shareWhasapp = (android.widget.ImageView) bindings[8];
        // total_coin is cast to a plain TextView, while total_rs and user_code in slots 5 and 6
        // are cast to CTextView.
        this.totalCoin = (android.widget.TextView) bindings[4];
        this.totalRs = (com.belvera.customview.CTextView) bindings[5];
        this.userCode = (com.belvera.customview.CTextView) bindings[6];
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
        // The read and reset happen together under the lock, so an invalidateAll arriving during
        // the pass leaves the flags nonzero for the next one.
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
    public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates it under the given parent and
        // supplies the binding instance.
        return (ActivityReferEarnBinding)DataBindingUtil.<ActivityReferEarnBinding>inflate(inflater, R.layout.activity_refer_earn,
                root, attachToRoot, bindingComponent);
    }
@NonNull
    public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityReferEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then routes through bind so the root
        // tag is checked.
        return bind(inflater.inflate(R.layout.activity_refer_earn, null, false), bindingComponent);
    }
@NonNull
    public static ActivityReferEarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ActivityReferEarnBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this layout's marker, including an untagged view, is
        // rejected with a RuntimeException.
        if (!"layout/activity_refer_earn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReferEarnBinding(bindingComponent, view);
    }
}
