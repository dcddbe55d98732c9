/*
 * Shows the outcome of one finished match. onCreate sets the header coin count from stored user
 * data, gives each of the two lists its own layout manager and calls loadMatchResult. That method
 * fetches the result through AddShow.handleCall and, on status "1", fills the match info, the
 * winners list and the full results list.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_MATCH_RESULT;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.ResultListAdapter;
import com.belvera.adapter.WinnersListAdapter;
import com.belvera.databinding.ActivityMatchResultDetailBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.MatchResultPojo;

import java.util.HashMap;

/**
 * The result of a finished match from request 10009 with "match_id": its info, the winners and
 * every player's kills and winnings.
 */
public class MatchResultDetailActivity extends AppCompatActivity {
    ActivityMatchResultDetailBinding binding;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_result_detail);
        // Shown by loadMatchResult and hidden as the first step of both callbacks.
        loader = new CustomLoader(this, false);
        binding.totalCoins.setText(new StoreUserData(this).getString("total_coins"));
        // Each RecyclerView needs its own LinearLayoutManager, since one manager cannot be
        // attached to two lists.
        binding.rvWinnerList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResultList.setLayoutManager(new LinearLayoutManager(this));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loadMatchResult(getIntent().getStringExtra("match_id"));
    }

    private void loadMatchResult(String matchId) {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        map.put("match_id", matchId);
        new AddShow().handleCall(this, TAG_MATCH_RESULT, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("MatchResultDetail", "onLoaded: " + response.toString());
                MatchResultPojo resultPojo = new Gson().fromJson(response.toString(), MatchResultPojo.class);
                // Any other status returns with the loader hidden and every view left at its
                // layout default.
                if (!resultPojo.getStatus().equals("1")) {
                    return;
                }
                MatchResultPojo.DataBean match = resultPojo.getData();
                binding.warType.setText(match.getName());
                binding.time.setText(match.getMatch_time());
                // Prize and per-kill values get " Coin" appended as text, so "5" shows as "5
                // Coin".
                binding.matchWinprize.setText(match.getWin_price() + " Coin");
                binding.matchPerkill.setText(match.getPer_kill() + " Coin");
                // Only exactly "Free" hides the entry fee row; a value like "10" shows "10 Coin".
                if (match.getEntry_fee_coin().equals("Free")) {
                    binding.entryfee.setVisibility(View.GONE);
                } else {
                    binding.matchEntryfee.setText(match.getEntry_fee_coin() + " Coin");
                }
                binding.matchType.setText(match.getType());
                binding.matchVersion.setText(match.getVersion());
                binding.matchMaptype.setText(match.getMap());
                // Winners reuse the same adapter MatchDetailActivity uses for its player list.
                binding.rvWinnerList.setAdapter(new WinnersListAdapter(match.getWinners(), MatchResultDetailActivity.this));
                binding.rvResultList.setAdapter(new ResultListAdapter(match.getResults(), MatchResultDetailActivity.this));
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                // A failure is only logged; the user is left with the unfilled screen and the
                // loader gone.
                Log.d("MatchResultDetail", "onFailed: " + response.toString());
            }
        }, false);
    }
}
