/*
 * Inflates the money tab, gives its list a linear layout manager and hands it to
 * TransactionCoinFragment.loadTransactions with the money request id, so both tabs share one
 * request, parse and error path.
 */
package com.belvera.fragment;

import static add.Native.com.admodule.Constants.TAG_TRANSACTION_RS;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;
import com.belvera.databinding.FragmentTransactionRsBinding;

/**
 * Money transactions of the wallet (request 10011), loaded each time the wallet shows this tab.
 */
public class TransactionRsFragment extends Fragment {
    FragmentTransactionRsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_rs, container, false);
        binding.rvTransactionRs.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the request id differs from the coin tab; the reply is parsed as the same
        // TransactionPojo.
        TransactionCoinFragment.loadTransactions(getActivity(), TAG_TRANSACTION_RS, binding.rvTransactionRs);
        return binding.getRoot();
    }
}
