package com.dortaria.engster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    private static String title(View item) {
        return text(item, R.id.profile_item_title);
    }

    @Test
    public void profileRenamesChangesAvatarSwitchesNotificationsExplainsPhoneAndDeletesTheAccount() throws Exception {
        String msisdn = "375291000021";
        UserManager users = signIn(msisdn, true);
        MainActivity main = startMain();
        main.mTasksRepository.add(new Task(), true);
        tapInDrawer(main.findViewById(R.id.profile_content_view));
        ProfileActivity profile = startNext(ProfileActivity.class);
        assertEquals(msisdn, title(profile.mPhoneView));

        profile.mNameView.performClick();
        assertEquals(View.VISIBLE, profile.mEditLayout.getVisibility());
        profile.mNameEdit.setText("Ann Lee");
        profile.findViewById(R.id.profile_save_btn).performClick();
        waitFor(() -> "Ann Lee".equals(users.getUser().getProfile().getFullName()));
        assertEquals("Ann Lee", sServer.findUser(msisdn).mFullName);
        assertEquals("Ann Lee", title(profile.mNameView));
        assertEquals(View.GONE, profile.mEditLayout.getVisibility());

        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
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
        assertEquals(sServer.findUser(msisdn).mAvatar, users.getUser().getProfile().getAvatar());

        assertTrue(Settings.needShowNotifications(app()));
        profile.mNotificationsView.findViewById(R.id.value_switch).performClick();
        assertFalse(Settings.needShowNotifications(app()));

        profile.mPhoneView.performClick();
        assertEquals(app().getString(R.string.phone_reset_info_subscribed),
                nextScreen(DialogActivity.class).getStringExtra("extra_text"));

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
}
