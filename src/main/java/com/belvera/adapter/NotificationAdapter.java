/*
 * Binds notification rows. Each holder binds its row layout once, and each bind casts the element
 * at that position and shows its text and created date.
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
import com.belvera.databinding.AdapterNotificationBinding;
import com.belvera.pojo.NotificationPojo;

import java.util.List;

/**
 * One row per notification: its text and date. Every element must be a
 * NotificationPojo.DataBean.
 */
public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Not a copy: this is the caller's list, whose size getItemCount reports on each call.
     */
    private List<Object> items;
    Context context;

    public NotificationAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Casting fails with ClassCastException for any other element type.
        NotificationPojo.DataBean item = (NotificationPojo.DataBean) items.get(position);
        viewHolder.binding.txtNotification.setText(item.getNotification());
        viewHolder.binding.createdDate.setText(item.getCreated_date());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterNotificationBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Bound once per holder, so a rebind only sets the two texts.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
