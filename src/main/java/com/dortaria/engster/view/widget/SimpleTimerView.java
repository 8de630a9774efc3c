/*
 * Counts down to the next midnight in the Europe/Moscow time zone, shown as hours, minutes and
 * seconds. The finish time is fixed once, at construction. Attaching to a window starts the timer
 * from the remaining seconds, each tick rewrites the text, and detaching stops the timer.
 */
package com.dortaria.engster.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dortaria.engster.utils.Timer;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class SimpleTimerView extends TFTextView {

    private Timer mTimer = new Timer();
    private long mFinishTime;

    private static final String FORMAT  = "%02d:%02d:%02d";

    public SimpleTimerView(Context context) {
        super(context);
        init();
    }

    public SimpleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);

        mFinishTime = calendar.getTimeInMillis();

        // Shows 00:00:00 until the timer's first tick.
        setTime(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The remaining milliseconds are truncated to whole seconds, and one second is added.
        mTimer.start((int) ((mFinishTime - System.currentTimeMillis()) / 1000) + 1, new Timer.Callback() {
            @Override
            public void onTick(int secondsUntilFinished) {
                setTime(secondsUntilFinished);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTimer.stop();
    }

    /**
     * For 3725 seconds, 5 seconds remain after dividing by 60, then 2 minutes, then 1 hour, giving
     * 01:02:05. Hours are not capped at 24.
     */
    private void setTime(long seconds) {
        int msecs = (int) seconds;
        int sec = msecs % 60;
        msecs = msecs/60;
        int min = msecs % 60;
        msecs = msecs / 60;
        int hour = msecs;

        setText(String.format(Locale.getDefault(), FORMAT, hour, min, sec));
    }
}
