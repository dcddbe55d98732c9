/*
 * Exposes the twelve tagged views of the activity_wallet layout as fields: the header and back
 * button, the add-money control, a tab strip with rupee and coin entries and their totals, a frame
 * container and an ad area. A static map of view ids to array slots drives the constructor, which
 * pulls each view out of the array built by mapBindings. The static inflate and bind overloads
 * fall back to DataBindingUtil's default component when none is given. A long of dirty flags under
 * the instance lock tracks pending rebinds, and executeBindings only consumes it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvera.R;
import com.belvera.customview.CTextView;

public class ActivityWalletBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rel_main_header, 1);
        viewIdToIndex.put(R.id.back, 2);
        viewIdToIndex.put(R.id.add_money, 3);
        viewIdToIndex.put(R.id.tab_main, 4);
        viewIdToIndex.put(R.id.transaction_rs, 5);
        viewIdToIndex.put(R.id.transaction_rs_txt, 6);
        viewIdToIndex.put(R.id.total_rupees, 7);
        viewIdToIndex.put(R.id.transaction_coin, 8);
        viewIdToIndex.put(R.id.transaction_coin_txt, 9);
        viewIdToIndex.put(R.id.total_coins, 10);
        viewIdToIndex.put(R.id.frame_container, 11);
        // Twelve ids take slots 1 to 12 with the root in slot 0, so the constructor asks for 13
        // slots; adding an id without raising that count would leave its slot outside the array.
        viewIdToIndex.put(R.id.ad_view, 12);
    }

    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final CTextView addMoney;
    @NonNull
    public final ImageView back;
    /**
     * The value -1 marks every binding bit as dirty until the constructor's invalidateAll sets
     * exactly bit 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final LinearLayout tabMain;
    @NonNull
    public final CTextView totalCoins;
    @NonNull
    public final CTextView totalRupees;
    @NonNull
    public final RelativeLayout transactionCoin;
    @NonNull
    public final CTextView transactionCoinTxt;
    @NonNull
    public final RelativeLayout transactionRs;
    @NonNull
    public final CTextView transactionRsTxt;

    public ActivityWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The field order below does not follow slot order. Each cast takes the index its id was
        // given in the static map, for example totalRupees from slot 7 and totalCoins from slot
        // 10.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex);
        this.adView = (LinearLayout) bindings[12];
        this.addMoney = (CTextView) bindings[3];
        this.back = (ImageView) bindings[2];
        this.frameContainer = (FrameLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root tag removes the layout marker after it has been checked; setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.relMainHeader = (RelativeLayout) bindings[1];
        this.tabMain = (LinearLayout) bindings[4];
        this.totalCoins = (CTextView) bindings[10];
        this.totalRupees = (CTextView) bindings[7];
        this.transactionCoin = (RelativeLayout) bindings[8];
        this.transactionCoinTxt = (CTextView) bindings[9];
        this.transactionRs = (RelativeLayout) bindings[5];
        this.transactionRsTxt = (CTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Always resets to the single bit 1 rather than adding to earlier bits; the
                // requestRebind call afterwards is what leads to executeBindings.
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
        // Returns true for any id and ignores the value, so no variable has an effect on the
        // wallet views.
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
            // Zeroes the shared flags under the lock so that hasPendingBindings reports false once
            // this pass has run.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWalletBinding)DataBindingUtil.<ActivityWalletBinding>inflate(inflater, com.belvera.R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which the two-argument form passes on to bind.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the inflated root stays detached and
        // must be added to a container by the caller.
        return bind(inflater.inflate(com.belvera.R.layout.activity_wallet, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind accepts only a view whose tag matches this layout's marker, so a view from another
        // layout fails here instead of at a later cast.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletBinding(bindingComponent, view);
    }
}
