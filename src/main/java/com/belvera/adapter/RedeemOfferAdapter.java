/*
 * Shows one row per redeem offer group, with the group's type label and a nested vertical list of
 * its offers rendered by RedeemOfferItemAdapter. A new child adapter and LinearLayoutManager are
 * created on every bind, so a recycled row's inner list is rebuilt from the current group's data.
 */
package com.belvera.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;
import com.belvera.databinding.AdapterRedeemOfferBinding;
import com.belvera.helper.CustomLoader;
import com.belvera.pojo.RedeemOfferPojo;

import java.util.List;

public class RedeemOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Object> items;
    CustomLoader loader;
    Context context;
    /**
     * Holds only the child adapter from the most recent bind; each bind overwrites it, whichever
     * row it belongs to.
     */
    RedeemOfferItemAdapter offerAdapter;

    public RedeemOfferAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        loader = new CustomLoader((Activity) context, false);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_redeem_offer, parent, false);
        return new RedeemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RedeemViewHolder) {
            RedeemViewHolder viewHolder = (RedeemViewHolder) holder;

            // Entries must be RedeemOfferPojo.DataBeanX; getData supplies the offer list passed to
            // the child adapter.
            RedeemOfferPojo.DataBeanX item = (RedeemOfferPojo.DataBeanX) items.get(position);
            viewHolder.binding.offerType.setText(item.getType());

            offerAdapter = new RedeemOfferItemAdapter(item.getData(), context);

            viewHolder.binding.recOffer.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.binding.recOffer.setAdapter(offerAdapter);



        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RedeemViewHolder extends RecyclerView.ViewHolder {

        AdapterRedeemOfferBinding binding;

        public RedeemViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }
}
