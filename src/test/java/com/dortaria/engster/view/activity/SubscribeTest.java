/*
 * Checks that the app keeps a user unpaid against a server that refuses subscribing. A locked
 * theme leads to the subscribe screen, whose submit fails. The status action only explains.
 * Premium or trial lost on the server sends the user to subscribe again after sync. themeRow and
 * texts find views on the main screen by the text they show.
 */
package com.dortaria.engster.view.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.view.fragment.FragmentMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubscribeTest extends AppTest {

    /**
     * Only rows the RecyclerView has laid out are searched, hence the test's wait for more than
     * three children; a title not found fails the test.
     */
    private static View themeRow(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.theme_title);
            if (titleView != null && titleView.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no theme " + title);
    }

    /**
     * Walks depth first, parent before children, so texts nested in any layout of the drawer are
     * collected.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void premiumThemeIsLockedAndSubscribingIsRefusedSoTheUserStaysUnpaid() throws Exception {
        UserManager users = signIn("375291000011", false);
        MainActivity main = startMain();
        runSync(false);
        main.findViewById(R.id.nav_cards).performClick();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() > 3);
        assertTrue(themeRow(main, "Animals").isEnabled());
        View travel = themeRow(main, "Travel");
        assertFalse(travel.isEnabled());
        assertEquals(View.VISIBLE, travel.findViewById(R.id.ic_locked).getVisibility());
        // The disabled row's open button still works, leading to the subscribe screen, which shows
        // the number formatted as +375 (29) 100-00-11.
        travel.findViewById(R.id.open_btn).performClick();

        SubscribeActivity subscribe = startNext(SubscribeActivity.class);
        assertEquals("+375 (29) 100-00-11", subscribe.mPhoneView.getText().toString());
        assertEquals(app().getString(R.string.tariff), subscribe.mPriceTextView.getText().toString());
        // The server refuses subscribing (status 1 gets 402). Submit therefore ends in a toast,
        // the screen stays open, and premium stays false both in the app and on the server.
        subscribe.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(subscribe.isFinishing());
        assertFalse(users.getUser().getProfile().isPremium());
        assertFalse(sServer.findUser("375291000011").mPremium);
        subscribe.findViewById(R.id.change_number_btn).performClick();
        assertTrue(subscribe.isFinishing());
        nextScreen(AuthActivity.class);
    }

    @Test
    public void drawerHasNoUnsubscribeRowAndTheStatusActionOnlyExplains() throws Exception {
        signIn("375291000012", true);
        MainActivity main = startMain();
        List<String> drawer = new ArrayList<>();
        texts(main.findViewById(R.id.menu_fragment), drawer);
        assertTrue(drawer.contains(app().getString(R.string.title_achieves)));
        assertFalse(drawer.contains(app().getString(R.string.title_status)));

        // The status item is called directly because the drawer has no row for it; the dialog is
        // checked only after 300 ms of main looper time.
        main.onMenuItemClick(FragmentMenu.MENU_ITEM_STATUS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(app().getString(R.string.phone_reset_info_subscribed),
                nextScreen(DialogActivity.class).getStringExtra("extra_text"));
    }

    @Test
    public void losingPremiumOrTrialOnTheServerAsksToSubscribeAgain() throws Throwable {
        String msisdn = "375291000013";
        UserManager users = signIn(msisdn, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        Settings.setNeedShowSplash(app(), false);
        main.setup();
        // Premium cleared on the server and seen by one sync opens the subscribe screen, after
        // which needShowSubscribeView reads false.
        sServer.findUser(msisdn).mPremium = false;
        users.performSync();
        nextScreen(SubscribeActivity.class);
        assertFalse(users.getUser().getProfile().isPremium());
        assertFalse(Settings.needShowSubscribeView(app()));
        main.pause().stop().destroy();

        // A trial set on the server is missed by the next sync and only seen after
        // setSynchronizedAt(0). That is why each later sync that must see a server change is
        // preceded by that reset.
        sServer.findUser(msisdn).mTrial = true;
        users.performSync();
        assertFalse(users.getUser().isTrialPeriod());
        users.getUser().setSynchronizedAt(0);
        users.performSync();
        assertTrue(users.getUser().isTrialPeriod());
        sServer.findUser(msisdn).mTrial = false;
        users.getUser().setSynchronizedAt(0);
        users.performSync();
        // Losing the trial only raises needShowSubscribeView. The subscribe screen opens on the
        // next start of the main screen, which clears the flag again.
        assertTrue(Settings.needShowSubscribeView(app()));
        startMain();
        nextScreen(SubscribeActivity.class);
        assertFalse(Settings.needShowSubscribeView(app()));
    }
}
