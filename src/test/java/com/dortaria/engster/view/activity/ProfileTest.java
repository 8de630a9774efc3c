package com.dortaria.engster.view.activity;

import android.content.Intent;
import android.view.View;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Task;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    private static String title(View item) {
        return text(item, R.id.profile_item_title);
    }

    @Test
    public void profileRenamesSwitchesNotificationsExplainsPhoneAndDeletesTheAccount() throws Exception {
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
