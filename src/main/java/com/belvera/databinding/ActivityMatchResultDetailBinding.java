/*
 * Exposes typed references to the nineteen id-bearing views of the activity_match_result_detail
 * layout, including two ad containers and two RecyclerViews, plus its root. Each inflate overload
 * either lets DataBindingUtil inflate and build the binding or inflates directly and passes
 * through bind. bind checks the root's layout tag before calling the constructor. The constructor
 * fills a slot array through mapBindings and the static id table, casts each slot to its field,
 * then schedules a rebind. The rebind only clears a dirty flag, because the class holds no
 * variables or expressions.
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

import com.facebook.ads.NativeAdLayout;
import com.belvera.R;
import com.belvera.customview.CTextView;

public class ActivityMatchResultDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; mapBindings uses it to decide which slot each view with an
     * id occupies.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout entryfee;
    @NonNull
    public final CTextView matchEntryfee;
    @NonNull
    public final ImageView matchIcon;
    @NonNull
    public final CTextView matchMaptype;
    @NonNull
    public final CTextView matchPerkill;
    @NonNull
    public final CTextView matchType;
    @NonNull
    public final CTextView matchVersion;
    @NonNull
    public final CTextView matchWinprize;
    /**
     * nativeAdContainer1 takes slot 18 and nativeAdContainer takes slot 16; the numeric suffix
     * does not follow slot order, so check the table before swapping them.
     */
    @NonNull
    public final NativeAdLayout nativeAdContainer1;
    @NonNull
    public final NativeAdLayout nativeAdContainer;
    @NonNull
    public final RelativeLayout relMainHeader;
    @NonNull
    public final RecyclerView rvResultList;
    @NonNull
    public final RecyclerView rvWinnerList;
    @NonNull
    public final CTextView time;
    @NonNull
    public final CTextView totalCoins;
    @NonNull
    public final CTextView totalRs;
    @NonNull
    public final RelativeLayout warInfo;
    @NonNull
    public final CTextView warType;
    /**
     * Unlike the other activity bindings here, the root is a LinearLayout, so the layout's root
     * element must be one or the cast in the constructor throws.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts at -1 so the object reads as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;

    static {
        // Nineteen ids in slots 1 to 19, plus slot 0 for the root, give the 20 passed to
        // mapBindings; each slot must be unique and below that count.
        sViewsWithIds.put(R.id.rel_main_header, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.total_coins, 3);
        sViewsWithIds.put(R.id.total_rs, 4);
        sViewsWithIds.put(R.id.war_info, 5);
        sViewsWithIds.put(R.id.match_icon, 6);
        sViewsWithIds.put(R.id.war_type, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.match_winprize, 9);
        sViewsWithIds.put(R.id.match_perkill, 10);
        sViewsWithIds.put(R.id.match_version, 11);
        sViewsWithIds.put(R.id.entryfee, 12);
        sViewsWithIds.put(R.id.match_entryfee, 13);
        sViewsWithIds.put(R.id.match_type, 14);
        sViewsWithIds.put(R.id.match_maptype, 15);
        sViewsWithIds.put(R.id.native_ad_container, 16);
        sViewsWithIds.put(R.id.rv_winner_list, 17);
        sViewsWithIds.put(R.id.native_ad_container1, 18);
        sViewsWithIds.put(R.id.rv_result_list, 19);
    }

    public ActivityMatchResultDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single tree walk places each matching view in its slot; for example, rv_winner_list
        // lands in bindings[17] and is cast to RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        back = (ImageView) bindings[2];
        entryfee = (LinearLayout) bindings[12];
        matchEntryfee = (CTextView) bindings[13];
        matchIcon = (ImageView) bindings[6];
        matchMaptype = (CTextView) bindings[15];
        matchPerkill = (CTextView) bindings[10];
        matchType = (CTextView) bindings[14];
        matchVersion = (CTextView) bindings[11];
        matchWinprize = (CTextView) bindings[9];
        rootView = (LinearLayout) bindings[0];
        // Drops the layout tag after it has been checked, so bind cannot wrap this root view a
        // second time.
        rootView.setTag(null);
        this.nativeAdContainer1 = (NativeAdLayout) bindings[18];
        this.nativeAdContainer = (NativeAdLayout) bindings[16];
        this.relMainHeader = (RelativeLayout) bindings[1];
        this.rvResultList = (RecyclerView) bindings[19];
        this.rvWinnerList = (RecyclerView) bindings[17];
        this.time = (CTextView) bindings[8];
        this.totalCoins = (CTextView) bindings[3];
        this.totalRs = (CTextView) bindings[4];
        this.warInfo = (RelativeLayout) bindings[5];
        this.warType = (CTextView) bindings[7];
        // Registers this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Runs after every field is set, which ensures a scheduled executeBindings never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock because executeBindings reads and zeroes the same field.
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
        // Reports true for any id without storing the value; no variables exist to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock, which makes hasPendingBindings return false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityMatchResultDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchResultDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does both the inflation and the construction; attachToRoot decides
        // whether the new view is added to root.
        return (ActivityMatchResultDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_match_result_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMatchResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchResultDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent leaves the root's layout_ attributes without LayoutParams; bind then
        // checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_match_result_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMatchResultDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchResultDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that lacks this exact tag, including a null tag, by throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_match_result_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchResultDetailBinding(bindingComponent, view);
    }

}
