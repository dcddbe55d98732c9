/*
 * Turns a list of player results into rows of the adapter_resultlist layout. onCreateViewHolder
 * inflates a row and binds it once inside the ViewHolder. onBindViewHolder then writes the player
 * at that position into the binding, overwriting whatever a recycled row showed before. The list
 * is stored by reference, not copied, so a caller that changes it must call a notify method
 * itself.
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
import com.belvera.databinding.AdapterResultlistBinding;
import com.belvera.pojo.MatchResultPojo;

import java.util.List;

/**
 * The full result of a match, one row per player: in-game name, kills and coins won.
 */
public class ResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its size is the row count, and position indexes straight into it.
     */
    private List<MatchResultPojo.PlayerBean> items;
    Context context;

    public ResultListAdapter(List<MatchResultPojo.PlayerBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params; false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_resultlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        MatchResultPojo.PlayerBean player = items.get(position);
        viewHolder.binding.playerName.setText(player.getPubg_name());
        viewHolder.binding.totalKill.setText(player.getTotal_kill());
        // The amount is followed by " Coin", so 50 is shown as "50 Coin".
        viewHolder.binding.amountWon.setText(player.getAmount_won() + " Coin");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterResultlistBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is made once per row view and reused on every later bind.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
