/*
 * Binds redeem history entries to rows, showing the amount, the creation date, a status word and a
 * title built from the payout method and the entry's number. Every list entry is cast to
 * RedeemHistoryPojo.DataBean, so the list must hold only that type.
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
import com.belvera.databinding.AdapterRedeemHistoryBinding;
import com.belvera.pojo.RedeemHistoryPojo;

import java.util.List;

public  class RedeemHistoryAdapter extends RecyclerView.Adapter {
    private List<Object> items;
    Context context;

    public RedeemHistoryAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_redeem_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This is always true, because onCreateViewHolder creates only this holder type.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;

            RedeemHistoryPojo.DataBean item = (RedeemHistoryPojo.DataBean)items.get(position);
            // Appending "" turns the amount into a String. Passing the raw int to setText would
            // make it be read as a string resource id.
            viewHolder.binding.coins.setText(item.getAmount()+"");
            viewHolder.binding.time.setText(item.getCreated_date());
              // Status 0 shows "pending" and 1 shows "success"; every other value, such as 2 or
              // -1, shows "fail".
              if(item.getStatus() == 0) {
                  viewHolder.binding.transactionStatus.setText("pending");
              }  else if(item.getStatus() == 1){
                  viewHolder.binding.transactionStatus.setText("success");
              } else {
                  viewHolder.binding.transactionStatus.setText("fail");
              }
              // Method codes 1 to 4 are the "type" values RedeemOfferItemAdapter sends. Any other
              // code leaves the title as the recycled view last had it.
              if(item.getMethod() == 1){
                  // The title puts the method label and the number on separate lines; for example,
                  // method 2 with number N shows "paypal : " with N on the next line.
                  viewHolder.binding.title.setText("paytm : \n"+item.getNumber());
              }else if (item.getMethod() == 2){
                  viewHolder.binding.title.setText("paypal : \n"+item.getNumber());
              }else if (item.getMethod() == 3){
                  viewHolder.binding.title.setText("amazone : \n"+item.getNumber());
              }else if (item.getMethod() == 4){
                  viewHolder.binding.title.setText("google play : \n"+item.getNumber());
              }
            }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds the row layout once when the holder is created, and onBindViewHolder reuses that
     * binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterRedeemHistoryBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
