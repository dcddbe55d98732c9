/*
 * Fetches the user's redeem transaction history and shows it in a vertical RecyclerView.
 * loadRedeemHistory runs from onCreateView, from every onResume and whenever the page becomes
 * visible with an activity attached. Each response clears the list, and only a status of "1"
 * refills it through a new adapter.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_REDEEM_TRANSACTION_HISTORY;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.RedeemHistoryAdapter;
import com.belvera.databinding.FragmentRedeemHistoryBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.RedeemHistoryPojo;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemHistoryFragment extends Fragment {

    FragmentRedeemHistoryBinding binding;

    /**
     * Backing list that is cleared and refilled in place on each response, then handed to the new
     * adapter.
     */
    ArrayList<Object> redeemHistoryItems;
    RedeemHistoryAdapter redeemHistoryAdapter;

    /**
     * Reloads when the page is swiped into view, on top of the loads from onCreateView and
     * onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            loadRedeemHistory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_history, container, false);

        // Created before the first load so the response callback can clear it.
        redeemHistoryItems = new ArrayList<>();

        binding.recRedeemHistory.setLayoutManager(new LinearLayoutManager(getActivity()));

        loadRedeemHistory();

        return binding.getRoot();
    }

    /********************************* LOAD REDEEM HISTORY ***********************************/
    private void loadRedeemHistory() {

        // No parameters are added for this request.
        HashMap<String, String> params = new HashMap<>();

        new AddShow().handleCall(getActivity(), TAG_REDEEM_TRANSACTION_HISTORY, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {

                Log.d("RedeemHistoryFragment", "onLoaded: " + response.toString());

                // Clears the list and notifies the old adapter first, so a status other than "1"
                // leaves an empty list rather than stale rows.
                redeemHistoryItems.clear();
                if (redeemHistoryAdapter != null) {
                    redeemHistoryAdapter.notifyDataSetChanged();
                }

                Gson gson = new Gson();
                // Gson maps the body onto RedeemHistoryPojo, and only status "1" adds its data
                // entries.
                RedeemHistoryPojo historyPojo = gson.fromJson(response.toString(), RedeemHistoryPojo.class);
                if (historyPojo.getStatus().equals("1")) {
                    redeemHistoryItems.addAll(historyPojo.getData());
                    redeemHistoryAdapter = new RedeemHistoryAdapter(redeemHistoryItems, getActivity());
                    binding.recRedeemHistory.setAdapter(redeemHistoryAdapter);
                    redeemHistoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Object msg) {
                // Failures show an error dialog with the message instead of being only logged.
                CustomLoader.showErrorDialog(getActivity(), msg.toString());
            }
        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a redeem made on another screen shows up on return.
        loadRedeemHistory();
    }
}
