/*
 * Shows one match's details and lets the user start joining it. onCreate reads the intent extras,
 * sets up the static views and header actions, then calls loadMatchDetail. That method fetches the
 * match through AddShow.handleCall and fills the rest of the screen from the reply. The join
 * button's click behaviour is only wired inside that reply, after the match bean exists. Whether
 * the contest is full is decided once in onCreate from the spot extras, not from the reply.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_MATCH_DETAIL;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.WinnersListAdapter;
import com.belvera.databinding.ActivityMatchDetailBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.StoreUserData;
import com.belvera.pojo.MatchDetailPojo;

import java.util.HashMap;

/**
 * One match from request 10008 with "match_id": its info, the players who joined and, once the
 * user has joined ("is_join" 1), the room id and password. Upcoming matches ("btn_join"
 * "today_match") can be joined from here through JoinDialogActivity; ongoing ones cannot.
 */
public class MatchDetailActivity extends AppCompatActivity {
    /**
     * Shared by onCreate and the reply callback, which fills the remaining views once the detail
     * arrives.
     */
    ActivityMatchDetailBinding binding;
    CustomLoader loader;
    StoreUserData userStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_detail);
        // One loader per screen; loadMatchDetail shows it and both callbacks hide it.
        loader = new CustomLoader(this, false);
        userStore = new StoreUserData(this);
        // A missing "is_join" counts as not joined, so the userId view stays hidden and the button
        // reads "Join".
        int isJoin = getIntent().getIntExtra("is_join", 0);
        // UpcomingFragment sends the spots as int, MyMatchesFragment as String.
        String totalSpot = String.valueOf(getIntent().getExtras().get("total_spot"));
        // String.valueOf turns either kind into text so the equality check compares like with
        // like, e.g. 100 and 100 both become "100" and the match counts as full; if both extras
        // are absent, both become "null" and the match is also treated as full.
        String spotFill = String.valueOf(getIntent().getExtras().get("spot_fill"));

        binding.totalCoin.setText(userStore.getString("total_coins"));
        binding.matchDetail.setText(getIntent().getStringExtra("detail"));
        binding.userId.setVisibility(isJoin == 1 ? View.VISIBLE : View.GONE);
        // Only the exact value "today_match" shows the button; any other value or a missing extra
        // hides it.
        binding.btnJoin.setVisibility("today_match".equals(getIntent().getStringExtra("btn_join")) ? View.VISIBLE : View.GONE);
        binding.btnJoin.setText(isJoin == 1 ? "Joined" : "Join");
        binding.rvPlayer.setLayoutManager(new LinearLayoutManager(this));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MatchDetailActivity.this, WalletActivity.class));
            }
        });
        // isFull is fixed here from the extras, so the reply from the server does not change it.
        loadMatchDetail(getIntent().getStringExtra("match_id"), totalSpot.equals(spotFill));
    }

    private void loadMatchDetail(String matchId, boolean isFull) {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        map.put("match_id", matchId);
        new AddShow().handleCall(this, TAG_MATCH_DETAIL, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("MatchDetailActivity", "onLoaded: " + response.toString());
                MatchDetailPojo detailPojo = new Gson().fromJson(response.toString(), MatchDetailPojo.class);
                // For any other status the loader is already hidden, the views keep their layout
                // defaults and the join button gets no click listener.
                if (!detailPojo.getStatus().equals("1")) {
                    return;
                }
                MatchDetailPojo.DataBean match = detailPojo.getData();
                binding.warType.setText(match.getName());
                binding.time.setText(match.getMatch_time());
                // Values are shown as given with " Coin" appended, e.g. "500" becomes "500 Coin".
                binding.matchWinprize.setText(match.getWin_price() + " Coin");
                binding.matchPerkill.setText(match.getPer_kill() + " Coin");
                // Only the exact text "Free" hides the entry fee row; any other value, such as
                // "20", is shown as "20 Coin".
                if (match.getEntry_fee_coin().equals("Free")) {
                    binding.entryfee.setVisibility(View.GONE);
                } else {
                    binding.matchEntryfee.setText(match.getEntry_fee_coin() + " Coin");
                }
                binding.matchType.setText(match.getType());
                binding.matchVersion.setText(match.getVersion());
                binding.matchMaptype.setText(match.getMap());
                // Room id and password are written whatever "is_join" is; onCreate's visibility
                // setting on userId is the only thing that depends on joining.
                binding.matchId.setText("Room ID: " + match.getRoom_id());
                binding.matchPassword.setText("Password: " + match.getRoom_password());
                // The player list reuses WinnersListAdapter over the reply's players.
                binding.rvPlayer.setAdapter(new WinnersListAdapter(match.getPlayers(), MatchDetailActivity.this));
                binding.btnJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFull is the value captured in onCreate, so "Contest full" depends on
                        // the spot counts the caller passed.
                        if (isFull) {
                            CustomLoader.showErrorDialog(MatchDetailActivity.this, "Contest full");
                        } else {
                            // The bean travels as a JSON string under "data", so the receiver must
                            // parse it back into the same bean shape.
                            startActivity(new Intent(MatchDetailActivity.this, JoinDialogActivity.class)
                                    .putExtra("data", new Gson().toJson(match)));
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                // A failure only hides the loader and logs; no message is shown to the user.
                loader.dismissLoader();
                Log.d("MatchDetailActivity", "onFailed: " + response.toString());
            }
        }, false);
    }
}
