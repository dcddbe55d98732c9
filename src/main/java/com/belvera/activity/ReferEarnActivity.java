/*
 * Shows the user's referral code and shares it. The activity is its own click listener, so every
 * button routes through one switch on the view id. The four share buttons differ only in the
 * package passed to shareCode, with null meaning no preferred app.
 */
package com.belvera.activity;

import add.Native.com.admodule.Constants;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityReferEarnBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.StoreUserData;

/**
 * Refer and earn: the user's own code, stored at login or sign-up, and the actions that share it
 * to Facebook, WhatsApp, Gmail or, through the chooser, any app. The header shows the stored
 * coins and opens the wallet.
 */
public class ReferEarnActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityReferEarnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_earn);
        StoreUserData userStore = new StoreUserData(this);
        binding.totalCoin.setText(userStore.getString("total_coins"));
        // The code is read once from stored user data; shareCode later reads it back from this
        // view, so what is shown and what is sent match.
        binding.userCode.setText(userStore.getString(Constants.REFERRAL_CODE));
        binding.back.setOnClickListener(this);
        binding.coins.setOnClickListener(this);
        binding.shareFacebook.setOnClickListener(this);
        binding.shareWhasapp.setOnClickListener(this);
        binding.shareGoogle.setOnClickListener(this);
        binding.shareCode.setOnClickListener(this);
        AdConstants.loadFbBanner(this, binding.adView);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through with no action.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.coins:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.share_facebook:
                shareCode("com.facebook.katana");
                break;
            case R.id.share_whasapp:
                shareCode("com.whatsapp");
                break;
            case R.id.share_google:
                shareCode("com.google.android.gm");
                break;
            case R.id.share_code:
                // null skips the direct send and goes straight to the chooser.
                shareCode(null);
                break;
        }
    }

    /**
     * Sends the code and the app's store link as text to the given app; when none is given, or
     * that app is not installed, the system's chooser lets the user pick one.
     */
    private void shareCode(String packageName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The text is "Join me with my code ", then the code, then a store link built from
        // getPackageName, so the link follows the package the app is installed as.
        share.putExtra(Intent.EXTRA_TEXT, "Join me with my code " + binding.userCode.getText()
                + ": https://play.google.com/store/apps/details?id=" + getPackageName());
        share.setPackage(packageName);
        // resolveActivity returns null when no activity in that package accepts the send, e.g.
        // when that app is not installed, and the code then opens the chooser instead of failing
        // to start the activity.
        if (packageName != null && share.resolveActivity(getPackageManager()) != null) {
            startActivity(share);
        } else {
            // The package is cleared first, otherwise the chooser would only search the app that
            // just failed to resolve and could offer nothing.
            share.setPackage(null);
            startActivity(Intent.createChooser(share, "Share code"));
        }
    }
}
