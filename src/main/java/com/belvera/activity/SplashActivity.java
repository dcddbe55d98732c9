/*
 * Starts the app by initialising the StartApp and Chocolate ad SDKs, caching version, settings and
 * coin balance in StoreUserData, and then running a chain of interstitial ads before moving on.
 * The settings and balance requests go through AddShow and write their results into userStore.
 * Meanwhile showFacebookInterstitial tries Facebook first, its error falls back to LVDO, and an
 * LVDO failure falls back to AdMob. A dismissed ad, or an AdMob load failure, picks the next
 * screen: LoginActivity when IS_LOGIN is false, UpdateActivity when the stored Play Store version
 * is greater than current_version_code, and MainActivity otherwise. The LVDO ad, once created,
 * follows this activity's resume, pause and destroy.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_BALANCE;
import static add.Native.com.admodule.Constants.TAG_SETTING;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.SettingPojo;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.elmelia.ads.lw.Chocolate;
import com.elmelia.ads.lw.InitCallback;
import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOConstants;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.LVDOInterstitialListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    StoreUserData userStore;
    /**
     * Kept as a field, unlike the Facebook and AdMob ads, so onResume, onPause and onDestroy can
     * reach it; it stays null until the Facebook load has failed.
     */
    private LVDOInterstitialAd lvdoInterstitial;
    private LVDOAdRequest lvdoAdRequest;
    private int attemptCount = 1;
    /**
     * One loader shared by all three stages: each stage shows it when its load starts and
     * dismisses it when that load succeeds or fails, so it only covers the wait for an ad.
     */
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the splash layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), false);
        // Turns off StartApp's own splash ad, so on this screen only the interstitial chain below
        // shows ads.
        StartAppAd.disableSplash();

        userStore = new StoreUserData(this);
        loader = new CustomLoader(this, false);

        // Initialises Chocolate only when it is not already initialised; both callbacks are empty,
        // so the ad chain neither waits for the result nor reacts to it.
        if (!Chocolate.isInitialized()) {
            Chocolate.init(this, "YOUR_ELMELIA_API_KEY", new InitCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(String error) {

                }
            });
        }


        // Version info is written first so current_version_code is already in the store when any
        // ad callback compares against it; the settings and balance requests are then started
        // before the first ad load.
        saveVersionInfo();
        loadSettings();
        loadCoinBalance();
        showFacebookInterstitial();
    }

    /**
     * Requests the balance with TAG_BALANCE and an empty parameter map. data.total_coins is cached
     * as a string only when status is "1"; any other status, or a JSONException, leaves the
     * previously cached value in place.
     */
    private void loadCoinBalance() {
        new AddShow().handleCall(this, TAG_BALANCE, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                Log.d("SplashActivity", "onLoaded: " + object.toString());
                try {
                    JSONObject mainObj = new JSONObject(object.toString());
                    if (mainObj.getString("status").equals("1")) {
                        JSONObject dataObj = mainObj.getJSONObject("data");
                        userStore.setString("total_coins", dataObj.getString("total_coins"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object object) {
                Log.d("SplashActivity", "onFailed: " + object.toString());
            }
        }, false);
    }

    /**
     * Parses the TAG_SETTING response with Gson into SettingPojo and, when status is "1", copies
     * each setting into userStore under its own key. The update block supplies
     * play_store_appversion, which the routing parses as an integer, plus the message, skip flag
     * and link that UpdateActivity reads.
     */
    private void loadSettings() {
        new AddShow().handleCall(this, TAG_SETTING, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                Log.d("SplashActivity", "onLoaded: " + object.toString());
                SettingPojo pojo = new Gson().fromJson(object.toString(), SettingPojo.class);
                if (pojo.getStatus().equals("1")) {
                    userStore.setString("telegram", pojo.getData().getTelegram());
                    userStore.setString("about_us", pojo.getData().getAbout_us());
                    userStore.setString("custom_support", pojo.getData().getCustomer_support());
                    userStore.setString("website", pojo.getData().getWebsite());
                    userStore.setString("how_it_works", pojo.getData().getHow_it_work());
                    userStore.setString("date", pojo.getData().getDate());
                    userStore.setString("info_msg", pojo.getData().getInfo_msg());
                    userStore.setString("how_to_join_room", pojo.getData().getHow_to_join_room());

                    userStore.setString("IS_AD_CLICKED", pojo.getData().getClick());
                    // IS_AD_CLICKED and bannerClick are read back here only to log what was just
                    // stored.
                    Log.e("IS_AD_CLICK   ::: FullScreen", userStore.getString("IS_AD_CLICKED"));
                    userStore.setString("bannerClick", pojo.getData().getBanner_click());
                    Log.e("IS_AD_CLICK  ::: banner ", userStore.getString("bannerClick"));
                    userStore.setString("play_store_appversion", pojo.getData().getUpdate().getVersion());
                    userStore.setString("update_message", pojo.getData().getUpdate().getMessage());
                    userStore.setString("skip", pojo.getData().getUpdate().getSkip());
                    userStore.setString("play_store_applink", pojo.getData().getUpdate().getLink());
                }
            }

            @Override
            public void onFailed(Object object) {
                Log.d("SplashActivity", "onFailed: " + object.toString());
            }
        }, false);
    }

    /**
     * Fixed values for this build. For example, if settings return a Play Store version of 11,
     * then 11 > 10 sends a logged-in user to UpdateActivity; a version of 10 or lower sends them
     * to MainActivity.
     */
    private void saveVersionInfo() {
        userStore.setInt("current_version_code", 10);
        userStore.setString("current_version_name", "1.9");
    }

    // Interstitial fallback chain: Facebook, then LVDO, then AdMob.
    private void showFacebookInterstitial() {
        // First stage of the chain: the loader stays up until the Facebook load resolves,
        // onAdLoaded shows the ad at once, and onError hands off to showLvdoInterstitial.
        loader.showLoader();
        // The placement comes from the fb_fullscreen string resource.
        final com.facebook.ads.InterstitialAd fbInterstitial = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_fullscreen));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("SplashActivity", "onInterstitialDisplayed: ");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("SplashActivity", "onInterstitialDismissed: ");
                // Routing used by every exit of the chain. A logged-in user whose stored Play
                // Store version is greater than current_version_code goes to UpdateActivity, any
                // other logged-in user goes to MainActivity, and anyone else goes to
                // LoginActivity. finish removes the splash from the back stack.
                if (userStore.getBoolean("IS_LOGIN")) {
                    if (Integer.parseInt(userStore.getString("play_store_appversion"))> userStore.getInt("current_version_code")) {
                        startActivity(new Intent(SplashActivity.this, UpdateActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("SplashActivity", "onError: ");
                // Dismissed here because showLvdoInterstitial shows the same loader again for its
                // own load.
                loader.dismissLoader();
                showLvdoInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("SplashActivity", "onAdLoaded: ");
                loader.dismissLoader();
                // The next screen opens only when the user dismisses this ad, through
                // onInterstitialDismissed.
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("SplashActivity", "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("SplashActivity", "onLoggingImpression: ");
            }
        });
        fbInterstitial.loadAd();
    }

    /**
     * Second stage, reached only from the Facebook error callback. Success shows the ad, and
     * dismissing it routes onward; failure moves on to AdMob.
     */
    private void showLvdoInterstitial() {
        loader.showLoader();
        lvdoInterstitial = new LVDOInterstitialAd(this, "YOUR_ELMELIA_API_KEY", new LVDOInterstitialListener() {
            @Override
            public void onInterstitialLoaded(LVDOInterstitialAd lvdoInterstitialAd) {
                loader.dismissLoader();
                // Uses the field rather than the callback argument, which works because the field
                // was assigned before loadAd was called.
                lvdoInterstitial.show();
            }

            @Override
            public void onInterstitialFailed(LVDOInterstitialAd lvdoInterstitialAd, LVDOConstants.LVDOErrorCode errorCode) {
                loader.dismissLoader();
                Log.d("SplashActivity", "onInterstitialFailed: " + lvdoInterstitialAd + ":" + errorCode);
                // Falls through to the last stage, which has its own loader cycle.
                showAdmobInterstitial();
            }

            @Override
            public void onInterstitialShown(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("SplashActivity", "onInterstitialShown: ");
            }

            @Override
            public void onInterstitialClicked(LVDOInterstitialAd lvdoInterstitialAd) {
                Log.d("SplashActivity", "onInterstitialClicked: ");
            }

            @Override
            public void onInterstitialDismissed(LVDOInterstitialAd lvdoInterstitialAd) {
                // Same routing as the Facebook dismissal handler.
                if (userStore.getBoolean("IS_LOGIN")) {
                    if (Integer.parseInt(userStore.getString("play_store_appversion"))> userStore.getInt("current_version_code")) {
                        startActivity(new Intent(SplashActivity.this, UpdateActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
        // The request is built only after the listener is attached through the constructor, so
        // both load outcomes reach the callbacks above.
        lvdoAdRequest = new LVDOAdRequest(this);
        lvdoInterstitial.loadAd(lvdoAdRequest);
    }

    /**
     * Last stage. Unlike the earlier stages, a load failure here does not try another network; it
     * ends the chain by routing straight to the next screen.
     */
    private void showAdmobInterstitial() {
        loader.showLoader();
        final com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.admob_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest);

        admobInterstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                loader.dismissLoader();
                admobInterstitial.show();
            }

            // A load failure routes the same way as closing the ad, so the user still leaves the
            // splash screen.
            public void onAdFailedToLoad(int errorCode) {
                loader.dismissLoader();
                if (userStore.getBoolean("IS_LOGIN")) {
                    if (Integer.parseInt(userStore.getString("play_store_appversion"))> userStore.getInt("current_version_code")) {
                        startActivity(new Intent(SplashActivity.this, UpdateActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }

            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            public void onAdClosed() {
                // Same routing as the other dismissal handlers.
                if (userStore.getBoolean("IS_LOGIN")) {
                    if (Integer.parseInt(userStore.getString("play_store_appversion")) > userStore.getInt("current_version_code")) {
                        startActivity(new Intent(SplashActivity.this, UpdateActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Forwarded only once the LVDO ad exists, that is, after the Facebook load has failed;
        // before that, lvdoInterstitial is null and nothing happens.
        if (lvdoInterstitial != null) {
            lvdoInterstitial.resume();
        }
        super.onResume();
    }


    @Override
    protected void onPause() {
        // Pauses the LVDO ad along with the activity; the null check covers the case where the
        // chain never reached LVDO.
        if (lvdoInterstitial != null) {
            lvdoInterstitial.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (lvdoInterstitial != null) {
            // Releases the LVDO ad's view before the activity is torn down.
            lvdoInterstitial.destroyView();
        }
        super.onDestroy();
    }
}
