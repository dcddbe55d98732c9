/*
 * Lists wallet transactions as adapter_transaction_coin rows with a title, a creation date and an
 * amount. onCreateViewHolder inflates a row and binds its views once. onBindViewHolder then fills
 * that binding from the transaction at the position each time the row is used or reused. The
 * caller's list is kept by reference, so updates to it need a notify call.
 */
package com.belvera.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;
import com.belvera.databinding.AdapterTransactionCoinBinding;
import com.belvera.pojo.TransactionPojo;

import java.util.List;

/**
 * One row per wallet transaction, for both the coin and the money list.
 */
public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Row count and positions both come from this list.
     */
    private List<TransactionPojo.DataBean> items;
    Context context;

    public TransactionAdapter(List<TransactionPojo.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false keeps the inflater from attaching the row; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_transaction_coin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // All three fields are set on every bind, so no text from a recycled row stays behind.
        TransactionPojo.DataBean item = items.get(position);
        viewHolder.binding.title.setText(item.getTitle());
        viewHolder.binding.time.setText(item.getCreated_date());
        // The amount is shown exactly as stored, with no unit added.
        viewHolder.binding.coins.setText(item.getAmount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterTransactionCoinBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding once here spares a view lookup on every bind.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
