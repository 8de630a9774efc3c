/*
 * Shows one leaderboard row: the position, user name and points, an icon whose image depends on
 * rank and payment state, and a marker for the user's own row. The constructors inflate the row
 * layout into this horizontal LinearLayout and bind the child views, so setRating and setInTop3
 * can be called right after construction. Clicks on the icon are forwarded to a listener that is
 * set separately.
 */
package com.dortaria.engster.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.model.RatingItem;
import com.dortaria.engster.utils.Typefaces;

public class RatingView extends LinearLayout {
    @BindView(R.id.rating_position) TextView mRatingPositionView;
    @BindView(R.id.rating_user) TextView mRatingUserView;
    @BindView(R.id.rating_points) TextView mRatingPointsView;
    @BindView(R.id.ic_point) ImageView mPointIconView;
    @BindView(R.id.rating_me) View mRatingMe;

    /**
     * Read at click time, so it may be set before or after setRating.
     */
    private OnClickListener mOnPointIconClickListener;

    public RatingView(Context context) {
        super(context);
        init();
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.layout_rating_view, this);
        ButterKnife.bind(this);
    }

    public void setOnPointIconClickListener(OnClickListener onPointIconClickListener) {
        mOnPointIconClickListener = onPointIconClickListener;
    }

    /**
     * With showPrize, first place gets the first-place prize icon and places 2 to 10 get the plain
     * prize icon, while a paid own row in the top ten gets the cant-pay icon. Other rows lose both
     * the icon and its click handling. Without showPrize, every row shows the point-list icon and
     * is not clickable.
     */
    public void setRating(RatingItem item, boolean showPrize, boolean myRating) {
        mRatingPositionView.setText(String.valueOf(item.getPosition()));
        mRatingUserView.setText(item.getUser());
        mRatingPointsView.setText(String.valueOf(item.getPoints()));

        // Payment counts only for the user's own row; for example, another user's row at position
        // 1 with a nonzero pay status still gets the first-place icon.
        boolean isPayed = myRating && item.getPayStatus() != 0;
        boolean isFirst = item.getPosition() == 1;
        // Positions of 0 or below count as outside the top ten.
        boolean inFirstTen = item.getPosition() > 0 && item.getPosition() <= 10;

        if (showPrize) {
            mPointIconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPointIconClickListener != null) {
                        mOnPointIconClickListener.onClick(v);
                    }
                }
            });
            if (!isPayed && isFirst) {
                mPointIconView.setImageResource(R.drawable.ic_rating_prize_first);
            } else if (!isPayed && inFirstTen) {
                mPointIconView.setImageResource(R.drawable.ic_rating_prize);
            } else if (inFirstTen) {
                mPointIconView.setImageResource(R.drawable.ic_rating_prize_cant_pay);
            } else {
                mPointIconView.setImageDrawable(null);
                mPointIconView.setOnClickListener(null);
            }
        } else {
            mPointIconView.setOnClickListener(null);
            mPointIconView.setImageResource(R.drawable.ic_rating_point_list);
        }

        mRatingMe.setVisibility(myRating ? View.VISIBLE : View.GONE);
    }

    /**
     * The same typeface choice is applied to the position, name and points texts.
     */
    public void setInTop3(boolean inTop3) {

        mRatingPositionView.setTypeface(Typefaces.getTypeface(getContext(),inTop3 ? R.string.font_highlight_rating : R.string.font_regular));
        mRatingUserView.setTypeface(Typefaces.getTypeface(getContext(),inTop3 ? R.string.font_highlight_rating : R.string.font_regular));
        mRatingPointsView.setTypeface(Typefaces.getTypeface(getContext(),inTop3 ? R.string.font_highlight_rating : R.string.font_regular));
    }
}
