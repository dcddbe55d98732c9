/*
 * Shows top players as adapter_top_players rows, each with a name and a total win. Each row is
 * inflated and bound once in its ViewHolder. onBindViewHolder casts the element at the position
 * before writing both fields. The list is typed as Object, so the element type is checked only
 * when a row is bound.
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
import com.belvera.databinding.AdapterTopPlayersBinding;
import com.belvera.pojo.TopPlayerPojo;

import java.util.List;

/**
 * One row per top player: the name and the amount won. Every element must be a
 * TopPlayerPojo.DataBean.
 */
public class TopPlayerAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference; a change to it needs a notify call before the rows show it.
     */
    private List<Object> items;
    Context context;

    public TopPlayerAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent gives the layout params; false lets the RecyclerView attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_top_players, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An element of another type throws ClassCastException here when its row is first bound,
        // not when the list is handed in.
        TopPlayerPojo.DataBean item = (TopPlayerPojo.DataBean) items.get(position);
        viewHolder.binding.playerName.setText(item.getName());
        viewHolder.binding.amountWon.setText(item.getTotal_win());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is never called.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterTopPlayersBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
