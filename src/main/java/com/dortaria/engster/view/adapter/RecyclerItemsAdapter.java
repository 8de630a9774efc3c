package com.dortaria.engster.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * List of heterogeneous rows. Each item builds its own holder; items of one type must build the
 * same kind of holder, because a holder is made from the first item of that type.
 */
public class RecyclerItemsAdapter extends RecyclerView.Adapter<RecyclerItemsAdapter.AbsViewHolder> {

    private List<IListItem> mItems = new ArrayList<>();

    public void setData(List<IListItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (IListItem item : mItems) {
            if (item.getType() == viewType) {
                return item.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
            }
        }
        throw new IllegalStateException("No item of type " + viewType);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface IListItem {
        AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

        int getType();
    }

    public static class AbsViewHolder extends RecyclerView.ViewHolder {

        public AbsViewHolder(View itemView) {
            super(itemView);
            // Subclasses only declare their views; their $$ViewBinder runs here.
            ButterKnife.bind(this, itemView);
        }

        public void bind(IListItem item) {
        }
    }
}
