/*
 * Shows a queue of unlocked achievements one screen at a time. The list arrives as an array extra
 * from createIntent, or from the saved state on recreation, and only its head is displayed. Later
 * intents delivered to a running instance append to the queue. Going back drops the head and
 * starts a new instance with what remains, and an empty or missing list closes the screen at once.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.model.Achievement;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends ActionCloseActivity {
    private static final String EXTRA_ACHIEVEMENTS = "achievement";

    /**
     * The varargs are stored as a single array extra under EXTRA_ACHIEVEMENTS, the same key
     * onSaveInstanceState writes, so one reader handles both sources.
     */
    public static Intent createIntent(Context context, Achievement... achievement) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra(EXTRA_ACHIEVEMENTS, achievement);
        return intent;
    }

    TextView mAchievedTitle;
    ImageView mAchieveIcon;
    TextView mAchieveLabel;
    private List<Achievement> mAchievementList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        injectViews();
        // On recreation, saved state takes precedence over the intent, since the queue may have
        // grown through onNewIntent.
        if (savedInstanceState == null)
            mAchievementList = getAchievementListFromBundle(getIntent().getExtras());
        else
            mAchievementList = getAchievementListFromBundle(savedInstanceState);
        if (mAchievementList == null || mAchievementList.size() == 0)
            finish();
        else
            updateView(mAchievementList.get(0));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Entries are appended, not shown, so the current achievement stays on screen.
        List<Achievement> achievementList = getAchievementListFromBundle(intent.getExtras());
        if (achievementList != null)
            mAchievementList.addAll(achievementList);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_ACHIEVEMENTS, mAchievementList.toArray(new Achievement[mAchievementList.size()]));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Example: the queue [A, B, C] drops A, then a new activity starts with [B, C]. With only
        // [A], nothing is started.
        mAchievementList.remove(0);
        if (mAchievementList.size() > 0) {
            Intent intent = createIntent(this, mAchievementList.toArray(new Achievement[mAchievementList.size()]));
            startActivity(intent);
        }
    }

    /**
     * Only finishes, so any achievements still queued are not relaunched here, unlike the back
     * path.
     */
    public void onAchieveClick(View v) {
        finish();
    }

    private void updateView(Achievement achievement) {
        mAchievedTitle.setText(Achievement.titleAchieved(achievement));
        mAchieveIcon.setImageResource(Achievement.icon(achievement));
        mAchieveLabel.setText(Achievement.label(achievement));
    }

    private List<Achievement> getAchievementListFromBundle(Bundle bundle) {
        if (bundle == null) return null;

        List<Achievement> achievements = null;

        // The array is read as Object[] and each element is cast separately, so an element that is
        // not an Achievement throws ClassCastException.
        Object[] extra = (Object[]) bundle.getSerializable(EXTRA_ACHIEVEMENTS);

        if (extra != null) {
            achievements = new ArrayList<>(extra.length);

            for (Object ex : extra) {
                achievements.add((Achievement) ex);
            }
        }

        return achievements;
    }
}
