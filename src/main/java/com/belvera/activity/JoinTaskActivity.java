/*
 * Loads the task list for the match id from the intent into a RecyclerView. Joining is allowed
 * only when every task's type reads true as a boolean preference. onResume rebinds the rows so
 * each one can recheck its app. The join request takes its values from the launching intent, and
 * on success it replaces this screen and passes the match detail along.
 */
package com.belvera.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.models.JoinTask;

import static add.Native.com.admodule.Constants.TAG_JOIN_MATCH;
import static add.Native.com.admodule.Constants.TAG_JOIN_TASK;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.JoinTaskAdapter;
import com.belvera.databinding.ActivityJoinTaskBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.helper.ItemViewClickListener;
import com.belvera.helper.StoreUserData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tasks to do before joining a match (request 10028), then the join itself (request 10005
 * with the "pubg_name", "match_id" and "amount" extras). A task is done once its app is
 * installed; tapping it opens the app's store listing. A joined match opens JoinSuccessActivity
 * with "match_detail"; a refused join shows the server's message.
 */
public class JoinTaskActivity extends AppCompatActivity {
    ActivityJoinTaskBinding binding;
    CustomLoader loader;
    StoreUserData userStore;
    JoinTaskAdapter adapter;
    /**
     * Set from the reply and shared with the adapter. Row click positions index into this list.
     */
    List<JoinTask.DataBean> tasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_join_task);
        loader = new CustomLoader(this, false);
        userStore = new StoreUserData(this);
        binding.rvJoinTask.setLayoutManager(new LinearLayoutManager(this));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each task is looked up by its type as a preference key. The first one that reads
                // false stops the join with a dialog.
                for (int i = 0; tasks != null && i < tasks.size(); i++) {
                    if (!userStore.getBoolean(tasks.get(i).getType())) {
                        CustomLoader.showErrorDialog(JoinTaskActivity.this, "Please complete all tasks");
                        return;
                    }
                }
                joinMatch();
            }
        });
        // Loading starts at once. Until the reply comes, adapter is null and onResume skips the
        // refresh.
        loadTasks();
    }

    /** Back from a store listing: each row rechecks whether its app is installed now. */
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Only rebinds the rows. The task list itself is not requested again.
            adapter.notifyDataSetChanged();
        }
    }

    private void loadTasks() {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        // The extra is sent as read, and a missing extra puts null in the map.
        map.put("match_id", getIntent().getStringExtra("match_id"));
        new AddShow().handleCall(this, TAG_JOIN_TASK, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("JoinTaskActivity", "onLoaded: " + response.toString());
                // Any status other than "1" leaves the list empty, with no message.
                JoinTask joinTask = new Gson().fromJson(response.toString(), JoinTask.class);
                if (joinTask.getStatus().equals("1")) {
                    tasks = joinTask.getData();
                    adapter = new JoinTaskAdapter(JoinTaskActivity.this, tasks, new ItemViewClickListener() {
                        @Override
                        public void onItemClick(int position, String type) {
                            // The row's package name becomes the id query value of the store
                            // listing address.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + tasks.get(position).getPackageX())));
                        }
                    });
                    binding.rvJoinTask.setAdapter(adapter);
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("JoinTaskActivity", "onFailed: " + response.toString());
            }
        }, false);
    }

    private void joinMatch() {
        loader.showLoader();
        HashMap<String, String> map = new HashMap<>();
        // All three values come from the launching intent, not from fields on this screen.
        map.put("pubg_name", getIntent().getStringExtra("pubg_name"));
        map.put("match_id", getIntent().getStringExtra("match_id"));
        map.put("amount", getIntent().getStringExtra("amount"));
        new AddShow().handleCall(this, TAG_JOIN_MATCH, map, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                loader.dismissLoader();
                Log.d("JoinTaskActivity", "onLoaded: " + response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    // On status "1", finish removes this screen, so back from the success screen
                    // does not return to the tasks.
                    if (object.getString("status").equals("1")) {
                        startActivity(new Intent(JoinTaskActivity.this, JoinSuccessActivity.class)
                                .putExtra("match_detail", getIntent().getStringExtra("match_detail")));
                        finish();
                    } else {
                        // Any other status shows the server's msg. A JSON error is only logged,
                        // and nothing is shown.
                        CustomLoader.showErrorDialog(JoinTaskActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Object response) {
                loader.dismissLoader();
                Log.d("JoinTaskActivity", "onFailed: " + response.toString());
                CustomLoader.showErrorDialog(JoinTaskActivity.this, response.toString());
            }
        }, false);
    }
}
