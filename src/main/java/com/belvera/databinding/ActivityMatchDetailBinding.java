/*
 * Holds typed references to the views of the activity_match_detail layout and offers static
 * factories that either inflate that layout or wrap an already inflated one. Every factory ends in
 * the constructor. The constructor calls mapBindings with the static id table to fill an array of
 * slots, then casts each slot to its public field. No binding variables or expressions exist, so
 * the dirty-flag methods only record whether a rebind is pending, and executeBindings just clears
 * that record. Callers read the view fields directly once the object is built.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.belvera.R;
import com.belvera.customview.CTextView;

public class ActivityMatchDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array returned by mapBindings; the static
     * block fills it once, before any constructor can run.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each public view field is final and is set once in the constructor from its slot, whose
     * number comes from the static table; for example, back is slot 2.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final CTextView btnJoin;
    @NonNull
    public final LinearLayout coins;
    @NonNull
    public final LinearLayout entryfee;
    @NonNull
    public final CTextView matchDetail;
    @NonNull
    public final CTextView matchEntryfee;
    @NonNull
    public final ImageView matchIcon;
    @NonNull
    public final CTextView matchId;
    @NonNull
    public final ImageView matchInfo;
    @NonNull
    public final CTextView matchMaptype;
    @NonNull
    public final CTextView matchPassword;
    @NonNull
    public final CTextView matchPerkill;
    @NonNull
    public final CTextView matchType;
    @NonNull
    public final CTextView matchVersion;
    @NonNull
    public final CTextView matchWinprize;
    @NonNull
    public final NativeAdLayout nativeBannerContainer;
    @NonNull
    public final RelativeLayout relMainheader;
    @NonNull
    public final RecyclerView rvPlayer;
    @NonNull
    public final CTextView time;
    /**
     * This field is typed as a plain TextView, unlike its CTextView neighbours, so the view with
     * that id must be a TextView or a subclass of it, or the cast throws.
     */
    @NonNull
    public final TextView totalCoin;
    @NonNull
    public final CTextView totalRs;
    @NonNull
    public final CTextView txtDetail;
    @NonNull
    public final CardView userId;
    @NonNull
    public final RelativeLayout warInfo;
    @NonNull
    public final CTextView warType;
    /**
     * The layout root sits in slot 0 and has no entry in the id table; the cast requires the
     * layout's root element to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots run from 1 to 25 without gaps, and slot 0 is reserved for the root, which is why
        // the constructor asks for 26 slots. A new view needs a fresh unique slot here, a larger
        // count in mapBindings and a matching field assignment.
        sViewsWithIds.put(R.id.rel_mainheader, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.coins, 3);
        sViewsWithIds.put(R.id.total_coin, 4);
        sViewsWithIds.put(R.id.total_rs, 5);
        sViewsWithIds.put(R.id.user_id, 6);
        sViewsWithIds.put(R.id.txt_detail, 7);
        sViewsWithIds.put(R.id.match_detail, 8);
        sViewsWithIds.put(R.id.match_id, 9);
        sViewsWithIds.put(R.id.match_password, 10);
        sViewsWithIds.put(R.id.war_info, 11);
        sViewsWithIds.put(R.id.match_icon, 12);
        sViewsWithIds.put(R.id.war_type, 13);
        sViewsWithIds.put(R.id.time, 14);
        sViewsWithIds.put(R.id.match_info, 15);
        sViewsWithIds.put(R.id.match_winprize, 16);
        sViewsWithIds.put(R.id.match_perkill, 17);
        sViewsWithIds.put(R.id.match_version, 18);
        sViewsWithIds.put(R.id.entryfee, 19);
        sViewsWithIds.put(R.id.match_entryfee, 20);
        sViewsWithIds.put(R.id.match_type, 21);
        sViewsWithIds.put(R.id.match_maptype, 22);
        sViewsWithIds.put(R.id.native_banner_container, 23);
        sViewsWithIds.put(R.id.rv_player, 24);
        sViewsWithIds.put(R.id.btn_join, 25);
    }

    public ActivityMatchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and places each view whose id appears in sViewsWithIds into its
        // mapped slot, so bindings[2] is the view with id back.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        back = (ImageView) bindings[2];
        btnJoin = (CTextView) bindings[25];
        coins = (LinearLayout) bindings[3];
        entryfee = (LinearLayout) bindings[19];
        matchDetail = (CTextView) bindings[8];
        matchEntryfee = (CTextView) bindings[20];
        matchIcon = (ImageView) bindings[12];
        matchId = (CTextView) bindings[9];
        matchInfo = (ImageView) bindings[15];
        matchMaptype = (CTextView) bindings[22];
        matchPassword = (CTextView) bindings[10];
        matchPerkill = (CTextView) bindings[17];
        matchType = (CTextView) bindings[21];
        matchVersion = (CTextView) bindings[18];
        matchWinprize = (CTextView) bindings[16];
        rootView = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this same root view
        // fails the tag check and throws.
        rootView.setTag(null);
        this.nativeBannerContainer = (NativeAdLayout) bindings[23];
        this.relMainheader = (RelativeLayout) bindings[1];
        this.rvPlayer = (RecyclerView) bindings[24];
        this.time = (CTextView) bindings[14];
        this.totalCoin = (TextView) bindings[4];
        this.totalRs = (CTextView) bindings[5];
        this.txtDetail = (CTextView) bindings[7];
        this.userId = (CardView) bindings[6];
        this.warInfo = (RelativeLayout) bindings[11];
        this.warType = (CTextView) bindings[13];
        // Attaches this binding to the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind; it runs last so that every field is
        // assigned before executeBindings can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets during the rebind
        // pass.
        synchronized (this) {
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
        // Takes and clears the flags under the lock; after this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; when attachToRoot is true
        // the inflated view is also added to root.
        return (ActivityMatchDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_match_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes are not turned into
        // LayoutParams, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_match_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMatchDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMatchDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a null tag or any other tag, such as one from a
        // different layout, throws with the actual tag in the message.
        if (!"layout/activity_match_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatchDetailBinding(bindingComponent, view);
    }

}
