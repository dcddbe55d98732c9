/*
 * Lists the user's played matches. onCreate wires back navigation, the banner, the list layout and
 * the pull-to-refresh listener, then loads once. Both that first load and every pull go through
 * loadStatistics, which refills the shared statisticsItems list and hands it to a fresh
 * MyStatisticsAdapter.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_MY_STATISTICS;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.MyStatisticsAdapter;
import com.belvera.databinding.ActivityMyStatisticsBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.MyStatisticsPojo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's matches (request 10015), one row each. Pull to refresh loads them again.
 */
public class MyStatisticsActivity extends AppCompatActivity {
    ActivityMyStatisticsBinding binding;
    /**
     * Reused by every load and given to each adapter as the same list, not a copy; its elements
     * must be MyStatisticsPojo.DataBean or the adapter's cast fails.
     */
    ArrayList<Object> statisticsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_statistics);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AdConstants.loadFbBanner(this, binding.adView);
        binding.rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStatistics();
            }
        });
        // Nothing sets the layout refreshing here, so this first load runs without the spinner;
        // only a pull shows it.
        loadStatistics();
    }

    /**
     * Request 10015 sends empty params. The list is cleared first and status "1" fills it; a
     * failure shows its message.
     */
    private void loadStatistics() {
        new AddShow().handleCall(this, TAG_MY_STATISTICS, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                // The spinner is stopped in both callbacks, or a pull would leave it spinning.
                binding.swipeRefresh.setRefreshing(false);
                Log.d("MyStatisticsActivity", "onLoaded: " + response.toString());
                MyStatisticsPojo pojo = new Gson().fromJson(response.toString(), MyStatisticsPojo.class);
                statisticsItems.clear();
                if (pojo.getStatus().equals("1")) {
                    statisticsItems.addAll(pojo.getData());
                }
                // A new adapter is set on every reply instead of notifying the old one; when the
                // status is not "1" it is set over an empty list.
                binding.rvStatistics.setAdapter(new MyStatisticsAdapter(statisticsItems, MyStatisticsActivity.this));
            }

            @Override
            public void onFailed(Object msg) {
                binding.swipeRefresh.setRefreshing(false);
                // The list is not touched on failure, so the rows from the last good load stay on
                // screen.
                CustomLoader.showErrorDialog(MyStatisticsActivity.this, msg.toString());
            }
        }, false);
    }
}
