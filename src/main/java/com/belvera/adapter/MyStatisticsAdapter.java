/*
 * Binds the user's match history rows. Each holder binds its row layout once, and each bind casts
 * the element at that position and writes the match, paid and won values.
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
import com.belvera.databinding.AdapterMyStatisticsBinding;
import com.belvera.pojo.MyStatisticsPojo;

import java.util.List;

/**
 * One row per match the user played: the match, what was paid and what was won. Every element
 * must be a MyStatisticsPojo.DataBean.
 */
public class MyStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself; rows reflect later changes to it only after a new adapter or a
     * notify call.
     */
    private List<Object> items;
    Context context;

    public MyStatisticsAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies the layout params, and attach is false because the RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An element of any other type throws ClassCastException here.
        MyStatisticsPojo.DataBean item = (MyStatisticsPojo.DataBean) items.get(position);
        // Name and time share one view on two lines, e.g. "Solo" and "18:00" become "Solo\n18:00".
        viewHolder.binding.matchInfo.setText(item.getName() + "\n" + item.getMatch_time());
        viewHolder.binding.totalPaid.setText(item.getTotal_paid());
        viewHolder.binding.totalWon.setText(item.getTotal_win());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterMyStatisticsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is made once per holder and reused on every rebind.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
