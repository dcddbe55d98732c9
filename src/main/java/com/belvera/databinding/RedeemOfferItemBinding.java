/*
 * Wraps the redeem_offer_item layout in a binding object that only exposes typed view references,
 * since the layout declares no variables or expressions. Every static inflate and bind overload
 * ends in either DataBindingUtil or the constructor. The constructor uses mapBindings and the
 * id-to-slot table from the static block to pull seven views out of the inflated tree, then calls
 * invalidateAll. The binding pass does nothing except clear the dirty flag.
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

public class RedeemOfferItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout btnRedeemGooglePlayGiftCard;
    @NonNull
    public final LinearLayout btnRedeemGooglePlayGiftCard2;
    @NonNull
    private final RelativeLayout offerRoot;
    @NonNull
    public final TextView offerAmount;
    @NonNull
    public final ImageView offerImage;
    @NonNull
    public final LinearLayout offerItem;
    @NonNull
    public final TextView offerTitle;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs. It is always read and written under the instance lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * Returns true for any id and stores nothing, because the layout has no variables to hold.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets only bit 1 and then asks the framework to schedule a rebind, which ends in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @NonNull
    public static RedeemOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RedeemOfferItemBinding)DataBindingUtil.inflate(inflater, R.layout.redeem_offer_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedeemOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so this overload
        // also gets the tag check.
        return bind(inflater.inflate(R.layout.redeem_offer_item, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static RedeemOfferItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemOfferItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the generated layout carries this tag. A view inflated from any other
        // layout, or one whose tag was already cleared, fails here with a RuntimeException.
        if (!"layout/redeem_offer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RedeemOfferItemBinding(bindingComponent, view);
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock so that hasPendingBindings returns false afterwards.
            // There are no expressions to evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public RedeemOfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root and fills a seven-slot array: slot 0 is the root and slots 1 to 6 follow
        // the static table, e.g. R.id.offer_amount lands in slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnRedeemGooglePlayGiftCard = (LinearLayout)bindings[2];
        this.btnRedeemGooglePlayGiftCard2 = (LinearLayout)bindings[6];
        this.offerRoot = (RelativeLayout)bindings[0];
        // Clears the layout tag that bind checked, then setRootTag stores this binding on the root
        // view so DataBindingUtil can find it again.
        this.offerRoot.setTag((Object)null);
        this.offerAmount = (TextView)bindings[5];
        this.offerImage = (ImageView)bindings[3];
        this.offerItem = (LinearLayout)bindings[1];
        this.offerTitle = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Runs once per class load, before any constructor can call mapBindings with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_item, 1);
        sViewsWithIds.put(R.id.btnRedeemGooglePlayGiftCard, 2);
        sViewsWithIds.put(R.id.offer_image, 3);
        sViewsWithIds.put(R.id.offer_title, 4);
        sViewsWithIds.put(R.id.offer_amount, 5);
        sViewsWithIds.put(R.id.btnRedeemGooglePlayGiftCard2, 6);
    }
}
