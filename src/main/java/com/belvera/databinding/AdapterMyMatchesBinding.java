/*
 * Gives typed access to the views of the adapter_my_matches layout so an adapter can fill a row
 * without searching the view tree each time. A row reaches this class in one of two ways: the
 * static inflate methods create it from the layout, and bind accepts an already inflated view only
 * when its tag names this layout. The constructor asks mapBindings to walk the tree into an array
 * whose slots follow the id table in the static block, then casts each slot into a public field.
 * The dirty flag is the only mutable state, and executeBindings clears it without writing to any
 * view.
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
import android.widget.ProgressBar;

import cn.iwgang.countdownview.CountdownView;

import com.belvera.R;

public class AdapterMyMatchesBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped for this row, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these 23 ids take slots 1 to 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pubg_icon, 1);
        sViewsWithIds.put(R.id.war_name, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.cv_countdownView, 4);
        sViewsWithIds.put(R.id.match_time, 5);
        sViewsWithIds.put(R.id.match_winprize, 6);
        sViewsWithIds.put(R.id.match_perkill, 7);
        sViewsWithIds.put(R.id.match_version, 8);
        sViewsWithIds.put(R.id.entryfee, 9);
        sViewsWithIds.put(R.id.match_entryfee, 10);
        sViewsWithIds.put(R.id.match_type, 11);
        sViewsWithIds.put(R.id.match_maptype, 12);
        sViewsWithIds.put(R.id.linOnGoing, 13);
        sViewsWithIds.put(R.id.onGoingSpectre, 14);
        sViewsWithIds.put(R.id.is_join, 15);
        sViewsWithIds.put(R.id.linPending, 16);
        sViewsWithIds.put(R.id.spot_progress, 17);
        sViewsWithIds.put(R.id.spot_left, 18);
        sViewsWithIds.put(R.id.spot, 19);
        sViewsWithIds.put(R.id.btn_join, 20);
        sViewsWithIds.put(R.id.linCompleted, 21);
        sViewsWithIds.put(R.id.completedSpectre, 22);
        sViewsWithIds.put(R.id.match_statistics, 23);
    }

    @NonNull
    public final com.belvera.customview.CTextView btnJoin;
    @NonNull
    public final com.belvera.customview.CTextView completedSpectre;
    @NonNull
    public final CountdownView cvCountdownView;
    @NonNull
    public final android.widget.LinearLayout entryfee;
    @NonNull
    public final com.belvera.customview.CTextView isJoin;
    @NonNull
    public final android.widget.LinearLayout linCompleted;
    @NonNull
    public final android.widget.LinearLayout linOnGoing;
    @NonNull
    public final android.widget.LinearLayout linPending;
    @NonNull
    public final com.belvera.customview.CTextView matchEntryfee;
    @NonNull
    public final com.belvera.customview.CTextView matchMaptype;
    @NonNull
    public final com.belvera.customview.CTextView matchPerkill;
    @NonNull
    public final com.belvera.customview.CTextView matchStatistics;
    @NonNull
    public final com.belvera.customview.CTextView matchTime;
    @NonNull
    public final com.belvera.customview.CTextView matchType;
    @NonNull
    public final com.belvera.customview.CTextView matchVersion;
    @NonNull
    public final com.belvera.customview.CTextView matchWinprize;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * The root RelativeLayout from slot 0; it is private, so callers reach it through getRoot
     * instead of a field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.belvera.customview.CTextView onGoingSpectre;
    @NonNull
    public final android.widget.ImageView pubgIcon;
    @NonNull
    public final com.belvera.customview.CTextView spot;
    @NonNull
    public final com.belvera.customview.CTextView spotLeft;
    @NonNull
    public final ProgressBar spotProgress;
    @NonNull
    public final com.belvera.customview.CTextViewBold timer;
    @NonNull
    public final com.belvera.customview.CTextView warName;

    public AdapterMyMatchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 24 is the root slot plus the 23 mapped ids; if the inflated layout lacks
        // one of those ids, its slot stays null and the matching field below holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast must match the class the layout gives that view: R.id.btn_join was given slot
        // 20, so bindings[20] must be a CTextView or the cast throws ClassCastException.
        this.btnJoin = (com.belvera.customview.CTextView) bindings[20];
        this.completedSpectre = (com.belvera.customview.CTextView) bindings[22];
        this.cvCountdownView = (CountdownView) bindings[4];
        this.entryfee = (android.widget.LinearLayout) bindings[9];
        this.isJoin = (com.belvera.customview.CTextView) bindings[15];
        this.linCompleted = (android.widget.LinearLayout) bindings[21];
        this.linOnGoing = (android.widget.LinearLayout) bindings[13];
        this.linPending = (android.widget.LinearLayout) bindings[16];
        this.matchEntryfee = (com.belvera.customview.CTextView) bindings[10];
        this.matchMaptype = (com.belvera.customview.CTextView) bindings[12];
        this.matchPerkill = (com.belvera.customview.CTextView) bindings[7];
        this.matchStatistics = (com.belvera.customview.CTextView) bindings[23];
        this.matchTime = (com.belvera.customview.CTextView) bindings[5];
        this.matchType = (com.belvera.customview.CTextView) bindings[11];
        this.matchVersion = (com.belvera.customview.CTextView) bindings[8];
        this.matchWinprize = (com.belvera.customview.CTextView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which until now carried the layout marker that bind
        // checked.
        this.mboundView0.setTag(null);
        this.onGoingSpectre = (com.belvera.customview.CTextView) bindings[14];
        this.pubgIcon = (android.widget.ImageView) bindings[1];
        this.spot = (com.belvera.customview.CTextView) bindings[19];
        this.spotLeft = (com.belvera.customview.CTextView) bindings[18];
        this.spotProgress = (ProgressBar) bindings[17];
        this.timer = (com.belvera.customview.CTextViewBold) bindings[3];
        this.warName = (com.belvera.customview.CTextView) bindings[2];
        // setRootTag attaches this binding to the root so the library can find it from the view;
        // invalidateAll comes last so the first scheduled pass starts only after every field is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit this binding uses; setting it marks the whole row for a
            // pass, and requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports pending work; executeBindings
            // zeroes the flag under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value, so no call here changes
        // what the row shows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered 0 observed fields, so every change report is answered
        // false and starts no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag in one locked step; with nothing after it, a pass only makes
        // hasPendingBindings return false and leaves each view as the layout set it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static AdapterMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast relies on
        // adapter_my_matches resolving to this class.
        return (AdapterMyMatchesBinding)DataBindingUtil.<AdapterMyMatchesBinding>inflate(inflater, com.belvera.R.layout.adapter_my_matches, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMyMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the XML layout parameters of the root
        // are not turned into LayoutParams; the result still passes through the tag check in bind.
        return bind(inflater.inflate(com.belvera.R.layout.adapter_my_matches, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMyMatchesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyMatchesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check instead of throwing
        // NullPointerException; a view tagged for another layout, such as
        // layout/adapter_ongoing_0, is rejected with its tag in the message.
        if (!"layout/adapter_my_matches_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyMatchesBinding(bindingComponent, view);
    }
}
