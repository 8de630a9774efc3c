/*
 * A horizontal bar whose child views act as menu items identified by their view ids. init inflates
 * the layout into the bar and gives each child one shared click listener, which reports the
 * clicked id to the registered listener. It also binds the badge. Selection lives only in the
 * children's selected state: setSelectedItem marks the child with the given id, and
 * getSelectedItem returns the id of the first selected child.
 */
package com.dortaria.engster.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;

public class NavigationBar extends LinearLayout {

    TextView mTaskCount;

    private OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;
    /**
     * The shared listener only reports the click; it does not change the selection, which the
     * caller sets through setSelectedItem.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mOnNavigationItemSelectedListener != null) {
                mOnNavigationItemSelectedListener.onNavigationItemSelected(v.getId());
            }
        }
    };

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener onNavigationItemSelectedListener) {
        mOnNavigationItemSelectedListener = onNavigationItemSelectedListener;
    }

    public NavigationBar(Context context) {
        super(context);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_navigation_bar, this, true);
        // Runs after inflating so that the layout's views are already children of the bar.
        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(mOnClickListener);
        }
        ButterKnife.bind(this);
    }

    public void clearSelection() {
        // Calls setSelectedItem with -1, which marks every child whose id differs from -1 as not
        // selected.
        setSelectedItem(-1);
    }

    public void setSelectedItem(int menuId) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Every child is updated, so any earlier selection is cleared in the same pass.
            v.setSelected(v.getId() == menuId);
        }
    }

    /**
     * @return menu id or -1 if no selected item
     */
    public int getSelectedItem() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if(v.isSelected()) {
                return v.getId();
            }
        }
        // Reached when no child is selected.
        return -1;
    }

    public void setTaskCountBadge(int result) {
        // Zero hides the badge; the text is still updated so that it is current when the badge is
        // shown again.
        mTaskCount.setVisibility(result == 0 ? GONE : VISIBLE);
        mTaskCount.setText(String.valueOf(result));
    }

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(int menuId);
    }
}
