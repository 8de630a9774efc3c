/*
 * Lists ranked rows from a RatingList, optionally preceded by one header row holding an
 * only-friends switch. The header exists only when the constructor flag is set. Each
 * position-based lookup subtracts getHeaderCount before indexing mData. setRatingList stores the
 * list and prize flag, then invalidateData picks an insert, remove or full-refresh notification.
 * Rows and the header report user actions through the optional Callback.
 */
package com.dortaria.engster.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.RatingItem;
import com.dortaria.engster.model.RatingList;
import com.dortaria.engster.view.widget.RatingView;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;
    private RatingList mRatingList;
    private List<RatingItem> mData;
    private boolean mPrizeEnabled;

    private Callback mCallback;
    /**
     * Fixed at construction, since it decides whether position 0 is a header and so shifts every
     * other position.
     */
    private final boolean mOnlyFriendsEnabled;
    private boolean mOnlyFriends;

    public RatingAdapter(boolean onlyFriendsEnabled) {
        setHasStableIds(true);
        mOnlyFriendsEnabled = onlyFriendsEnabled;
    }

    public void setOnlyFriends(boolean onlyFriends) {
        mOnlyFriends = onlyFriends;
        // Rebinds position 0, where the header sits when it is enabled, so the switch shows the
        // new value.
        notifyItemChanged(0);
    }

    public void setRatingList(RatingList ratingList, boolean prizeEnabled) {
        mRatingList = ratingList;
        mPrizeEnabled = prizeEnabled;
        invalidateData();
    }

    @Override
    public int getItemViewType(int position) {
        if (mOnlyFriendsEnabled && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public RatingList getRatingList() {
        return mRatingList;
    }

    private void invalidateData() {
        List<RatingItem> oldData = mData;

        // A list whose getRating returns null is treated the same as no list at all.
        if (mRatingList != null && mRatingList.getRating() != null) {
            mData = mRatingList.getRating();
        } else {
            mData = null;
        }

        // Animate the whole list appearing or disappearing; otherwise just refresh
        if (oldData != null && mData == null) {
            // Ranges start after the header; e.g. with the header on and 10 old rows, positions 1
            // to 10 are removed. Going from one list to another, or from null to null, falls
            // through to a full refresh.
            notifyItemRangeRemoved(getHeaderCount(), oldData.size());
        } else if (oldData == null && mData != null) {
            notifyItemRangeInserted(getHeaderCount(), mData.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public RatingItem getItemAt(int position) {
        // Converts an adapter position to a data index; e.g. with the header enabled, position 1
        // reads mData index 0.
        return mData.get(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.header_rating_only_friends, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.list_item_rating, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind();
        }
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header gets a fixed id of -1, and rows use their rank position as id, so those
            // positions must be unique for stable ids to hold.
            return -1;
        }
        return getItemAt(position).getPosition();
    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount();
    }

    private int getHeaderCount() {
        return mOnlyFriendsEnabled ? 1 : 0;
    }

    public int getDataCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Reuses RecyclerAdapter.ViewHolder, whose constructor runs ButterKnife binding, so
     * mSwitchCompat is set by the time bind runs.
     */
    public class HeaderHolder extends RecyclerAdapter.ViewHolder {
        SwitchCompat mSwitchCompat;

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
            // The listener is removed before setChecked so that restoring the stored state on
            // rebind does not report a filter change to the callback.
            mSwitchCompat.setOnCheckedChangeListener(null);
            mSwitchCompat.setChecked(mOnlyFriends);
            mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mCallback != null) {
                        mCallback.onFilterChanged(isChecked);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerAdapter.ViewHolder implements View.OnClickListener {
        RatingView mRatingView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {
            RatingItem itemAt = getItemAt(position);
            // Ranks 1 to 3 count as top three; e.g. rank 3 is in and rank 4 is out.
            boolean inTop3 = itemAt.getPosition() <= 3;
            // mRatingList is non-null whenever rows exist, because invalidateData fills mData only
            // from it.
            boolean isMyRating = itemAt.getPosition() == mRatingList.getMyPosition();

            mRatingView.setRating(itemAt, mPrizeEnabled, isMyRating);
            mRatingView.setInTop3(inTop3);

            // Only the user's own row is clickable; passing null clears a listener left over from
            // a recycled holder.
            mRatingView.setOnClickListener(isMyRating ? this : null);

            mRatingView.setOnPointIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onPointIconClick(v);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                mCallback.onMyRatingClick(v);
            }
        }
    }

    public interface Callback {
        void onMyRatingClick(View view);

        void onFilterChanged(boolean onlyFriends);

        void onPointIconClick(View view);
    }
}
