/*
 * Shows video lessons grouped under expandable themes. Each theme row marks whether all its
 * lessons reached their goal. Each lesson row shows its best-result progress, a 1-based number, a
 * thumbnail and a lock state derived from the current user. The base class supplies grouping,
 * positions and expand flags. The injected UserManager is read on every lesson bind, so a change
 * in premium or trial status appears when rows are next bound. Item and unlock clicks go to
 * optional listeners that may be set or replaced at any time.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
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
import com.dortaria.engster.model.User;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.model.VideoLessonTheme;
import com.dortaria.engster.utils.ExerciseUtils;
import com.dortaria.engster.utils.ViewUtils;
import com.dortaria.engster.view.utils.OnUnlockClickListener;
import com.dortaria.engster.view.widget.ArcProgressView;
import com.dortaria.engster.view.widget.BezelImageView;
import com.dortaria.engster.view.widget.ExpandableIndicator;
import com.dortaria.engster.view.widget.TintDrawableTextView;

import java.util.List;

import javax.inject.Inject;

public class VideoLessonsAdapter extends AbsExpandableAdapter<VideoLessonTheme, VideoLesson, VideoLessonsAdapter.ThemeViewHolder, VideoLessonsAdapter.LessonViewHolder> {

    private OnItemClickListener<VideoLesson> mOnItemClickListener;

    private UserManager mUserManager;

    @Inject
    public VideoLessonsAdapter(UserManager userManager){
        super();
        mUserManager = userManager;
    }

    private OnUnlockClickListener mOnUnlockClickListener;

    public void setOnItemClickListener(OnItemClickListener<VideoLesson> onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener){
        mOnUnlockClickListener = onUnlockClickListener;
    }

    @Override
    public ThemeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_lesson_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public LessonViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_lesson, parent, false);
        return new LessonViewHolder(view);
    }

    public class ThemeViewHolder extends AbsExpandableAdapter.AbsViewHolder<VideoLessonTheme> {

        @BindView(R.id.theme_title) TintDrawableTextView mTitle;
        @BindView(R.id.theme_subtitle) TextView mSubtitle;
        @BindView(R.id.exp_indicator) ExpandableIndicator mIndicator;

        @BindColor(R.color.colorGoal) int mGoalColor;

        public ThemeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(VideoLessonTheme item) {
            mTitle.setText(item.getTitle());
            // A tint of 0 is passed when not every lesson in the group reached its goal.
            mTitle.setCompoundDrawableTint(isGroupRichGoal()? mGoalColor : 0);
            mSubtitle.setText(item.getDescription());

            // 0x80000000: state updated, 8: expanded state changed, 4: expanded
            int flags = getExpandStateFlags();
            // Indicator state is only touched when the updated bit is set. For example, flags
            // 0x80000004 show the group expanded without animation, and 0x8000000C animate to
            // expanded. With the high bit clear, the indicator keeps its current state.
            if ((flags & 0x80000000) != 0) {
                boolean animate = (flags & 8) != 0;
                boolean isExpanded = (flags & 4) != 0;
                mIndicator.setExpandedState(isExpanded, animate);
            }
        }

        private boolean isGroupRichGoal() {
            // This looks up the group's lesson list through the base adapter's data by group
            // position, not through the bound item.
            List<VideoLesson> children = getData().getEntry(getGroupPosition()).getValue();
            return (ExerciseUtils.allRichGoal(children));
        }
    }

    public class LessonViewHolder extends AbsExpandableAdapter.AbsViewHolder<VideoLesson> {

        @BindView(R.id.lesson_id) TextView mLessonTitle;
        @BindView(R.id.lesson_title) TextView mLessonSubtitle;
        @BindView(R.id.lesson_progress_view) ArcProgressView mLessonProgress;
        @BindView(R.id.lesson_video_thumb) BezelImageView mLessonThumb;

        @BindView(R.id.open_btn) View mOpenButton;
        @BindView(R.id.play_icon) ImageView mPlayIcon;

        @BindDimen(R.dimen.lesson_list_thumb_width) int mThumbWidth;
        @BindDimen(R.dimen.lesson_list_thumb_height) int mThumbHeight;

        public LessonViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(VideoLesson lesson) {
            ViewUtils.setProgressText(mLessonProgress, lesson.getBestResult());
            mLessonProgress.setProgress(lesson.getBestResult());
            // The goal mark is fixed at 85 for every lesson.
            mLessonProgress.setGoal(85);

            // The child position is 0-based, so the first lesson in a group shows lesson number 1.
            mLessonTitle.setText(itemView.getContext().getString(R.string.lesson_number, getChildPosition() + 1));
            mLessonSubtitle.setText(lesson.getTitle());

            // A new listener is set on every bind so a recycled row reports the lesson it now
            // shows. It reads mOnItemClickListener at click time, so a listener set later still
            // takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(lesson);
                    }
                }
            });

            if (!TextUtils.isEmpty(lesson.getPreviewImage())) {
                Picasso.with(itemView.getContext()).load(lesson.getPreviewImage())
                    .resize(mThumbWidth, mThumbHeight)
                    .centerCrop()
                    .into(mLessonThumb);
            } else {
                // With no preview, any pending load for this view is cancelled so an image from
                // the row's previous lesson cannot arrive late, and the image is cleared.
                Picasso.with(itemView.getContext()).cancelRequest(mLessonThumb);
                mLessonThumb.setImageDrawable(null);
            }

            User user = mUserManager.getUser();
            // A null user counts as neither premium nor in trial.
            boolean premium = user != null && user.getProfile().isPremium();
            boolean trial = user != null && user.isTrialPeriod();
            // isUnlocked is true only for a premium lesson when the user is neither premium nor in
            // trial; a null user with a premium lesson gives true. Every state below keys off this
            // value.
            boolean isUnlocked = lesson.isPremium() && !premium && !trial;

            // When isUnlocked is true the row is disabled, so the whole-row click does not fire;
            // the open button shown below is the only action.
            itemView.setEnabled(!isUnlocked);
            mLessonProgress.setVisibility(isUnlocked ? View.GONE : View.VISIBLE );
            mOpenButton.setVisibility(isUnlocked ? View.VISIBLE : View.GONE);
            mLessonThumb.setDesaturate(isUnlocked);
            mLessonThumb.setAlpha(isUnlocked ? 0.5f : 1f);
            mLessonTitle.setAlpha(isUnlocked ? 0.5f : 1f);
            mLessonSubtitle.setAlpha(isUnlocked ? 0.5f : 1f);
            mPlayIcon.setImageResource(isUnlocked ? R.drawable.ic_locked : R.drawable.ic_play_video_list);
        }

        @OnClick(R.id.open_btn)
        public void onOpenClick(View view){
            if (mOnUnlockClickListener != null){
                mOnUnlockClickListener.onUnlockClick();
            }
        }
    }
}
