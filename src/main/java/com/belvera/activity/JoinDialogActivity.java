/*
 * Shows a join prompt for one match, asks for the player's in-game name, and then opens
 * JoinTaskActivity after a full-screen ad. onCreate reads the match from the "data" extra with
 * Gson, fills the name field from StoreUserData, loads a banner and wires the buttons. The join
 * button checks the name, saves it, and calls showInterstitialAndJoin. That method loads an
 * interstitial and moves on to JoinTaskActivity either when the ad fails to load or when the shown
 * ad is dismissed.
 */
package com.belvera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.helper.AdConstants;
import com.belvera.helper.AdListener;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.TodayMatchPojo;

public class JoinDialogActivity extends AppCompatActivity {
    private String amount;
    CustomLoader loader;
    StoreUserData storeUserData;
    private static final String TAG = JoinDialogActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_dialog);
        storeUserData = new StoreUserData(JoinDialogActivity.this);
        loader = new CustomLoader(JoinDialogActivity.this, false);
        String data = getIntent().getStringExtra("data");
        // The "data" extra must hold a TodayMatchPojo.DataBean as JSON, because the next lines and
        // the join callbacks use match without a null check.
        TodayMatchPojo.DataBean match = new Gson().fromJson(data, TodayMatchPojo.DataBean.class);
        ImageView imgBack;
        TextView btnCancel;
        TextView btnJoin;
        EditText pubgNameEdit;
        NativeAdLayout fb_ad_container;
        imgBack = findViewById(R.id.imgBack);
        btnCancel = findViewById(R.id.btn_cancel);
        btnJoin = findViewById(R.id.btn_join);
        pubgNameEdit = findViewById(R.id.edt_pubg_name);
        fb_ad_container = findViewById(R.id.fb_ad_container);
        LinearLayout linBannerView = findViewById(R.id.linBannerView);
        loadBannerAd(linBannerView);

        int isJoined = match.getIs_joined();
        // Pre-fills the name saved by the last join under the "pubgName" key, so a returning
        // player usually only has to tap join.
        pubgNameEdit.setText(storeUserData.getString("pubgName"));

        amount = "coin";
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        };
        imgBack.setOnClickListener(back);
        btnCancel.setOnClickListener(back);
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check trims the text, so a name made only of spaces is rejected, but the
                // untrimmed text is what gets saved and sent on.
                if (pubgNameEdit.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(JoinDialogActivity.this, "Please Enter your Pubg Name");
                } else {
                    // The name is stored before the ad starts, so it is kept even if the user
                    // leaves during the ad.
                    storeUserData.setString("pubgName", pubgNameEdit.getText().toString());
                    showInterstitialAndJoin("3", match, pubgNameEdit.getText().toString());
                }
            }
        });

        // The already-joined warning appears after the listeners are set and only shows a dialog,
        // so the join button still works behind it.
        if (isJoined == 1) {
            CustomLoader.showErrorDialog(JoinDialogActivity.this, "You have already join this match");
        }
    }

    private void loadBannerAd(LinearLayout linBannerView) {
        // All three banner callbacks are empty, so a banner that loads, fails or is clicked
        // changes nothing on this screen.
        AdConstants.loadFbBannerJoinTask(JoinDialogActivity.this, linBannerView, new AdListener() {
            @Override
            public void onAdLoadedBanner() {

            }

            @Override
            public void onAdFailedBanner() {

            }

            @Override
            public void onAdClickBanner() {

            }
        });
    }

    /**
     * Covers the ad wait with the loader, then starts an async interstitial load whose callbacks
     * finish the flow. The load-error path and the dismissed path do the same work, so the user
     * reaches JoinTaskActivity whether or not an ad is shown.
     */
    private void showInterstitialAndJoin(String amount, TodayMatchPojo.DataBean match, String pubgName) {
        loader.showLoader();
        InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.fb_fullscreen));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                super.onError(ad, error);
                // The loader must be dismissed on this path too, or it would stay over the screen
                // while the next activity opens.
                loader.dismissLoader();
                Log.d(TAG, "onError: " + error.getErrorCode());
                Log.d(TAG, "onError: " + error.getErrorMessage());

                // Resets the stored "SAVE_TASK_DATA" value to an empty string before
                // JoinTaskActivity opens.
                storeUserData.setString("SAVE_TASK_DATA", "");
                startActivity(new Intent(JoinDialogActivity.this, JoinTaskActivity.class)
                        .putExtra("pubg_name", pubgName)
                        .putExtra("match_id", match.getId())
                        .putExtra("amount", "coin")
                        .putExtra("match_detail", match.getDetail()));
                // The ad is destroyed and this activity finished, so pressing back in
                // JoinTaskActivity does not return to this prompt.
                interstitialAd.destroy();
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                loader.dismissLoader();
                // The ad is shown only once it has loaded, and the join carries on in
                // onInterstitialDismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }


            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }


            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);

                storeUserData.setString("SAVE_TASK_DATA", "");
                startActivity(new Intent(JoinDialogActivity.this, JoinTaskActivity.class)
                        .putExtra("pubg_name", pubgName)
                        .putExtra("match_id", match.getId())
                        .putExtra("amount", "coin")
                        .putExtra("match_detail", match.getDetail()));
                interstitialAd.destroy();
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        // loadAd returns at once, so all further steps happen in the listener above.
        interstitialAd.loadAd();
    }
}
