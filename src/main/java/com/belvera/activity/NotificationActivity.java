/*
 * Lists the user's notifications. onCreate wires back navigation, the banner, the list layout and
 * pull-to-refresh, then loads once. The first load and every pull both call loadNotifications,
 * which refills the shared notificationItems list and sets a fresh NotificationAdapter over it.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_NOTIFICATION;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.NotificationAdapter;
import com.belvera.databinding.ActivityNotificationBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.NotificationPojo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's notifications (request 10017), one row each. Pull to refresh loads them again.
 */
public class NotificationActivity extends AppCompatActivity {
    ActivityNotificationBinding binding;
    /**
     * The same list object serves every load and every adapter; each element has to be a
     * NotificationPojo.DataBean because NotificationAdapter casts it.
     */
    ArrayList<Object> notificationItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AdConstants.loadFbBanner(this, binding.adView);
        binding.rvNotification.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNotifications();
            }
        });
        // Nothing turns the spinner on here, so the first load shows no progress indicator.
        loadNotifications();
    }

    /**
     * Request 10017 sends empty params. The list is cleared first and status "1" fills it; a
     * failure shows its message.
     */
    private void loadNotifications() {
        new AddShow().handleCall(this, TAG_NOTIFICATION, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                // Stopping the spinner first in both callbacks ends a pull whatever the outcome.
                binding.swipeRefresh.setRefreshing(false);
                Log.d("NotificationActivity", "onLoaded: " + response.toString());
                NotificationPojo pojo = new Gson().fromJson(response.toString(), NotificationPojo.class);
                notificationItems.clear();
                if (pojo.getStatus().equals("1")) {
                    notificationItems.addAll(pojo.getData());
                }
                // The adapter is replaced on each reply rather than notified; a status other than
                // "1" leaves it over an empty list.
                binding.rvNotification.setAdapter(new NotificationAdapter(notificationItems, NotificationActivity.this));
            }

            @Override
            public void onFailed(Object msg) {
                binding.swipeRefresh.setRefreshing(false);
                // notificationItems is left as it was, so a failed refresh keeps the earlier
                // notifications on screen.
                CustomLoader.showErrorDialog(NotificationActivity.this, msg.toString());
            }
        }, false);
    }
}
