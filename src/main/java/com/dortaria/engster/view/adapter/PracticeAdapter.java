/*
 * Builds an expandable list of practices grouped under themes, where each PracticeTheme is a group
 * row and each Practice a child row. The two on-create methods inflate the rows, and each holder's
 * bind fills them. A theme row tints its title from the group's goal state and updates its expand
 * arrow from the expand state flags. A practice row shows progress, title, description and avatar,
 * and it is locked when the practice is premium and the UserManager user is neither premium nor on
 * trial. Taps go out through the two listeners the caller sets, and either may be left null.
 */
package com.dortaria.engster.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.model.User;
import com.dortaria.engster.utils.ExerciseUtils;
import com.dortaria.engster.utils.ViewUtils;
import com.dortaria.engster.view.utils.OnUnlockClickListener;
import com.dortaria.engster.view.widget.ArcProgressView;
import com.dortaria.engster.view.widget.BezelImageView;
import com.dortaria.engster.view.widget.ExpandableIndicator;
import com.dortaria.engster.view.widget.TintDrawableTextView;

import java.util.List;

import javax.inject.Inject;

public class PracticeAdapter extends AbsExpandableAdapter<PracticeTheme, Practice, PracticeAdapter.ThemeViewHolder, PracticeAdapter.PracticeViewHolder> {
    /**
     * Both listeners are read and null-checked at click time, so setting one after rows are bound
     * still affects those rows.
     */
    private OnItemClickListener<Practice> mOnItemClickListener;
    private OnUnlockClickListener mOnUnlockClickListener;

    private UserManager mUserManager;

    /**
     * Dagger supplies the UserManager, which each practice bind reads to decide whether the row is
     * locked.
     */
    @Inject
    public PracticeAdapter(UserManager userManager) {
        mUserManager = userManager;
    }

    public void setOnItemClickListener(OnItemClickListener<Practice> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener) {
        mOnUnlockClickListener = onUnlockClickListener;
    }

    @Override
    public ThemeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ThemeViewHolder(inflater.inflate(R.layout.list_item_practice_theme, parent, false));
    }

    @Override
    public PracticeViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PracticeViewHolder(inflater.inflate(R.layout.list_item_practice, parent, false));
    }

    public class ThemeViewHolder extends AbsViewHolder<PracticeTheme> {
        @BindView(R.id.theme_title) TintDrawableTextView mTitle;
        @BindView(R.id.exp_indicator) ExpandableIndicator mIndicator;
        @BindColor(R.color.colorGoal) int mGoalColor;

        public ThemeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(PracticeTheme theme) {
            mTitle.setText(theme.getTitle());
            // Uses the goal color when ExerciseUtils.allRichGoal holds for the group's practices,
            // otherwise 0.
            mTitle.setCompoundDrawableTint(isGroupRichGoal() ? mGoalColor : 0);
            int flags = getExpandStateFlags();
            // Indicator is refreshed only when the expand state flags were updated
            if ((flags & 0x80000000) != 0) {
                // For example, flags 0x8000000C set both bit 8 and bit 4, so the indicator moves
                // to expanded with animation. If the top bit is clear, the indicator keeps its
                // previous state.
                boolean animate = (flags & 8) != 0;
                boolean expanded = (flags & 4) != 0;
                mIndicator.setExpandedState(expanded, animate);
            }
        }

        private boolean isGroupRichGoal() {
            // Finds this holder's group in getData by getGroupPosition and passes that entry's
            // value as an unchecked raw List.
            return ExerciseUtils.allRichGoal((List) getData().getEntry(getGroupPosition()).getValue());
        }
    }

    public class PracticeViewHolder extends AbsViewHolder<Practice> {
        @BindView(R.id.practice_title) TextView mPracticeTitle;
        @BindView(R.id.practice_subtitle) TextView mPracticeSubtitle;
        @BindView(R.id.practice_avatar_view) BezelImageView mPracticeThumb;
        @BindView(R.id.practice_progress_view) ArcProgressView mPracticeProgressView;
        @BindView(R.id.lock_icon) ImageView mLockIcon;
        @BindView(R.id.open_btn) View mOpenButton;

        @BindDimen(R.dimen.practice_avatar_size) int mImageSize;


        public PracticeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Practice practice) {
            // The text and the arc both come from getBestResult, and the goal mark is set to 85
            // for every practice.
            ViewUtils.setProgressText(mPracticeProgressView, practice.getBestResult());
            mPracticeProgressView.setProgress(practice.getBestResult());
            mPracticeProgressView.setGoal(85);
            mPracticeTitle.setText(practice.getTitle());
            mPracticeSubtitle.setText(practice.getDescription());
            // A new listener is set on each bind so a recycled row reports the Practice it shows
            // now; locked rows are disabled further down.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(practice);
                    }
                }
            });

            // An empty or null local image path shows the placeholder. Otherwise Picasso loads the
            // image as an mImageSize square, center-cropped, with the placeholder shown while
            // loading and on error.
            if (TextUtils.isEmpty(practice.getCompanionImageLocal())) {
                mPracticeThumb.setImageResource(R.drawable.placeholder_avatar);
            } else {
                Picasso.with(itemView.getContext())
                        .load(practice.getCompanionImageLocal())
                        .placeholder(R.drawable.placeholder_avatar)
                        .error(R.drawable.placeholder_avatar)
                        .centerCrop()
                        .resize(mImageSize, mImageSize)
                        .into(mPracticeThumb);

            }

            // A null user counts as neither premium nor on trial. For example, a premium practice
            // with no user gives premium false and trial false, so lock is true; a non-premium
            // practice is never locked.
            User user = mUserManager.getUser();
            boolean premium = user != null && user.getProfile().isPremium();
            boolean trial = user != null && user.isTrialPeriod();

            boolean lock = practice.isPremium() && !premium && !trial;

            // Every visual property is set in both branches so a recycled row fully resets. A
            // locked row hides progress, shows the open button and lock icon, and dims its
            // thumbnail, title and subtitle to half alpha.
            itemView.setEnabled(!lock);
            mPracticeProgressView.setVisibility(lock ? View.GONE : View.VISIBLE);
            mOpenButton.setVisibility(lock ? View.VISIBLE : View.GONE);
            mLockIcon.setVisibility(lock ? View.VISIBLE : View.GONE);

            mPracticeThumb.setDesaturate(lock);
            mPracticeThumb.setAlpha(lock ? 0.5f : 1f);
            mPracticeTitle.setAlpha(lock ? 0.5f : 1f);
            mPracticeSubtitle.setAlpha(lock ? 0.5f : 1f);
        }

        @OnClick(R.id.open_btn)
        public void onOpenClick(View view) {
            // The open button is visible only on locked rows, so this click asks the caller to
            // offer an unlock.
            if (mOnUnlockClickListener != null) {
                mOnUnlockClickListener.onUnlockClick();
            }
        }
    }
}
