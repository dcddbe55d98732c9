/*
 * Drives the earn screen, which shows the cached coin balance and three actions: invite, watch a
 * video, and spin. Watch-video and spin are locked while countdowns are running; the countdowns
 * arrive as broadcasts from two services and are kept in fields. Invite and spin go through an
 * interstitial waterfall (Audience Network, then LVDO, then AdMob) and open their screen once the
 * ad is closed or every network has failed. Watch-video runs a rewarded waterfall (LVDO, then
 * AdMob); on completion it posts a coin award to the server and reloads the balance into
 * StoreUserData under "total_coins".
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_ADDCOIN;
import static add.Native.com.admodule.Constants.TAG_BALANCE;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.belvera.R;
import com.belvera.activity.ReferEarnActivity;
import com.belvera.activity.SpinActivity;
import com.belvera.activity.WalletActivity;
import com.belvera.databinding.FragmentEarnBinding;
import com.belvera.helper.BroadcastService;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.SpinTimerService;
import com.belvera.helper.StoreUserData;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;
import com.elmelia.ads.lw.LVDORewardedAd;
import com.elmelia.ads.lw.RewardedAdListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnFragment extends Fragment implements View.OnClickListener {
    Activity activity;
    /**
     * Last remaining milliseconds received from the spin and video broadcasts. They stay 0 until
     * the first broadcast arrives, which leaves both actions unlocked.
     */
    private long spinCountdown, countdown;
    StartAppAd startAppAd;
    FragmentEarnBinding binding;
    /**
     * Static, so it is shared by every instance. It is rebuilt in onCreateView and handed to the
     * LVDO rewarded ad when it is shown.
     */
    private static String userId="";
    StoreUserData userData;
    private LVDORewardedAd rewardedVideoAd;
    private LVDOInterstitialAd lvdoInterstitialAd;

    private LVDOAdRequest lvdoAdRequest;
    InterstitialAd fbInterstitialAd;
    CustomLoader loader;
    /**
     * Registered in onResume for BroadcastService.COUNTDOWN_BR and unregistered in onDestroy.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateCountdown(intent);
        }
    };
    /**
     * Registered in onCreateView and, when "startTimer" is set, again in onResume. It is
     * unregistered in onDestroy.
     */
    private BroadcastReceiver spinCountdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSpinCountdown(intent);
        }
    };
    /**
     * When the fragment becomes visible, it shows the cached total_coins from a fresh
     * StoreUserData. This is skipped while no activity is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getActivity() != null) {
                binding.totalCoin.setText(new StoreUserData(getActivity()).getString("total_coins"));
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before any view is touched. The activity captured here is reused
        // by every listener and ad callback below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earn, container, false);
        activity = getActivity();
        userData=new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        startAppAd = new StartAppAd(activity);
        // Joins a fixed prefix to the stored user_id. That prefix is part of the id the rewarded
        // ad receives.
        userId = "Chocolate" + userData.getString("user_id");
        // Registered here as well as in onResume, so spin countdown updates can arrive as soon as
        // the view exists.
        activity.registerReceiver(spinCountdownReceiver, new IntentFilter(SpinTimerService.COUNTDOWN_BR));
        binding.totalCoin.setText(userData.getString("total_coins"));

        // Both the coins view and the totalRs view open the wallet screen.
        binding.coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WalletActivity.class));
            }
        });
        binding.totalRs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WalletActivity.class));

            }
        });
        // The three action views share this fragment's onClick, which dispatches on view id.
        binding.inviteEarn.setOnClickListener(this);
        binding.watchVideo.setOnClickListener(this);
        binding.spin.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Converts milliseconds into an m:ss label. For example, 125000 becomes 125 seconds, so
     * minutes is 2 and seconds is 5, and the label reads "02:05". An intent without extras changes
     * neither the field nor the view.
     */
    private void updateCountdown(Intent intent) {
        if (intent.getExtras()!=null){
            // Falls back to 0 when the extras lack this key, which hides the timer and unlocks
            // watch-video.
            long countdown = intent.getLongExtra("countdown", 0);
            this.countdown=countdown;
            if (countdown>0){
                binding.timer.setVisibility(View.VISIBLE);
                long totalSeconds = countdown/1000;
                long minutes = totalSeconds / 60;
                int seconds = (int) (totalSeconds % 60);
                String sec = String.valueOf(seconds);
                // Pads single-digit seconds, so 5 becomes "05".
                if (seconds<10){
                    sec = "0" + sec;
                }
                // A literal "0" is always put before minutes, whatever its width.
                binding.timer.setText("0" + minutes + ":"+ sec);
            }else{
                binding.timer.setVisibility(View.GONE);
            }
            Log.i("EarnFragment", "Countdown seconds remaining: " + countdown / 1000);
        }
    }
    /**
     * Same conversion as updateCountdown, but it reads the "spinCountdown" key and drives the spin
     * timer view.
     */
    private void updateSpinCountdown(Intent intent) {


        if (intent.getExtras()!=null){
            long countdown = intent.getLongExtra("spinCountdown", 0);
            spinCountdown=countdown;
            if (countdown>0){
                binding.spinTimer.setVisibility(View.VISIBLE);
                long totalSeconds = countdown/1000;
                long minutes = totalSeconds / 60;
                int seconds = (int) (totalSeconds % 60);
                String sec = String.valueOf(seconds);
                if (seconds<10){
                    sec = "0" + sec;
                }
                binding.spinTimer.setText("0" + minutes + ":"+ sec);
            }else{
                // Clears "startTimer" once the countdown reaches zero, so later onResume calls
                // stop registering the spin receiver.
                userData.setBoolean("startTimer",false);
                binding.spinTimer.setVisibility(View.GONE);
            }
            Log.i("EarnFragment", "Countdown seconds remaining: " + countdown / 1000);
        }

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inviteEarn:
                showFbInterstitial("Refer");
                break;
            case R.id.watch_video:
                // While the video countdown is positive, the user only gets a dialog with the
                // remaining time. For example, 59000 ms gives "00:59".
                if (countdown > 0) {
                    long totalSeconds = countdown/1000;
                    long minutes = totalSeconds / 60;
                    int seconds = (int) (totalSeconds % 60);
                    String sec = String.valueOf(seconds);
                    if (seconds < 10) {
                        sec = "0" + sec;
                    }
                    String time = "0" + minutes + ":" + sec;
                    CustomLoader.showErrorDialog(activity, "Now you can watch video after "+time+" minutes");
                } else {
                    showLvdoRewardedVideo();
                }
                break;
            case R.id.spin:
                // Spin is gated on spinCountdown in the same way, with the same message text.
                if (spinCountdown > 0) {
                    long totalSeconds = spinCountdown / 1000;
                    long minutes = totalSeconds / 60;
                    int seconds = (int) (totalSeconds % 60);
                    String sec = String.valueOf(seconds);
                    if (seconds < 10) {
                        sec = "0" + sec;
                    }
                    String time = "0" + minutes + ":" + sec;
                    CustomLoader.showErrorDialog(activity, "Now you can watch video after "+time+" minutes");
                } else {
                    showFbInterstitial("Spin");
                }
                break;
            default:
                break;
        }
    }
    /**
     * First step of the interstitial waterfall. The loader stays up until the ad loads or fails.
     * The origin string picks the screen to open afterwards: only "Spin" and "Refer" open
     * anything, and any other value opens nothing.
     */
    private void showFbInterstitial(String origin) {
        loader.showLoader();
        fbInterstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_fullscreen));
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The target screen opens only after the user closes the ad.
                switch (origin) {
                    case "Spin":
                        startActivity(new Intent(activity, SpinActivity.class));
                        break;
                    case "Refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On load error, the same origin passes to the LVDO step, so the user still
                // reaches the screen.
                loader.dismissLoader();
                showLvdoInterstitial(origin);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loader.dismissLoader();
                // Shown only after loading. The field is used because the listener is attached to
                // that same instance.
                fbInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("EarnFragment", "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("EarnFragment", "onLoggingImpression: ");
            }
        });
        fbInterstitialAd.loadAd();
    }
    /**
     * Second step of the interstitial waterfall. It builds a fresh request and ad on each call and
     * replaces the fields.
     */
    private void showLvdoInterstitial(String origin) {
        loader.showLoader();
        lvdoAdRequest = new LVDOAdRequest(activity);
        lvdoInterstitialAd = new LVDOInterstitialAd(activity, "YOUR_API_KEY", new LVDOInterstitialListener() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd) {
                loader.dismissLoader();
                // Qualified with EarnFragment.this because the callback parameter has the same
                // name as the field.
                EarnFragment.this.lvdoInterstitialAd.show();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismissLoader();
                Log.d("EarnFragment", "onInterstitialFailed: " + lvdoInterstitialAd + ":" + lvdoErrorCode);
                // Load failure moves on to the last step, AdMob.
                showAdmobInterstitial(origin);
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("EarnFragment", "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("EarnFragment", "onInterstitialClicked: ");
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd) {
                switch (origin) {
                    case "Spin":
                        startActivity(new Intent(activity, SpinActivity.class));
                        break;
                    case "Refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    default:
                        break;
                }
            }

        });
        lvdoInterstitialAd.loadAd(lvdoAdRequest);
    }

    /**
     * Last step of the interstitial waterfall. If loading fails here, the target screen opens
     * directly, so a failing ad chain never stops navigation.
     */
    private void showAdmobInterstitial(String origin) {
        loader.showLoader();
        // A local variable, so the anonymous listener can capture it and show it once loaded.
        com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getContext());
        admobInterstitial.setAdUnitId(getActivity().getString(R.string.admob_full_screen));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loader.dismissLoader();
                admobInterstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loader.dismissLoader();
                // Same origin dispatch as on close, so a failed load leads to the same screen.
                switch (origin) {
                    case "Spin":
                        startActivity(new Intent(activity, SpinActivity.class));
                        break;
                    case "Refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Opens the target screen after the user closes the loaded ad.
                switch (origin) {
                    case "Spin":
                        startActivity(new Intent(activity, SpinActivity.class));
                        break;
                    case "Refer":
                        startActivity(new Intent(activity, ReferEarnActivity.class));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Posts an award with amount "0.5" and title "Watch Video" to TAG_ADDCOIN through AddShow.
     * Both rewarded networks call it once the reward is earned.
     */
    private void awardWatchVideoCoins() {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", "0.5");
        params.put("title", "Watch Video");

    new AddShow().handleCall(activity, TAG_ADDCOIN, params, new ErrorListner() {
        @Override
        public void onLoaded(Object response) {
            Log.d("EarnFragment", "onLoaded: " + response.toString());
            try {
                JSONObject jsonObject = new JSONObject(response.toString());
                // Status is compared as the string "1". On success, the server message is shown
                // and BroadcastService starts; its COUNTDOWN_BR broadcasts are the ones
                // countdownReceiver listens for. Any other status only shows the message, and
                // malformed JSON is only printed.
                if (jsonObject.getString("status").equals("1")) {
                    Toast.makeText(activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    Intent startServiceIntent = new Intent(activity, BroadcastService.class);
                    activity.startService(startServiceIntent);
                    Log.i("EarnFragment", "Started service");
                } else {
                    Toast.makeText(activity, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(Object error) {
            // Shows the raw error object as a toast.
            Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        }
    }, false);
}
    /**
     * Shows the cached balance first, then asks the server for the balance only when "isSpin" is
     * set. fetchTotalCoins clears that flag once a response arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.totalCoin.setText(userData.getString("total_coins"));
        if (userData.getBoolean("isSpin")) {
            fetchTotalCoins();
        }
        // Registered on every resume, so the video countdown keeps updating the view while the
        // fragment is in the foreground.
        activity.registerReceiver(countdownReceiver, new IntentFilter(BroadcastService.COUNTDOWN_BR));
        Log.i("EarnFragment", "Registered broacast receiver");
        // The spin receiver is registered again only while the spin timer flag is still set.
        if (userData.getBoolean("startTimer")) {
            activity.registerReceiver(spinCountdownReceiver, new IntentFilter(SpinTimerService.COUNTDOWN_BR));
        }

    }
    /**
     * Unregisters both receivers through the same activity they were registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(countdownReceiver);
        activity.unregisterReceiver(spinCountdownReceiver);
    }
    /**
     * First step of the rewarded waterfall. The loader is shown until the LVDO ad loads or fails.
     */
    private void showLvdoRewardedVideo() {

        loader.showLoader();
        rewardedVideoAd = new LVDORewardedAd(activity, "YOUR_API_KEY", new RewardedAdListener() {
            @Override
            public void onRewardedVideoLoaded(LVDORewardedAd lvdoRewardedVideoAd) {
                loader.dismissLoader();
                // Shows only when the SDK reports the ad ready. The static userId from
                // onCreateView goes with it.
                if (rewardedVideoAd.isReady()) {
                    rewardedVideoAd.showRewardAd("abcdefghijklmnop", userId, "coin", "5");
                }
            }

            @Override
            public void onRewardedVideoShown(LVDORewardedAd lvdoRewardedVideoAd) {
            }


            @Override
            public void onRewardedVideoDismissed(LVDORewardedAd lvdoRewardedVideoAd) {

            }

            @Override
            public void onRewardedVideoFailed(LVDORewardedAd lvdoRewardedVideoAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismissLoader();
                Log.d("EarnFragment", "onRewardedVideoFailed: " + lvdoRewardedVideoAd + ":" + lvdoErrorCode);
                // A load failure falls back to AdMob rewarded. A failure while showing, handled
                // below, only shows a toast.
                showAdmobRewardedVideo();
            }

            @Override
            public void onRewardedVideoShownError(LVDORewardedAd lvdoRewardedVideoAd, LVDOConstants.LVDOErrorCode lvdoErrorCode) {
                loader.dismissLoader();
                Toast.makeText(activity, "Video ad shown error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoCompleted(LVDORewardedAd lvdoRewardedVideoAd) {

                // Both server calls start back to back, so the balance request does not wait for
                // the award request to finish.
                awardWatchVideoCoins();
                fetchTotalCoins();

            }
        });
        // A separate request object filled with app and publisher metadata before loading.
        LVDOAdRequest constructedRequest = new LVDOAdRequest(activity);
        constructedRequest.setAppStoreUrl("https://play.google.com/store/apps/details?id=com.belvera.app");
        constructedRequest.setRequester("Example Apps Studio");
        constructedRequest.setAppDomain("com.belvera.app");
        constructedRequest.setAppName("BelveRa");
        constructedRequest.setCategory("IAB1");
        constructedRequest.setPublisherDomain("publisher.example");
        rewardedVideoAd.loadAd(constructedRequest);
    }
    /**
     * Last step of the rewarded waterfall. If it fails, the user only sees "Try again" and nothing
     * is awarded.
     */
    private void showAdmobRewardedVideo() {
        loader.showLoader();
        RewardedAd rewardedAd = new RewardedAd(getContext(),
                getString(R.string.admob_reward_video));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                loader.dismissLoader();
                // Ad successfully loaded.

                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Ad closed.
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        // Awards and refreshes only when AdMob reports an earned reward, not when
                        // the ad is merely closed.
                        awardWatchVideoCoins();
                        fetchTotalCoins();
                        // User earned reward.
                    }

                    @Override
                    public void onRewardedAdFailedToShow(int errorCode) {
                        // Ad failed to display
                        Toast.makeText(getContext(),"Try again",Toast.LENGTH_LONG).show();
                    }
                };
                // Shown from inside the load callback, so it is never shown before loading has
                // finished.
                rewardedAd.show(getActivity(), adCallback);
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                loader.dismissLoader();
                Toast.makeText(getContext(),"Try again",Toast.LENGTH_LONG).show();
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Requests TAG_BALANCE with empty parameters. On status "1", it stores data.total_coins in the
     * cache and on screen, which keeps the displayed balance and StoreUserData in step.
     */
    private void fetchTotalCoins() {
        loader.showLoader();
        new AddShow().handleCall(activity, TAG_BALANCE, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("EarnFragment", "onLoaded: " + response.toString());
                // Cleared on any response, whatever its status, so onResume stops refetching until
                // the flag is set again.
                userData.setBoolean("isSpin",false);
                try {
                    JSONObject jsonAll = new JSONObject(response.toString());
                    if (jsonAll.getString("status").equals("1")) {
                        JSONObject jsonData = jsonAll.getJSONObject("data");
                        userData.setString(
                                "total_coins",
                                jsonData.getString("total_coins")
                        );
                        binding.totalCoin.setText(jsonData.getString("total_coins"));
                    }
                } catch (JSONException e) {
                    // A parse error leaves the cached and displayed balance unchanged.
                    loader.dismissLoader();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Object error) {
                loader.dismissLoader();
                Log.d("EarnFragment", "onFailed: " + error.toString());
            }
        }, false);
    }
}
