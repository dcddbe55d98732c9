/*
 * Lists join tasks, each with a title and icon, and marks a task done once the app package it
 * names is installed. The constructor copies each task's type into taskTypes and resets a
 * StoreUserData flag keyed by that type to false. Binding reads the flag and, while it is unset,
 * checks the package and stores the result. Tapping a card reports the position and task type to
 * the ItemViewClickListener.
 */
package com.belvera.adapter;

import add.Native.com.admodule.models.JoinTask;

import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvera.R;
import com.belvera.databinding.AdapterJoinTaskBinding;
import com.belvera.helper.ItemViewClickListener;
import com.belvera.helper.StoreUserData;

import java.util.List;

public class JoinTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<JoinTask.DataBean> data;
    ItemViewClickListener itemClickListener;
    StoreUserData userData;

    String [] taskTypes;

    public JoinTaskAdapter(Context context, List<JoinTask.DataBean> data, ItemViewClickListener itemViewClickListener) {
        this.context = context;
        this.data = data;
        itemClickListener = itemViewClickListener;
        userData=new StoreUserData(context);

        // taskTypes mirrors data by index and is sized once here, so the list must not grow after
        // construction.
        taskTypes=new String[data.size()];

        for (int i=0;i<data.size();i++) {
            taskTypes[i]= data.get(i).getType();
            // The flag is keyed by the type string, so tasks sharing a type share one flag, and
            // each new adapter starts them all as not done.
            userData.setBoolean(data.get(i).getType(),false);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new JoinTaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_join_task,parent,false));
    }

    private boolean isPackageInstalled(String packagename) {

        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leads
            // to the false return below.
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof JoinTaskHolder)
        {
            ((JoinTaskHolder) holder).binding.txtTitle.setText(data.get(position).getTitle());
            // The app icon is shown while loading and when the task icon fails to load.
            Glide.with(context)
                    .load(data.get(position).getIcon())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(((JoinTaskHolder) holder).binding.iconWhatsapp);

            // taskTypes[position] was copied from this same entry, so the type check holds while
            // data is unchanged; a flag already true shows the task as done without checking the
            // package again.
            if (data.get(position).getType().equals(taskTypes[position]) && userData.getBoolean(taskTypes[position])){
                ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.GONE);
                ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.VISIBLE);
            }
            else if (data.get(position).getType().equals(taskTypes[position]) && userData.getBoolean(taskTypes[position])){
                ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.GONE);
                ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.VISIBLE);
            }
            else if (data.get(position).getType().equals(taskTypes[position]) && userData.getBoolean(taskTypes[position])){
                ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.GONE);
                ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.VISIBLE);
            }

            else if (data.get(position).getType().equals(taskTypes[position])) {
                // Reached while the flag is false: the install check's result is stored, so after
                // an install later binds take the first branch, and a task stays done until a new
                // adapter resets its flag.
                if (isPackageInstalled(data.get(position).getPackageX())){

                    ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.GONE);
                    userData.setBoolean(taskTypes[position],true);
                    ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.VISIBLE);

                }else {

                    userData.setBoolean(taskTypes[position],false);
                    ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.VISIBLE);
                    ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.GONE);
                }
            }
            else if (data.get(position).getType().equals(taskTypes[position]) && userData.getBoolean(taskTypes[position])){

                ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.GONE);
                ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.VISIBLE);
            }
            else {
                ((JoinTaskHolder) holder).binding.checkTask.setVisibility(View.VISIBLE);
                ((JoinTaskHolder) holder).binding.taskDone.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class JoinTaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        AdapterJoinTaskBinding binding;

        public JoinTaskHolder(View view) {
            super(view);

            binding = DataBindingUtil.bind(view);

            binding.cardViewJoinTask.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId()==R.id.cardViewJoinTask) {
                // Passes the type recorded at construction for the tapped position.
                itemClickListener.onItemClick(getAdapterPosition(),taskTypes[getAdapterPosition()]);
            }


        }
    }
}
