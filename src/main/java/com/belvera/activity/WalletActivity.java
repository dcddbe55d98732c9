/*
 * Runs the wallet screen: the first coin-transaction fragment is added only on a fresh start, and
 * each tab click replaces the contents of frame_container with a new fragment instance. Each
 * resume fetches the balance through AddShow, caches it in StoreUserData and shows it in
 * totalCoins. The loader covers only that balance request.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_BALANCE;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.belvera.R;
import com.belvera.databinding.ActivityWalletBinding;
import com.belvera.fragment.RedeemHistoryFragment;
import com.belvera.fragment.TransactionCoinFragment;
import com.belvera.fragment.TransactionRsFragment;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet screen. The coin balance is refreshed on every resume, and the coin and money
 * transactions and the redeem history are swapped in frame_container. Add money and redeem open
 * their own screens.
 */
public class WalletActivity extends AppCompatActivity {
    StoreUserData userStore;
    CustomLoader loader;
   ActivityWalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        userStore = new StoreUserData(this);
        loader = new CustomLoader(this, false);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Loads a Facebook banner into the adView in this layout through the shared AdConstants
        // helper.
        AdConstants.loadFbBanner(this, binding.adView);
        // Skipped on recreation because the fragment manager restores the fragment it already had;
        // adding another would stack a second one in frame_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, new TransactionCoinFragment()).commitAllowingStateLoss();
        }
        binding.transactionCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new instance on every tap, so the chosen list is rebuilt from scratch rather
                // than reused.
                showFragment(new TransactionCoinFragment());
            }
        });
        binding.transactionRs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new TransactionRsFragment());
            }
        });
        findViewById(R.id.redeem_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new RedeemHistoryFragment());
            }
        });
        binding.addMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WalletActivity.this, AddMoneyActivity.class));
            }
        });
        findViewById(R.id.redeem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WalletActivity.this, RedeemCoinActivity.class));
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in frame_container. commitAllowingStateLoss lets
        // the commit go ahead even after the state has been saved, at the cost of the change being
        // lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();

    }

    /**
     * Shows the loader, then requests the balance with TAG_BALANCE and an empty map. On status
     * "1", total_coins is both cached under the same key SplashActivity uses and shown in
     * totalCoins; any other status leaves the text as it was.
     */
    private void loadCoinBalance() {
        loader.showLoader();
        new AddShow().handleCall(this, TAG_BALANCE, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object object) {
                loader.dismissLoader();
                Log.d("WalletActivity", "onLoaded: " + object.toString());
                try {
                    JSONObject mainObj = new JSONObject(object.toString());
                    if (mainObj.getString("status").equals("1")) {
                        JSONObject dataObj = mainObj.getJSONObject("data");
                        userStore.setString("total_coins", dataObj.getString("total_coins"));
                        binding.totalCoins.setText(dataObj.getString("total_coins"));
                    }
                } catch (JSONException e) {
                    loader.dismissLoader();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object object) {
                // Failure only dismisses the loader and logs, so the displayed balance keeps its
                // previous value.
                loader.dismissLoader();
                Log.d("WalletActivity", "onFailed: " + object.toString());
            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first load; it refreshes the
        // balance again on returning from AddMoneyActivity or RedeemCoinActivity.
        loadCoinBalance();
    }
}
