/*
 * Profile row that inflates a layout holding a SwitchCompat in place of the plain one and exposes
 * the switch's checked state and listener. The base init calls onCreateView, binds the views and
 * applies the attributes, so mSwitchView is set by the end of any constructor.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dortaria.engster.R;

public class ProfileItemSwitchView extends ProfileItemView {

    SwitchCompat mSwitchView;

    public ProfileItemSwitchView(Context context) {
        super(context);
    }

    public ProfileItemSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileItemSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProfileItemSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs from ProfileItemView.init inside the superclass constructor, before this class's own
     * constructor body.
     */
    @Override
    protected void onCreateView(Context context) {
        inflate(context, R.layout.profile_item_switch_view, this);
    }

    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener){
        mSwitchView.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean checked) {
        mSwitchView.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitchView.isChecked();
    }

    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
    }

    /**
     * Does nothing, so a subtitle given in attributes or by callers never appears on this row.
     */
    @Deprecated
    @Override
    public void setSubtitle(CharSequence text) {

    }
}
