/*
 * Shows pages as a stack of cards: the front card can be dragged vertically and swiped off upward
 * or downward, while the transformer shifts, shrinks and fades the cards behind it. Paging loops
 * when a StackAdapterWrapper holds two or more items: the wrapper reports Integer.MAX_VALUE pages
 * mapped back by modulo, setCurrentItem starts far from zero, and getCurrentItem and wrapped page
 * listeners report real indices. A finished swipe hides the card, moves to the next raw page and
 * calls onSwiped, then onRemoveItem after a delay; touches are refused while that removal is
 * pending.
 */
package com.dortaria.engster.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class StackViewPager extends ViewPager {

    /**
     * Number of cards drawn in the stack, front card included; it also sets the offscreen page
     * limit so the cards behind stay attached.
     */
    private static final int VISIBLE_COUNT = 3;
    /**
     * Each step back in the stack shrinks a card by 0.1: position 1 draws at 0.9, position 2 at
     * 0.8.
     */
    private static final float PAGE_SCALE = 0.9f;
    /**
     * Elevation and vertical offset in dp; init converts them to pixels.
     */
    private static final int CARD_ELEVATION = 6;
    private static final int PAGE_OFFSET = 7;

    /**
     * Fling thresholds in dp and dp per second, converted to pixels by screen density in init;
     * density 2 gives 50 px and 800 px/s.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25; // dips
    private static final int MIN_FLING_VELOCITY = 400; // dips

    private static final int OFFSCREEN_PAGE_LIMIT = VISIBLE_COUNT;
    /**
     * Full swipe animation time in ms; a drag already part of the way shortens it.
     */
    private static final int SWIPE_DURATION = 250;
    /**
     * Delay in ms between onSwiped and onRemoveItem, after which touches are accepted again.
     */
    private static final int PAGE_SCROLL_DURATION = 200;

    /**
     * Raw pager position of the card being swiped away, or -1 when no removal is running; while
     * set, touches are refused and the stack counts one card fewer.
     */
    private int mRemovingPosition = -1;
    /**
     * DIRECTION_TOP or DIRECTION_DOWN for the running removal, -1 otherwise.
     */
    private int mRemovingDirection = -1;

    public static final int DIRECTION_IDLE = 0;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_DOWN = 2;

    private int mFlingDistance;
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private int mCardElevation;
    private int mPageOffset;
    private VelocityTracker mVelocityTracker;

    private OnSwipedListener mOnSwipedListener;

    private int mTouchSlop;
    private float mInitialMotionX;
    private float mInitialMotionY;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * True from the moment a vertical drag passes the touch slop until the finger is lifted.
     */
    private boolean mDragging;

    /**
     * Mirrors the base pager's scroll state so a vertical drag can only start while no horizontal
     * scroll is under way.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    /**
     * Wrappers of added listeners, kept so removeOnPageChangeListener can find the wrapper for a
     * caller's listener.
     */
    private final List<OnPageChangeListenerWrapper> mPageChangeWrappers = new ArrayList<>();


    public StackViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public StackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        setPageTransformer(true, new StackPageTransformer());

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        final float density = context.getResources().getDisplayMetrics().density;

        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = (int) (MIN_FLING_VELOCITY * density);
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mFlingDistance = (int) (MIN_DISTANCE_FOR_FLING * density);
        mPageOffset = (int) (PAGE_OFFSET * density);
        mCardElevation = (int) (CARD_ELEVATION * density);

        // This listener is itself wrapped by the overridden addOnPageChangeListener; it only
        // records the scroll state.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Resets to the first item, which setCurrentItem maps into the looped range.
        setCurrentItem(0, false);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Callers' listeners receive real indices instead of raw looped positions.
        OnPageChangeListenerWrapper wrapper = new OnPageChangeListenerWrapper(listener);
        mPageChangeWrappers.add(wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        for (int i = 0; i < mPageChangeWrappers.size(); i++) {
            OnPageChangeListenerWrapper wrapper = mPageChangeWrappers.get(i);
            if (wrapper.mOnPageChangeListener == listener) {
                mPageChangeWrappers.remove(i);
                super.removeOnPageChangeListener(wrapper);
                return;
            }
        }
        // A listener with no matching wrapper is passed to the base class unchanged.
        super.removeOnPageChangeListener(listener);
    }

    public void setOnSwipedListener(OnSwipedListener listener) {
        mOnSwipedListener = listener;
    }

    public StackAdapterWrapper getAdapterWrapper() {
        // Null when the adapter is not a StackAdapterWrapper; dragging and looping then stay
        // inactive.
        if (super.getAdapter() instanceof StackAdapterWrapper) {
            return (StackAdapterWrapper) super.getAdapter();
        }
        return null;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            setCurrentItemInternal(item, smoothScroll);
            return;
        }
        // Maps a real index into the looped range: with 5 real items the wrapper reports
        // Integer.MAX_VALUE pages, so item 2 becomes 500 + 2 = 502; with fewer than two items the
        // offset is 0.
        setCurrentItemInternal(getOffsetAmount() + (item % getAdapter().getCount()), smoothScroll);
    }

    public int getCurrentItem() {
        if (getAdapter() == null) {
            return 0;
        } else if (getAdapter().getCount() == 0) {
            return getCurrentItemInternal();
        }
        int rawCurrentPosition = getCurrentItemInternal();
        if (getAdapterWrapper() != null) {
            // Reduces the raw position to a real index, e.g. 502 % 5 = 2.
            return rawCurrentPosition % getAdapterWrapper().getRealCount();
        } else {
            return getCurrentItemInternal();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        // Without a wrapper or items the pager takes no touches at all.
        if (getAdapterWrapper() == null || getAdapterWrapper().getCount() == 0) {
            return false;
        }

        View root = getAdapterWrapper().getCurrentView();
        if (root == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // During a removal every gesture is taken from the page content; onTouchEvent then refuses
        // it, so nothing on screen reacts.
        if (mRemovingPosition != -1) {
            return true;
        }

        final int action = ev.getAction();
        final int actionMasked = action & MotionEvent.ACTION_MASK;

        // Once dragging, all further events go straight to onTouchEvent.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (mDragging) {
                return true;
            }
        }
        obtainMovement(ev);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                mInitialMotionX = mLastMotionX = ev.getX();
                mInitialMotionY = mLastMotionY = ev.getY();
                return super.onInterceptTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = ev.getX();
                final float dx = Math.abs(x - mInitialMotionX);
                final float y = ev.getY();
                final float dy = y - mLastMotionY;
                final float absDy = Math.abs(dy);

                // A drag starts when the vertical move exceeds the touch slop and is more than
                // twice the horizontal distance from the press. mLastMotionY is then moved to the
                // slop boundary so the card follows from there instead of jumping by the slop.
                if (!mDragging && mScrollState == SCROLL_STATE_IDLE && absDy > mTouchSlop && absDy * 0.5f > dx) {
                    mDragging = true;
                    mLastMotionY = dy > 0 ? mInitialMotionY + mTouchSlop : mInitialMotionY - mTouchSlop;
                    mLastMotionX = x;
                    // Keeps ancestors from taking the gesture once the drag is claimed.
                    requestDisallowInterceptTouchEvent(true);
                }

                if (mDragging) {
                    // On this path the translation is not clamped; onTouchEvent clamps it to the
                    // view height.
                    float translationY = root.getTranslationY() + y - mLastMotionY;
                    root.setTranslationY(translationY);
                    mLastMotionY = y;
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
            }
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    private void obtainMovement(MotionEvent event) {
        // The tracker is created lazily, also after onDetachedFromWindow recycles it, and is
        // cleared on each new press.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (getAdapterWrapper() == null || getAdapterWrapper().getCount() == 0) {
            return false;
        }

        View root = getAdapterWrapper().getCurrentView();
        if (root == null) {
            return super.onTouchEvent(event);
        }
        // Refusing events during a removal ends the gesture here.
        if (mRemovingPosition != -1) {
            return false;
        }

        obtainMovement(event);
        final int action = event.getAction();
        final int actionMask = action & MotionEvent.ACTION_MASK;

        switch (actionMask) {
            case MotionEvent.ACTION_DOWN: {
                mInitialMotionX = mLastMotionX = event.getX();
                mInitialMotionY = mLastMotionY = event.getY();
                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = event.getX();
                final float dx = Math.abs(x - mLastMotionX);
                final float y = event.getY();
                final float dy = Math.abs(y - mLastMotionY);

                // Same start rule as in interception, but both deltas here are measured from the
                // last stored point, and the vertical one only needs to exceed the horizontal one.
                if (!mDragging && mScrollState == SCROLL_STATE_IDLE && dy > mTouchSlop && dy > dx) {
                    mDragging = true;
                    mLastMotionX = x;
                    mLastMotionY = y - mInitialMotionY > 0 ? mInitialMotionY + mTouchSlop : mInitialMotionY - mTouchSlop;
                    requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float translationY = root.getTranslationY() + y - mLastMotionY;
                    // Keeps the card within one view height either way; height 800 and translation
                    // 900 give 800.
                    translationY = Math.min(getHeight(), Math.max(-getHeight(), translationY));
                    root.setTranslationY(translationY);
                    mLastMotionY = y;

                    return true;
                }
                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mDragging) {
                    float dy = Math.abs(root.getTranslationY());
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity in pixels per second, capped at the system maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    final int velocityY = (int) Math.abs(velocityTracker.getYVelocity());
                    // The animation time shrinks with the distance already covered: height 800 and
                    // translation 200 give 250 * 0.75 = 187 ms.
                    final int duration = (int) (SWIPE_DURATION * (1 - dy / getHeight()));

                    boolean move = determineFling(velocityY, (int) dy);
                    int position = DIRECTION_IDLE;
                    // The card leaves toward the side it was dragged to when moved more than a
                    // quarter of the height, or on a fling; otherwise it snaps back. With density
                    // 1, height 800 and a 150 px drag released at 1000 px/s, the quarter rule
                    // fails (150 < 200) but the fling rule (150 > 25, 1000 > 400) sends it away.
                    if (dy > getHeight() / 4 || move) {
                        if (root.getTranslationY() > 0) {
                            position = DIRECTION_DOWN;
                        } else {
                            position = DIRECTION_TOP;
                        }
                    }
                    swipeTo(position, duration);

                    mDragging = false;

                    return true;
                }
                return super.onTouchEvent(event);
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }


    /**
     * Swipes the front card programmatically with the full duration; DIRECTION_TOP or
     * DIRECTION_DOWN removes it, any other value animates it back to rest. Needs a
     * StackAdapterWrapper with a current page view.
     */
    public void swipeTo(int position) {
        swipeTo(position, SWIPE_DURATION);
    }

    private void swipeTo(final int position, int duration) {
        int translation = 0;
        final boolean swipeAway;
        switch (position) {
            case DIRECTION_TOP:
                translation = -getHeight();
                swipeAway = true;
                break;
            case DIRECTION_DOWN:
                translation = getHeight();
                swipeAway = true;
                break;
            default:
                swipeAway = false;
                break;
        }

        // Recording the removal before the animation starts blocks touches and lets the
        // transformer count one card fewer while it runs.
        if (swipeAway) {
            mRemovingPosition = getCurrentItemInternal();
            mRemovingDirection = position;
        }

        final View currentView = getAdapterWrapper().getCurrentView();
        currentView.animate()
                .setDuration(duration)
                .translationY(translation)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (swipeAway) {
                            // The swiped card is hidden and the pager smooth-scrolls to the next
                            // raw position, so the next card becomes the front one.
                            currentView.setVisibility(INVISIBLE);
                            setCurrentItemInternal(mRemovingPosition + 1, true);
                            if (mOnSwipedListener != null) {
                                // Listeners get a real index: raw position 503 with 5 real items
                                // reports 3.
                                int itemIndex = mRemovingPosition % getAdapterWrapper().getRealCount();
                                mOnSwipedListener.onSwiped(itemIndex, mRemovingDirection);
                            }
                            // After PAGE_SCROLL_DURATION the removal is reported as finished and
                            // the flags are cleared, which re-enables touch.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRemovingPosition != -1) {
                                        if (mOnSwipedListener != null) {
                                            int itemIndex = mRemovingPosition % getAdapterWrapper().getRealCount();
                                            mOnSwipedListener.onRemoveItem(itemIndex, mRemovingDirection);
                                        }
                                        mRemovingPosition = -1;
                                        mRemovingDirection = -1;
                                    }
                                }
                            }, PAGE_SCROLL_DURATION);
                        }
                    }
                }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the listener dropped, removals that finish after detaching report nothing.
        mOnSwipedListener = null;
        if (mVelocityTracker != null) {
            // Recycled here; obtainMovement creates a new tracker if the view is used again.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Raw-position access that bypasses the real-index mapping of the public setCurrentItem and
     * getCurrentItem.
     */
    private void setCurrentItemInternal(final int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    private int getCurrentItemInternal() {
        return super.getCurrentItem();
    }

    private boolean determineFling(int velocity, int distance) {
        // Both the travelled distance and the speed must exceed their density-scaled minimums; a
        // fast flick shorter than 25 dp does not count.
        return Math.abs(distance) > mFlingDistance && Math.abs(velocity) > mMinimumVelocity;
    }

    // Starts far from position 0 so that the looped pager can also be scrolled backwards
    private int getOffsetAmount() {
        // 5 real items give a raw offset of 500, leaving 500 pages to scroll back through; without
        // looping the offset is 0.
        if (getAdapterWrapper() != null && getAdapterWrapper().getCount() >= 2) {
            return getAdapterWrapper().getRealCount() * 100;
        }
        return 0;
    }

    /**
     * Forwards page callbacks with raw positions reduced to real indices; the scroll state passes
     * unchanged.
     */
    private class OnPageChangeListenerWrapper implements OnPageChangeListener {

        public OnPageChangeListener mOnPageChangeListener;

        public OnPageChangeListenerWrapper(OnPageChangeListener listener) {
            mOnPageChangeListener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mOnPageChangeListener.onPageScrolled(
                    adapterPosition(position),
                    positionOffset,
                    positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mOnPageChangeListener.onPageSelected(adapterPosition(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }

        private int adapterPosition(int position) {
            // With no wrapper or no items the position passes through; otherwise 502 with 5 items
            // becomes 2.
            if (getAdapterWrapper() == null || getAdapterWrapper().getRealCount() == 0) {
                return position;
            } else {
                return position % getAdapterWrapper().getRealCount();
            }
        }
    }

    private class StackPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View container, float position) {
            // Every page root must be a StackCardView, since the transformer switches its touch
            // handling and card elevation.
            if (!(container instanceof StackCardView)) {
                throw new IllegalArgumentException("Root view of page should be an instance of " + StackCardView.class.getSimpleName());
            }
            StackCardView cardView = (StackCardView) container;
            // The position supplied by the pager is replaced by one computed from the card's
            // layout and the current scroll.
            position = viewPosition(cardView);

            cardView.setTranslationX(translationXForPosition(cardView, position));
            cardView.setTranslationY(translationYForPosition(position));
            cardView.setAlpha(alphaForPosition(position));
            setContentAlpha(cardView, alphaContentForPosition(position));
            setElevation(cardView, mCardElevation * alphaForPosition(position));
            setScale(cardView, scaleForPosition(position));
            // Only the card exactly at position 0 takes touches.
            setPageEnabled(cardView, position == 0);
        }

        private void setElevation(CardView cardView, float elevation) {
            cardView.setCardElevation(Math.max(0, elevation));
        }

        private void setContentAlpha(CardView cardView, float alpha) {
            if (cardView.getChildAt(0) != null) {
                cardView.getChildAt(0).setAlpha(alpha);
            }
        }

        private void setScale(View cardView, float scale) {
            // Scaling from the top centre keeps each card's top edge in place, so the vertical
            // offsets stay visible.
            cardView.setPivotX(cardView.getWidth() / 2);
            cardView.setPivotY(0);
            cardView.setScaleX(scale);
            cardView.setScaleY(scale);
        }

        private void setPageEnabled(StackCardView cardView, boolean enabled) {
            cardView.setPageEnabled(enabled);
        }

        private float translationXForPosition(View cardView, float position) {
            // Pages to the left (negative positions) keep their layout place; pages to the right
            // are pulled back by their distance in page widths plus margins, stacking them under
            // the front card.
            if (position < 0) {
                return 0;
            }
            return (-cardView.getWidth() - getPageMargin()) * position;
        }

        private float translationYForPosition(float position) {
            if (position < 0) {
                return 0;
            }
            // Each card further back is raised by mPageOffset pixels, so its top edge shows above
            // the one in front.
            return -mPageOffset * position;
        }

        private float alphaForPosition(float position) {
            int visibleItemsCount = getVisibleItemsCount(VISIBLE_COUNT);
            if (position > 0) {
                // Fades linearly across the visible cards: with 3 visible, positions 1, 2 and 3
                // get alpha 0.67, 0.33 and 0; elevation uses the same factor, floored at 0 by
                // setElevation.
                return -(position - visibleItemsCount) * 1.0f / visibleItemsCount;
            } else {
                return 1.0f;
            }
        }

        private float viewPosition(View root) {
            // Distance from the current scroll in page widths: with width 1000, no padding or
            // margin, scrollX 2000 and a page at left 3000, the result is 1.0; 0 is the front
            // card, positive values lie behind it.
            float position = root.getLeft() - getPaddingLeft() - getScrollX();
            return position / (getMeasuredWidth() + getPageMargin() - getPaddingLeft() - getPaddingRight());
        }

        private int getVisibleItemsCount(int visibleCount) {
            if (getAdapterWrapper() == null) {
                return 0;
            }
            int count = Math.min(visibleCount, getAdapterWrapper().getRealCount());
            // While a card is being removed one fewer card counts as visible, so the remaining
            // cards fade over the smaller stack; with 2 real items the count drops from 2 to 1.
            if (mRemovingPosition != -1) {
                count = Math.min(visibleCount, getAdapterWrapper().getRealCount() - 1);
            }
            return count;
        }

        private float alphaContentForPosition(float position) {
            if (position > 0) {
                // Content is fully visible only on the front card: position 0.5 gives 0.5 and
                // position 1 gives 0.
                return -(position - 1) * 1.0f / 1;
            } else {
                return 1.0f;
            }
        }

        private float scaleForPosition(float position) {
            if (position < 0) {
                return 1;
            }
            // Position 1 gives 0.9 and position 2 gives 0.8; negative positions stay at full size.
            return 1 - (1 - PAGE_SCALE) * position;
        }

    }

    /**
     * Loops a FragmentStatePagerAdapter: it forwards the inner adapter's change notifications,
     * reports Integer.MAX_VALUE pages when there are at least two real items, and builds each raw
     * position's fragment from the inner adapter by modulo. It also remembers the primary item so
     * the pager can drag its view.
     */
    public static class StackAdapterWrapper extends FragmentStatePagerAdapter {

        private FragmentStatePagerAdapter mAdapter;
        private DataSetObserver mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        Object mCurrentItem;

        public StackAdapterWrapper(FragmentManager fm, FragmentStatePagerAdapter adapter) {
            super(fm);
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(mDataSetObserver);
            }
            mAdapter = adapter;
            adapter.registerDataSetObserver(mDataSetObserver);
        }

        public PagerAdapter getAdapter() {
            return mAdapter;
        }

        @Override
        public Fragment getItem(int position) {
            return mAdapter.getItem(position % getRealCount());
        }

        @Override
        public int getCount() {
            // Fewer than two items are shown as they are, without looping.
            return getRealCount() < 2 ? getRealCount() : Integer.MAX_VALUE;
        }

        public int getRealCount() {
            return mAdapter.getCount();
        }

        @Override
        public int getItemPosition(Object object) {
            return mAdapter.getItemPosition(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The primary item is the front card that touch handling drags and swipeTo animates.
            mCurrentItem = object;
        }

        public View getCurrentView() {
            // Gives a fragment's view, or the item itself when it is a view; anything else yields
            // null.
            if (mCurrentItem == null) {
                return null;
            }
            if (mCurrentItem instanceof Fragment) {
                return ((Fragment) mCurrentItem).getView();
            }
            if (mCurrentItem instanceof View) {
                return (View) mCurrentItem;
            }
            return null;
        }
    }

    /**
     * Receives swipe results with real item indices and DIRECTION_TOP or DIRECTION_DOWN: onSwiped
     * when the exit animation ends, onRemoveItem PAGE_SCROLL_DURATION later.
     */
    public interface OnSwipedListener {
        void onSwiped(int position, int where);

        void onRemoveItem(int position, int where);
    }

}
