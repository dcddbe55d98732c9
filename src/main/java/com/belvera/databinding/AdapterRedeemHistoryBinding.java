/*
 * Gives typed access to the views of the adapter_redeem_history row: the coin history container,
 * its title, time, coin amount, coin image and transaction status. inflate creates the row from
 * the layout, while bind takes an existing view only if its root tag names this layout. The
 * constructor has mapBindings fill an array by the id table below and casts each slot into a
 * field. A dirty flag under the instance lock tracks pending passes, and executeBindings only
 * clears it.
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
import android.widget.ImageView;

import com.belvera.R;

public class AdapterRedeemHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7; slot 0 holds the outer root, separate from the coin_history
     * layout in slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coin_history, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.redeem_coins, 4);
        sViewsWithIds.put(R.id.coins, 5);
        sViewsWithIds.put(R.id.img_coin, 6);
        sViewsWithIds.put(R.id.transaction_status, 7);
    }

    /**
     * A RelativeLayout nested inside the root, not the root itself, which is kept in mboundView0.
     */
    @NonNull
    public final android.widget.RelativeLayout coinHistory;
    @NonNull
    public final com.belvera.customview.CTextView coins;
    @NonNull
    public final ImageView imgCoin;
    /**
     * -1 sets every bit, so the binding starts out reporting pending work.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout redeemCoins;
    @NonNull
    public final com.belvera.customview.CTextView time;
    @NonNull
    public final com.belvera.customview.CTextView title;
    @NonNull
    public final com.belvera.customview.CTextView transactionStatus;

    public AdapterRedeemHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids. For example, R.id.img_coin was given 6, so
        // bindings[6] must be an ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coinHistory = (android.widget.RelativeLayout) bindings[1];
        this.coins = (com.belvera.customview.CTextView) bindings[5];
        this.imgCoin = (ImageView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag from the outer root, which has been identified by now.
        this.mboundView0.setTag(null);
        this.redeemCoins = (android.widget.LinearLayout) bindings[4];
        this.time = (com.belvera.customview.CTextView) bindings[3];
        this.title = (com.belvera.customview.CTextView) bindings[2];
        this.transactionStatus = (com.belvera.customview.CTextView) bindings[7];
        setRootTag(root);
        // Comes after all assignments and setRootTag, so the first scheduled pass meets a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit used by this class and asks for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings uses to zero it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set while nothing is kept, so the row's text comes only
        // from direct writes to the fields.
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
            // The swap leaves the flag at 0, so hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps adapter_redeem_history to this class.
        return (AdapterRedeemHistoryBinding)DataBindingUtil.<AdapterRedeemHistoryBinding>inflate(inflater, com.belvera.R.layout.adapter_redeem_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout parameters are not applied until it
        // is attached, and then checked by bind.
        return bind(inflater.inflate(com.belvera.R.layout.adapter_redeem_history, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterRedeemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRedeemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only layout/adapter_redeem_history_0; a missing or foreign tag throws a
        // RuntimeException naming the tag found.
        if (!"layout/adapter_redeem_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRedeemHistoryBinding(bindingComponent, view);
    }
}
