/*
 * Gives typed access to every view of the fragment_profile layout: a header with two totals, a
 * user card with name, email and match stats, and a menu of rows such as wallet, statistics,
 * support and logout, each with its icon. The static inflate and bind methods all lead to the
 * constructor, which pulls 36 views out of the tree by the id table and keeps the root privately.
 * Nothing is written into the views: executeBindings simply clears the dirty flag raised at
 * construction, so these fields are only references to the views.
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
import com.belvera.customview.CTextView;

public class FragmentProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a fixed slot in the mapBindings array; slot 0 is the root, so the ids fill
     * slots 1 to 36. From slot 15 on, each menu row is followed by its icon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final ImageView aboutusIcon;
    @NonNull
    public final CTextView amountWon;
    @NonNull
    public final LinearLayout coins;
    @NonNull
    public final RelativeLayout customerSupport;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout howItWorks;
    @NonNull
    public final ImageView howItWorksIcon;
    @NonNull
    public final RelativeLayout howToJoinRoom;
    @NonNull
    public final RelativeLayout importantUpdates;
    @NonNull
    public final ImageView joinRoomIcon;
    @NonNull
    public final RelativeLayout logout;
    @NonNull
    public final ImageView logoutIcon;
    @NonNull
    public final CTextView matchPlayed;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout myProfile;
    @NonNull
    public final RelativeLayout myStatistics;
    @NonNull
    public final ImageView profileIcon;
    @NonNull
    public final RelativeLayout referAndEarn;
    @NonNull
    public final ImageView referIcon;
    @NonNull
    public final RelativeLayout relMainheader;
    @NonNull
    public final ImageView statisticsIcon;
    @NonNull
    public final ImageView supportIcon;
    @NonNull
    public final RelativeLayout topPlayer;
    @NonNull
    public final ImageView topplayerIcon;
    @NonNull
    public final TextView totalCoin;
    @NonNull
    public final CTextView totalKill;
    @NonNull
    public final CTextView totalRs;
    @NonNull
    public final ImageView updatesIcon;
    @NonNull
    public final RelativeLayout user;
    @NonNull
    public final CTextView userEmail;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final LinearLayout userInfo;
    @NonNull
    public final LinearLayout userMatchInfo;
    @NonNull
    public final CTextView userName;
    @NonNull
    public final RelativeLayout wallet;
    @NonNull
    public final ImageView walletIcon;

    static {
        // Slot numbers must match the indices the constructor reads. For example, R.id.wallet is
        // put at 15, and the constructor casts bindings[15] to the wallet RelativeLayout.
        sViewsWithIds.put(R.id.rel_mainheader, 1);
        sViewsWithIds.put(R.id.coins, 2);
        sViewsWithIds.put(R.id.total_coin, 3);
        sViewsWithIds.put(R.id.total_rs, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.user, 6);
        sViewsWithIds.put(R.id.user_icon, 7);
        sViewsWithIds.put(R.id.user_info, 8);
        sViewsWithIds.put(R.id.user_name, 9);
        sViewsWithIds.put(R.id.user_email, 10);
        sViewsWithIds.put(R.id.user_match_info, 11);
        sViewsWithIds.put(R.id.match_played, 12);
        sViewsWithIds.put(R.id.total_kill, 13);
        sViewsWithIds.put(R.id.amount_won, 14);
        sViewsWithIds.put(R.id.wallet, 15);
        sViewsWithIds.put(R.id.wallet_icon, 16);
        sViewsWithIds.put(R.id.refer_and_earn, 17);
        sViewsWithIds.put(R.id.refer_icon, 18);
        sViewsWithIds.put(R.id.my_profile, 19);
        sViewsWithIds.put(R.id.profile_icon, 20);
        sViewsWithIds.put(R.id.how_to_join_room, 21);
        sViewsWithIds.put(R.id.join_room_icon, 22);
        sViewsWithIds.put(R.id.my_statistics, 23);
        sViewsWithIds.put(R.id.statistics_icon, 24);
        sViewsWithIds.put(R.id.top_player, 25);
        sViewsWithIds.put(R.id.topplayer_icon, 26);
        sViewsWithIds.put(R.id.about_us, 27);
        sViewsWithIds.put(R.id.aboutus_icon, 28);
        sViewsWithIds.put(R.id.important_updates, 29);
        sViewsWithIds.put(R.id.updates_icon, 30);
        sViewsWithIds.put(R.id.customer_support, 31);
        sViewsWithIds.put(R.id.support_icon, 32);
        sViewsWithIds.put(R.id.how_it_works, 33);
        sViewsWithIds.put(R.id.how_it_works_icon, 34);
        // The highest slot is 36, one below the 37 passed to mapBindings.
        sViewsWithIds.put(R.id.logout, 35);
        sViewsWithIds.put(R.id.logout_icon, 36);
    }

    public FragmentProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 37 is the root slot 0 plus the 36 ids registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[27];
        this.aboutusIcon = (ImageView) bindings[28];
        this.amountWon = (CTextView) bindings[14];
        this.coins = (LinearLayout) bindings[2];
        this.customerSupport = (RelativeLayout) bindings[31];
        // Cast to plain View, the only field here with no narrower type, so any view class under
        // that id fits.
        this.divider = (View) bindings[5];
        this.howItWorks = (RelativeLayout) bindings[33];
        this.howItWorksIcon = (ImageView) bindings[34];
        this.howToJoinRoom = (RelativeLayout) bindings[21];
        this.importantUpdates = (RelativeLayout) bindings[29];
        this.joinRoomIcon = (ImageView) bindings[22];
        this.logout = (RelativeLayout) bindings[35];
        this.logoutIcon = (ImageView) bindings[36];
        this.matchPlayed = (CTextView) bindings[12];
        // Slot 0 is the root, cast to LinearLayout; its layout marker tag is cleared after bind
        // has matched it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myProfile = (RelativeLayout) bindings[19];
        this.myStatistics = (RelativeLayout) bindings[23];
        this.profileIcon = (ImageView) bindings[20];
        this.referAndEarn = (RelativeLayout) bindings[17];
        this.referIcon = (ImageView) bindings[18];
        this.relMainheader = (RelativeLayout) bindings[1];
        this.statisticsIcon = (ImageView) bindings[24];
        this.supportIcon = (ImageView) bindings[32];
        this.topPlayer = (RelativeLayout) bindings[25];
        this.topplayerIcon = (ImageView) bindings[26];
        this.totalCoin = (TextView) bindings[3];
        this.totalKill = (CTextView) bindings[13];
        this.totalRs = (CTextView) bindings[4];
        this.updatesIcon = (ImageView) bindings[30];
        this.user = (RelativeLayout) bindings[6];
        this.userEmail = (CTextView) bindings[10];
        this.userIcon = (ImageView) bindings[7];
        this.userInfo = (LinearLayout) bindings[8];
        this.userMatchInfo = (LinearLayout) bindings[11];
        this.userName = (CTextView) bindings[9];
        this.wallet = (RelativeLayout) bindings[15];
        this.walletIcon = (ImageView) bindings[16];
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Runs only once all 36 fields and the root are assigned, then schedules a rebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true, adds it to root
        // before returning the binding cast to this class.
        return (FragmentProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent; bind then checks the marker tag before the
        // constructor runs.
        return bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches only this layout's marker, so a view from any other layout is rejected before
        // any cast is tried.
        if ("layout/fragment_profile_0".equals(view.getTag())) {
            return new FragmentProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 1; requestRebind is called after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; true comes back for any id and value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for observed field changes; with none registered, it always reports no change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Taking and zeroing the flag inside the lock means an invalidateAll landing during
            // this call is either cleared here or kept for the next pass. No view is touched
            // afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
