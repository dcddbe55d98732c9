/*
 * Shows the signed-in user's coin total, name, email and match stats, taken from stored values and
 * one server call, and turns each menu tap into a screen, a browser tab or a logout. Most taps
 * that open an app screen first go through an interstitial ad chain. showFbInterstitialThenOpen
 * hands the same screen key to showLvdoInterstitialThenOpen on error, and that stage hands it to
 * showAdmobInterstitialThenOpen on failure. The screen opens when whichever ad was shown is
 * closed, or when the last stage fails to load. The coin label is reread from the store on create,
 * on resume and when the page becomes visible.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_USER_STATUS;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.belvera.R;
import com.belvera.activity.LoginActivity;
import com.belvera.activity.MyStatisticsActivity;
import com.belvera.activity.NotificationActivity;
import com.belvera.activity.ProfileActivity;
import com.belvera.activity.ReferEarnActivity;
import com.belvera.activity.TopPlayerActivity;
import com.belvera.activity.WalletActivity;
import com.belvera.databinding.FragmentProfileBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, captured in onCreateView. It is the context for every intent, ad, loader and
     * store here, so clicks and ad callbacks depend on onCreateView having run first.
     */
    Activity activity;
    /**
     * Key-value store of user data. It supplies the coin total, name, email and the three
     * custom-tab links, and logout clears it.
     */
    StoreUserData userStore;
    /**
     * One loader shared by all three ad stages. Each stage shows it at the start and dismisses it
     * in its own load or error callback, so the show and dismiss calls stay paired as control
     * moves down the chain.
     */
    CustomLoader loader;
    StartAppAd startAppAd;
    /**
     * Held in a field so the load callback can call show on the ad it belongs to. It is assigned
     * before loadAd runs, so the callback always finds it set.
     */
    private LVDOInterstitialAd lvdoInterstitial;
    private LVDOAdRequest lvdoAdRequest;

    /**
     * Read inside the load callback to call show. The listener is attached to this same object
     * right after it is assigned.
     */
    InterstitialAd fbInterstitial;

    /**
     * Set in onCreateView and read by the visibility, resume and stats callbacks to update labels.
     */
    FragmentProfileBinding binding;

    /**
     * When the page becomes visible with an activity attached, refreshes the coin label from a
     * freshly built local store, so a total changed on another page shows up.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getActivity() != null) {
            StoreUserData userStore = new StoreUserData(getActivity());
            binding.totalCoin.setText(userStore.getString("total_coins"));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds the view, captures the activity and helpers, fills the labels from the store, starts
     * the stats request and routes all twelve rows to onClick. The helpers must be set here before
     * any click or ad callback reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);

        activity = getActivity();
        userStore = new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        startAppAd = new StartAppAd(activity);

        // Shows the stored coin total at once; the stats request fills the other counters later.
        binding.totalCoin.setText(userStore.getString("total_coins"));

        // Asynchronous; its callback writes into binding, which is already inflated at this point.
        loadProfileStats();

        binding.referAndEarn.setOnClickListener(this);
        binding.topPlayer.setOnClickListener(this);
        binding.myStatistics.setOnClickListener(this);
        binding.wallet.setOnClickListener(this);
        binding.importantUpdates.setOnClickListener(this);
        binding.myProfile.setOnClickListener(this);
        binding.logout.setOnClickListener(this);
        binding.aboutUs.setOnClickListener(this);
        binding.customerSupport.setOnClickListener(this);
        binding.coins.setOnClickListener(this);
        binding.howToJoinRoom.setOnClickListener(this);
        binding.howItWorks.setOnClickListener(this);

        binding.userName.setText(userStore.getString("user_name"));
        binding.userEmail.setText(userStore.getString("user_email"));

        return binding.getRoot();
    }

    /**
     * Maps each row id to an action. The keys passed to the ad chain (wallet, wallet_header,
     * refer, statistics, top_players, updates, profile) must match the cases in every stage's
     * dismiss and failure switch; a key with no case shows an ad and then opens nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet:
                showFbInterstitialThenOpen("wallet");
                break;
            case R.id.refer_and_earn:
                showFbInterstitialThenOpen("refer");
                break;
            case R.id.my_statistics:
                showFbInterstitialThenOpen("statistics");
                break;
            case R.id.top_player:
                showFbInterstitialThenOpen("top_players");
                break;
            case R.id.important_updates:
                showFbInterstitialThenOpen("updates");
                break;
            case R.id.my_profile:
                showFbInterstitialThenOpen("profile");
                break;
            // Clears the stored user data before opening login, and finishes the host activity so
            // the back button does not return to this session.
            case R.id.logout:
                userStore.clearData(activity);
                startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                break;
            case R.id.about_us:
                openUrl("aboutUs");
                break;
            case R.id.customer_support:
                openUrl("customSupport");
                break;
            // The coin header gets its own key, yet that key leads to WalletActivity in every
            // stage, just like the wallet row.
            case R.id.coins:
                showFbInterstitialThenOpen("wallet_header");
                break;
            case R.id.how_to_join_room:
                openUrl("how_to_join_room");
                break;
            // Unlike the other links, this one goes out as a plain VIEW intent with the stored
            // how_it_works value, so the system picks the handler rather than a custom tab.
            case R.id.how_it_works:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(userStore.getString("how_it_works"))));
                break;
        }
    }

    /**************************  OPEN CHROME TAB  ********************************/
    private void openUrl(String urlKey) {
        // Opens one of three stored links in a custom tab tinted with the app's primary colour. A
        // key outside the three builds the tab intent but launches nothing.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        CustomTabsIntent intent = builder.build();

        // The data is set on the underlying intent first, so that the package query below looks
        // for handlers of the same link that launchUrl will open.
        if (urlKey.equals("aboutUs")) {
            intent.intent.setData(Uri.parse(userStore.getString("about_us")));
        } else if (urlKey.equals("customSupport")) {
            intent.intent.setData(Uri.parse(userStore.getString("custom_support")));
        } else if (urlKey.equals("how_to_join_room")) {
            intent.intent.setData(Uri.parse(userStore.getString("how_to_join_room")));
        }

        // Lists the activities that can open this link. If the Chrome package is among them, the
        // intent is pinned to it; otherwise the system resolves the handler itself.
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent.intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : activities) {
            if (TextUtils.equals(info.activityInfo.packageName, "com.android.chrome")) {
                intent.intent.setPackage("com.android.chrome");
            }
        }

        // launchUrl sets the same stored link again and starts the tab.
        if (urlKey.equals("aboutUs")) {
            intent.launchUrl(activity, Uri.parse(userStore.getString("about_us")));
        } else if (urlKey.equals("customSupport")) {
            intent.launchUrl(activity, Uri.parse(userStore.getString("custom_support")));
        } else if (urlKey.equals("how_to_join_room")) {
            intent.launchUrl(activity, Uri.parse(userStore.getString("how_to_join_room")));
        }
    }

    /******************************** Show FB Interstitial Then Open Activity *********************************/
    private void showFbInterstitialThenOpen(String activityName) {
        // First stage of the ad chain: Facebook, then Elmelia, then AdMob. A stage that fails
        // passes the same activityName to the next one. Each stage shows the loader and dismisses
        // it on load or on error.
        loader.showLoader();
        // A new ad object is made on every tap. The previous one is released first; the field keeps
        // only the latest one, which is the one onDestroy releases.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        // The ad unit id comes from the fb_fullscreen string resource.
        fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_fullscreen));
        fbInterstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                loader.dismissLoader();
                Log.d("ProfileFragment", "onError: " + adError.getErrorCode());
                Log.d("ProfileFragment", "onError: " + adError.getErrorMessage());
                showLvdoInterstitialThenOpen(activityName);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            // The only place this stage opens a screen. Example: a wallet tap whose ad loads and
            // is then closed starts WalletActivity.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                switch (activityName) {
                    case "wallet":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "wallet_header":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    case "statistics":
                        startActivity(new Intent(activity, MyStatisticsActivity.class));
                        break;
                    case "top_players":
                        startActivity(new Intent(activity, TopPlayerActivity.class));
                        break;
                    case "updates":
                        startActivity(new Intent(activity, NotificationActivity.class));
                        break;
                    case "profile":
                        startActivity(new Intent(activity, ProfileActivity.class));
                        break;
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        // The load is asynchronous, so the method returns with the loader still showing until a
        // callback dismisses it.
        fbInterstitial.loadAd();
    }

    /******************************** Show Lvdo Interstitial Then Open Activity *********************************/
    private void showLvdoInterstitialThenOpen(String activityName) {
        // Second stage, with the same pattern as the first: a new ad on each call, and the loader
        // up until load or failure.
        loader.showLoader();

        // The listener goes in through the constructor, so it is in place before loadAd is called.
        lvdoInterstitial = new LVDOInterstitialAd(activity, "YOUR_ELMELIA_API_KEY", new LVDOInterstitialListener() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd) {
                loader.dismissLoader();
                lvdoInterstitial.show();
            }

            // On failure the loader is closed and the same key moves on to the AdMob stage.
            @Override
            public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismissLoader();
                Log.d("ProfileFragment", "onInterstitialFailed: " + lvdoInterstitialAd + ":" + lvdoErrorCode);
                showAdmobInterstitialThenOpen(activityName);
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("ProfileFragment", "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("ProfileFragment", "onInterstitialClicked: ");
            }

            // Opens the screen only once the ad is closed. Its switch mirrors the other stages, so
            // a new key must be added to all three.
            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd) {
                switch (activityName) {
                    case "wallet":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "wallet_header":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    case "statistics":
                        startActivity(new Intent(activity, MyStatisticsActivity.class));
                        break;
                    case "top_players":
                        startActivity(new Intent(activity, TopPlayerActivity.class));
                        break;
                    case "updates":
                        startActivity(new Intent(activity, NotificationActivity.class));
                        break;
                    case "profile":
                        startActivity(new Intent(activity, ProfileActivity.class));
                        break;
                }
            }
        });
        lvdoAdRequest = new LVDOAdRequest(activity);
        lvdoInterstitial.loadAd(lvdoAdRequest);
    }

    /******************************** Show Admob Interstitial Then Open Activity *********************************/
    private void showAdmobInterstitialThenOpen(String activityName) {
        // Last stage. Unlike the others it also opens the target screen when loading fails, so a
        // tap still reaches its screen when no network fills.
        loader.showLoader();
        // A new interstitial on each call, held in a final local so the listener can show it.
        final com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getContext());
        // set the ad unit ID
        admobInterstitial.setAdUnitId(getActivity().getString(R.string.admob_full_screen));

        AdRequest request = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        admobInterstitial.loadAd(request);

        admobInterstitial.setAdListener(new AdListener() {
            // Dismisses the loader and shows the ad; the screen opens in onAdClosed.
            public void onAdLoaded() {
                loader.dismissLoader();
                admobInterstitial.show();
            }

            @Override
            public void onAdClosed() {
                switch (activityName) {
                    case "wallet":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "wallet_header":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    case "statistics":
                        startActivity(new Intent(activity, MyStatisticsActivity.class));
                        break;
                    case "top_players":
                        startActivity(new Intent(activity, TopPlayerActivity.class));
                        break;
                    case "updates":
                        startActivity(new Intent(activity, NotificationActivity.class));
                        break;
                    case "profile":
                        startActivity(new Intent(activity, ProfileActivity.class));
                        break;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loader.dismissLoader();
                switch (activityName) {
                    case "wallet":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "wallet_header":
                        startActivity(new Intent(activity, WalletActivity.class));
                        break;
                    case "refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    case "statistics":
                        startActivity(new Intent(activity, MyStatisticsActivity.class));
                        break;
                    case "top_players":
                        startActivity(new Intent(activity, TopPlayerActivity.class));
                        break;
                    case "updates":
                        startActivity(new Intent(activity, NotificationActivity.class));
                        break;
                    case "profile":
                        startActivity(new Intent(activity, ProfileActivity.class));
                        break;
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /****************************** LOAD PROFILE STATS *********************************/
    private void loadProfileStats() {
        // No parameters are added for this request.
        HashMap<String, String> params = new HashMap<>();

        new AddShow().handleCall(activity, TAG_USER_STATUS, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                Log.d("ProfileFragment", "onLoaded: " + response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    if (object.getString("status").equals("1")) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        binding.matchPlayed.setText(jsonObject.getString("match_join"));
                        binding.totalKill.setText(jsonObject.getString("kill_count"));
                        binding.amountWon.setText(jsonObject.getString("total_win"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object msg) {
                // Failure is only logged; the counters keep their current text.
                Log.d("ProfileFragment", "onFailed: " + msg.toString());
            }
        }, false);
    }

    /*************************** Destroy FB Interstitial Ad *******************************/
    @Override
    public void onDestroy() {
        // Releases the Facebook ad currently held in the field before the fragment is torn down.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the coin total on return from another screen, such as the wallet, where the
        // stored value may have changed.
        binding.totalCoin.setText(userStore.getString("total_coins"));
    }
}
