/*
 * Lists achievements in a RecyclerView with one row layout for every item and dims those not yet
 * earned. The manager comes in through the injected constructor and is checked for each row at
 * bind time, so a row shows the manager's state when it was last bound.
 */
package com.dortaria.engster.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.model.Achievement;

import java.util.List;

import javax.inject.Inject;

public class AchievementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;

    /**
     * Null until setData; getDataCount reports 0 in that case.
     */
    private List<Achievement> mData;
    private AchievementsManager mAchievementsManager;

    @Inject
    public AchievementsAdapter(AchievementsManager achievementsManager){
        mAchievementsManager = achievementsManager;
    }

    public void setData(List<Achievement> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.list_item_achieve, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder builds only this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.achieve_icon)  ImageView mAchieveIcon;
        @BindView(R.id.achieve_label) TextView mAchieveLabel;
        @BindView(R.id.achieve_title) TextView mAchieveTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            Achievement achievement = mData.get(position);
            mAchieveIcon.setImageResource(Achievement.icon(achievement));
            mAchieveLabel.setText(Achievement.label(achievement));
            mAchieveTitle.setText(Achievement.title(achievement));

            // Both branches set all three alphas because holders are recycled; without the reset,
            // a row for an earned achievement could keep the faded look of an earlier one.
            if(mAchievementsManager.hasAchievement(achievement)) {
                mAchieveTitle.setAlpha(1.f);
                mAchieveLabel.setAlpha(1.f);
                mAchieveIcon.setAlpha(1.f);
            }else {
                // Rows not yet earned fade the title to 0.4 and the label and icon to 0.2.
                mAchieveTitle.setAlpha(0.4f);
                mAchieveLabel.setAlpha(0.2f);
                mAchieveIcon.setAlpha(0.2f);
            }
        }
    }
}
