/*
 * Base adapter that keeps a generic item list and turns row taps into item callbacks. Its
 * onBindViewHolder gives a holder that reports isClickable a tap listener. On a tap, that listener
 * looks up the item at the holder's current adapter position and passes it to the
 * OnItemClickListener.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    protected OnItemClickListener<T> mOnItemClickListener;
    private List<T> mData;

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addItem(T data) {
        if (mData == null) {
            // Adding to a null list first creates one, and only the new last row is announced;
            // e.g. a third item triggers an insert at index 2.
            mData = new ArrayList<>();
        }
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public T getItemAt(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (holder.isClickable()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so moves since binding are
                    // respected and a tap on a row being removed is ignored.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected void onItemClick(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(getItemAt(position));
        }
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public boolean isClickable() {
            // Taps stay off unless a subclass overrides this.
            return false;
        }
    }
}
