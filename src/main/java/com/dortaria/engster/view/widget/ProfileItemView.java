/*
 * Profile row with a title, optional subtitle and icon, set from XML attributes or through
 * setters. init inflates the content through the overridable onCreateView, binds the views with
 * ButterKnife and only then reads the attributes, since the setters need bound views. Subclasses
 * swap the layout by overriding onCreateView.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;

public class ProfileItemView extends LinearLayout {

    TextView mTitleView;

    TextView mSubtitleView;

    ImageView mIconView;

    public ProfileItemView(Context context) {
        super(context);
        init(context, null);
    }

    public ProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflating and binding must come first; the setters do nothing while the view fields are
     * still null.
     */
    protected void init(Context context, AttributeSet attrs) {
        onCreateView(context);
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileItemView);
        // With the one-argument constructor attrs is null, so title and subtitle come back null
        // and the icon keeps the -1 default.
        String title = typedArray.getString(3);
        String subtitle = typedArray.getString(2);
        int iconRes = typedArray.getResourceId(0, -1);

        setTitle(title);
        setSubtitle(subtitle);
        // -1 means no icon attribute, so the layout's own icon is kept.
        if (iconRes != -1) {
            setIcon(iconRes);
        }
        typedArray.recycle();
    }

    protected void onCreateView(Context context) {
        inflate(context, R.layout.profile_item_view, this);
    }

    /**
     * Setters ignore calls while the matching view is unbound, as with a layout lacking the
     * subtitle or after unbind.
     */
    public void setTitle(CharSequence text) {
        if (mTitleView != null) {
            mTitleView.setText(text);
        }
    }

    public void setSubtitle(CharSequence text) {
        if (mSubtitleView != null) {
            mSubtitleView.setText(text);
        }
    }

    public void setTitleTextColor(int color) {
        if (mTitleView != null) {
            mTitleView.setTextColor(color);
        }
    }

    public void setSubtitleTextColor(int color) {
        if (mSubtitleView != null) {
            mSubtitleView.setTextColor(color);
        }
    }

    public void setIcon(int iconRes) {
        if (mIconView != null) {
            mIconView.setImageResource(iconRes);
        }
    }
}
