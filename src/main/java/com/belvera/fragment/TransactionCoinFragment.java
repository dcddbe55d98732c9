/*
 * Inflates the coin tab, gives its list a vertical linear layout manager and sends the request at
 * once, so the list stays empty until a reply arrives. The static loader sends an empty parameter
 * map through AddShow.handleCall and parses the reply with Gson into TransactionPojo. It sets a
 * TransactionAdapter on the passed list only when the status is "1", and on failure it opens the
 * error dialog from CustomLoader.
 */
package com.belvera.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import static add.Native.com.admodule.Constants.TAG_TRANSACTION_COIN;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.belvera.R;
import com.belvera.adapter.TransactionAdapter;
import com.belvera.databinding.FragmentTransactionCoinBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.TransactionPojo;

import java.util.HashMap;

/**
 * Coin transactions of the wallet (request 10010), loaded each time the wallet shows this tab.
 */
public class TransactionCoinFragment extends Fragment {
    FragmentTransactionCoinBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_coin, container, false);
        // The layout manager is set before the request, so rows can be laid out as soon as the
        // adapter arrives.
        binding.rvTransactionCoin.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadTransactions(getActivity(), TAG_TRANSACTION_COIN, binding.rvTransactionCoin);
        return binding.getRoot();
    }

    /**
     * Sends the request and, on status "1", lists the reply's transactions; TransactionRsFragment
     * loads its list the same way.
     */
    static void loadTransactions(final Activity activity, int requestId, final RecyclerView list) {
        new AddShow().handleCall(activity, requestId, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                Log.d("TransactionCoinFragment", "onLoaded: " + response.toString());
                // The reply's toString() is parsed as JSON; any status other than "1" leaves the
                // list without an adapter, so it shows no rows.
                TransactionPojo transactionPojo = new Gson().fromJson(response.toString(), TransactionPojo.class);
                if (transactionPojo.getStatus().equals("1")) {
                    list.setAdapter(new TransactionAdapter(transactionPojo.getData(), activity));
                }
            }

            @Override
            public void onFailed(Object msg) {
                // The failure payload's toString() becomes the dialog message.
                CustomLoader.showErrorDialog(activity, msg.toString());
            }
        }, false);
    }
}
