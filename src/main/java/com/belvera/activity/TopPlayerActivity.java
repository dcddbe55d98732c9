/*
 * Lists the top players. onCreate wires back navigation, the banner, the list layout and
 * pull-to-refresh and loads once. Both the first load and every pull use loadTopPlayers, which
 * refills the shared topPlayerItems list and sets a new TopPlayerAdapter over it.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_TOP_PLAYER;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.TopPlayerAdapter;
import com.belvera.databinding.ActivityTopPlayerBinding;
import com.belvera.helper.AdConstants;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.TopPlayerPojo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The top players (request 10018), one row each. Pull to refresh loads them again.
 */
public class TopPlayerActivity extends AppCompatActivity {
    ActivityTopPlayerBinding binding;
    /**
     * One list for the activity's life, handed to each adapter as is; elements are added as Object
     * and must be TopPlayerPojo.DataBean for the adapter.
     */
    ArrayList<Object> topPlayerItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_player);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AdConstants.loadFbBanner(this, binding.adView);
        binding.rvTopPlayers.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopPlayers();
            }
        });
        // This first call runs with the spinner off, as nothing sets the layout refreshing here.
        loadTopPlayers();
    }

    /**
     * Request 10018 sends empty params. The list is cleared first and status "1" fills it; a
     * failure shows its message.
     */
    private void loadTopPlayers() {
        new AddShow().handleCall(this, TAG_TOP_PLAYER, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                // Both callbacks switch the spinner off, so a pull always ends.
                binding.swipeRefresh.setRefreshing(false);
                Log.d("TopPlayerActivity", "onLoaded: " + response.toString());
                TopPlayerPojo pojo = new Gson().fromJson(response.toString(), TopPlayerPojo.class);
                topPlayerItems.clear();
                if (pojo.getStatus().equals("1")) {
                    topPlayerItems.addAll(pojo.getData());
                }
                // A fresh adapter per reply redraws the list; any status but "1" leaves it empty.
                binding.rvTopPlayers.setAdapter(new TopPlayerAdapter(topPlayerItems, TopPlayerActivity.this));
            }

            @Override
            public void onFailed(Object msg) {
                binding.swipeRefresh.setRefreshing(false);
                // A failure keeps whatever rows the last successful load put in topPlayerItems.
                CustomLoader.showErrorDialog(TopPlayerActivity.this, msg.toString());
            }
        }, false);
    }
}
