/*
 * Feeds the category list to a RecyclerView, one row per category, each showing the category name
 * in the app's typeface. A tap on a row reports its adapter position back to the owning
 * JokeCategory through statusItemClick. That activity, not the adapter, must turn the position
 * into a category.
 */
package com.jp.hindijokes.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jp.hindijokes.JokeCategory;
import com.jp.hindijokes.R;
import com.jp.hindijokes.Utility;

import java.util.ArrayList;

public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.ViewHolder> {

    JokeCategory activity;
    ArrayList<CatagoryList> categorylist;

    public CategoryItemAdapter(JokeCategory activity, ArrayList<CatagoryList> categorylist) {
        this.activity = activity;
        this.categorylist = categorylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing true
        // would attach it twice.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtCategory.setText(categorylist.get(position).getCategory());
    }

    @Override
    public int getItemCount() {
        return categorylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            Utility.setTypeface(activity, txtCategory);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it is current. It is NO_POSITION (-1) while a layout change is pending.
                    activity.statusItemClick(getAdapterPosition());
                }
            });
        }
    }
}
