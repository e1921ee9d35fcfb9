/*
 * Binds a list of strings to rows that are each a single TextView, and turns a tap on a row into a
 * start of EnglishDetailActivity. The adapter keeps a reference to the caller's list, not a copy,
 * so getItemCount and every bind read whatever that list holds at that moment. The owner must call
 * a notify method after it changes the list.
 */
package com.tortavo.Qanoon_e_Shariat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.ui.EnglishDetailActivity;

import java.util.ArrayList;

/**
 * One row per index entry. A tapped row opens EnglishDetailActivity with its text as "NAME".
 */
public class EnglishIndexAdapter extends RecyclerView.Adapter<EnglishIndexAdapter.ViewHolder> {
    private final Context context;
    /**
     * The very list the activity filters in place, so notifyDataSetChanged shows the result.
     */
    private final ArrayList<String> nameList;

    /**
     * The rows show nameList alone; idList is not read.
     */
    public EnglishIndexAdapter(Context context, ArrayList<String> nameList, ArrayList<String> idList) {
        this.context = context;
        this.nameList = nameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so that the layout's own layout params take effect.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_english_index, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.txtName.setText(nameList.get(position));
        // A new listener is set on every bind, so a recycled holder never keeps the action of the
        // row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read through the holder when the tap happens, not captured at
                // bind time, so a row that has moved since binding still opens its current entry.
                context.startActivity(new Intent(context, EnglishDetailActivity.class)
                        .putExtra("NAME", nameList.get(holder.getBindingAdapterPosition())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of row_english_index must be a TextView, because the whole row view is cast
            // to one here.
            txtName = (TextView) itemView;
        }
    }
}
