/*
 * Main screen that hosts four fragments (home, my matches, earn, profile) in a ViewPager kept in
 * step with an icon tab bar. onCreate starts the ad SDK once, marks the user as logged in, and
 * counts launches to decide when to show the rate-us dialog. It also registers the user with
 * OneSignal and requests the coin balance. When the balance arrives, the callback writes it to
 * StoreUserData and to the header.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_BALANCE;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.onesignal.OneSignal;
import com.belvera.R;
import com.belvera.adapter.InnerPagerAdapter;
import com.belvera.databinding.ActivityMainBinding;
import com.belvera.fragment.EarnFragment;
import com.belvera.fragment.HomeFragment;
import com.belvera.fragment.MyMatchesFragment;
import com.belvera.fragment.ProfileFragment;
import com.belvera.helper.StoreUserData;
import com.elmelia.ads.lw.Chocolate;
import com.elmelia.ads.lw.InitCallback;
import com.elmelia.ads.lw.LVDOAdRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    StoreUserData storeUserData;

    private final Integer[] selectedIcons = {R.drawable.home_s,
            R.drawable.result_s, R.drawable.earn_s, R.drawable.profile_s};
    private final Integer[] unselectedIcons = {R.drawable.home,
            R.drawable.result, R.drawable.earn, R.drawable.profile};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] tabTitles = {"", "", "", ""};
    InnerPagerAdapter pagerAdapter;

    ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        LVDOAdRequest lvdoAdRequest = new LVDOAdRequest(this);
        // The initialized check keeps a recreated activity from starting the SDK again, and both
        // init callbacks are empty, so a failed init is ignored.
        if (!Chocolate.isInitialized()){
            Chocolate.init(this, "YOUR_CHOCOLATE_API_KEY", new InitCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(String error) {

                }
            });
        }
        storeUserData=new StoreUserData(MainActivity.this);
        // Set each time this screen is created, whatever screen led here.
        storeUserData.setBoolean("IS_LOGIN", true);
        // Launch counter: with stored values 0 and then 1, each launch adds one, and the launch
        // that reads 2 resets the value to 0 and shows the dialog one second later instead of
        // adding one.
        if (storeUserData.getInt("RATE_US") == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    storeUserData.setInt("RATE_US", 0);
                    showRateUsDialog();
                }
            }, 1000);
        } else {
            storeUserData.setInt("RATE_US", storeUserData.getInt("RATE_US") + 1);
        }

        fragments = new ArrayList<>();
        fragments.clear();
        // Sends the stored user id as a OneSignal tag and sets the stored email each time this
        // screen is created.
        OneSignal.sendTag("user_id",storeUserData.getString("user_id"));
        OneSignal.setEmail(storeUserData.getString("user_email"));

        // The balance request is async, and its callback writes into the binding that
        // setContentView has already created.
        loadCoinBalance();
        // The list order must match selectedIcons, unselectedIcons and tabTitles, because tab
        // position i and pager page i are treated as the same index.
        fragments.add(HomeFragment.getInstance());
        fragments.add(new MyMatchesFragment());
        fragments.add(new EarnFragment());
        fragments.add(new ProfileFragment());
        // The titles are empty strings, so the tabs show only the selected and unselected icons.
        tabEntities.add(new TabEntity(tabTitles[0], selectedIcons[0], unselectedIcons[0]));
        tabEntities.add(new TabEntity(tabTitles[1], selectedIcons[1], unselectedIcons[1]));
        tabEntities.add(new TabEntity(tabTitles[2], selectedIcons[2], unselectedIcons[2]));
        tabEntities.add(new TabEntity(tabTitles[3], selectedIcons[3], unselectedIcons[3]));
        pagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.mainPager.setAdapter(pagerAdapter);
        binding.tabLayoutMain.setTabData(tabEntities);
        binding.mainPager.setOffscreenPageLimit(0);
        // Tapping a tab moves the pager, and swiping the pager moves the tab in the listener
        // below, which keeps both at the same position.
        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.mainPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                binding.tabLayoutMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Always opens on the home tab, position 0.
        binding.mainPager.setCurrentItem(0);
    }

    /**
     * Posts the TAG_BALANCE request through AddShow with no parameters. Only a response whose
     * "status" is "1" updates the stored "total_coins" value and the header text. Other statuses
     * are ignored, JSON errors are only printed, and failures are only logged.
     */
    private void loadCoinBalance() {
        new AddShow().handleCall(MainActivity.this, TAG_BALANCE, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(Object Response) {
                Log.d("MainActivity", "onLoaded: " + Response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(Response.toString());
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        storeUserData.setString("total_coins", dataObject.getString("total_coins"));
                        binding.totalCoin.setText(dataObject.getString("total_coins"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object Response) {
                Log.d("MainActivity", "onFailed: " + Response.toString());
            }
        }, false);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The positive button opens this app's store page with ACTION_VIEW built from getPackageName,
     * and Cancel only closes the dialog. Neither choice is stored, so the launch counter alone
     * decides when the dialog comes back.
     */
    private void showRateUsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Rate us");
        builder.setMessage("Rate our app on Google Play Store");
        builder.setPositiveButton("Rate us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
