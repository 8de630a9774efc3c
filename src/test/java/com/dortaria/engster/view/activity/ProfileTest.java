/*
 * Drives the profile screen for a signed-in user, opening it from the main screen's drawer and
 * checking each action in three places: on the screen, in the app's UserManager and Settings, and
 * in the server's record from sServer.findUser. The first test chains rename, avatar,
 * notifications, phone and deletion on one ProfileActivity. Deletion must come last, as it removes
 * the user and the data the other steps use. assertStatus starts a fresh profile on each call to
 * read the status counts.
 */
package com.dortaria.engster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;

import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.data.lesson.LessonsRepository;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.VideoLesson;
import com.dortaria.engster.task.PlanAppTest;
import com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.FourthRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.SecondRepeatBlockActivity;
import com.dortaria.engster.view.activity.task.TaskActivity;
import com.dortaria.engster.view.activity.task.ThirdRepeatBlockActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends PlanAppTest {

    /**
     * The phone and name rows show their values in the title, which is what msisdn and the new
     * name are compared with.
     */
    private static String title(View item) {
        return text(item, R.id.profile_item_title);
    }

    @Test
    public void profileRenamesChangesAvatarSwitchesNotificationsExplainsPhoneAndDeletesTheAccount() throws Exception {
        String msisdn = "375291000021";
        UserManager users = signIn(msisdn, true);
        MainActivity main = startMain();
        // This task exists only so the end of the test can show that deletion empties the tasks
        // repository, from 1 back to 0.
        main.mTasksRepository.add(new Task(), true);
        tapInDrawer(main.findViewById(R.id.profile_content_view));
        ProfileActivity profile = startNext(ProfileActivity.class);
        assertEquals(msisdn, title(profile.mPhoneView));

        profile.mNameView.performClick();
        assertEquals(View.VISIBLE, profile.mEditLayout.getVisibility());
        profile.mNameEdit.setText("Ann Lee");
        profile.findViewById(R.id.profile_save_btn).performClick();
        // The save finishes in the background, so the test waits on the app's own profile before
        // checking the server record and the row.
        waitFor(() -> "Ann Lee".equals(users.getUser().getProfile().getFullName()));
        assertEquals("Ann Lee", sServer.findUser(msisdn).mFullName);
        assertEquals("Ann Lee", title(profile.mNameView));
        assertEquals(View.GONE, profile.mEditLayout.getVisibility());

        // A real 3×2 JPEG for the picker to return; its width of 3 identifies the upload when it
        // comes back as the avatar.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Tapping the avatar first requests a permission. The test grants exactly what was asked
        // and calls onRequestPermissionsResult with GRANTED itself. Only then must a chooser
        // wrapping ACTION_PICK start.
        profile.mAvatarView.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        shadowOf(app()).getNextStartedActivity(); // the system's permission screen, where the user allows
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The server's copy of the upload, 3 px wide, is what Picasso shows.
        waitFor(() -> {
            idle(20);
            return profile.mAvatarView.getDrawable() != null && profile.mAvatarView.getDrawable().getIntrinsicWidth() == 3;
        });
        // The app must keep the URL the server gave the stored upload, not the local file.
        assertEquals(sServer.findUser(msisdn).mAvatar, users.getUser().getProfile().getAvatar());

        // One tap on the row's switch turns the setting off at once, with no wait for the server.
        assertTrue(Settings.needShowNotifications(app()));
        profile.mNotificationsView.findViewById(R.id.value_switch).performClick();
        assertFalse(Settings.needShowNotifications(app()));

        profile.mPhoneView.performClick();
        assertEquals(app().getString(R.string.phone_reset_info_subscribed),
                nextScreen(DialogActivity.class).getStringExtra("extra_text"));

        // Deleting restarts MainActivity with CLEAR_TASK and undoes all of the above: the server
        // record is gone, the user is signed out and null, the local task is removed, and
        // notifications (turned off earlier) and the splash are back to shown.
        profile.findViewById(R.id.profile_delete_btn).performClick();
        Intent restart = nextScreen(MainActivity.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(sServer.findUser(msisdn));
        assertFalse(users.isAuthorized());
        assertNull(users.getUser());
        assertEquals(0, main.mTasksRepository.getCount());
        assertTrue(Settings.needShowNotifications(app()));
        assertTrue(Settings.needShowSplash(app()));
    }

    /**
     * The status panel of the profile: words learned, lesson tests and dialogues passed, each shown
     * with its count when the profile is opened.
     */
    @Test
    public void profileShowsTheStatusCountsAndTheyRiseAsTheUserLearns() throws Exception {
        signIn("375291000022", false);
        // The dictionary is loaded before the main screen starts, giving words to learn; a new
        // user's panel starts at 0, 0, 0.
        loadDictionary();
        MainActivity main = startMain();
        assertStatus(main, 0, 0, 0);

        learnBlock(newWords(1));
        Task task = lastOfType(Task.TYPE_REPEAT_BLOCK_1);
        // The expected learned count is the card count of the block's first repeat task, read
        // before the loop replaces task with what each finish returns.
        int words = task.getCards().size();
        // A fourth stage with no miss ends the block, and its words are learned.
        for (Class<? extends TaskActivity> stage : List.of(FirstRepeatBlockActivity.class, SecondRepeatBlockActivity.class,
                ThirdRepeatBlockActivity.class, FourthRepeatBlockActivity.class)) {
            task = finish(stage, task, false);
        }
        // The lesson and the practice are marked complete through their repositories rather than
        // played, which should raise the tests and dialogues counts to 1 each.
        VideoLesson lesson = get(LessonsRepository.class).getAll().get(0);
        lesson.setComplete(true);
        get(LessonsRepository.class).update(lesson, true);
        Practice practice = get(PracticesRepository.class).getAll().get(0);
        practice.setComplete(true);
        get(PracticesRepository.class).update(practice, true);
        assertStatus(main, words, 1, 1);
    }

    /** Opens the profile from the drawer and waits for its status panel to show the counts. */
    private static void assertStatus(MainActivity main, int words, int tests, int dialogues) throws Exception {
        tapInDrawer(main.findViewById(R.id.profile_content_view));
        View profile = startNext(ProfileActivity.class).getWindow().getDecorView();
        Resources res = app().getResources();
        // Each expected text comes from the plural resource with the count as both quantity and
        // argument, e.g. words = 5 picks the form for 5 with 5 in it. waitFor polls until all
        // three texts show at once.
        waitFor(() -> !find(profile, res.getQuantityString(R.plurals.words_learned_d, words, words)).isEmpty()
                && !find(profile, res.getQuantityString(R.plurals.tests_passed_d, tests, tests)).isEmpty()
                && !find(profile, res.getQuantityString(R.plurals.practice_passed_d, dialogues, dialogues)).isEmpty());
    }
}
