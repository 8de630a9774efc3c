/*
 * Walks the sign-in flow from the drawer against the test server sServer: enter a phone and a
 * name, receive a code, then submit that code. The helpers enterPhone and enterCode are called in
 * that order. Between them, each test feeds the results of the follow-up screens (agreement,
 * subscription success) back into AuthActivity with receiveResult. The tests cover a new user
 * whose billing is refused, a paid account that signs in at once and wipes local tasks and
 * achievements, and a wrong code and wrong operator that leave nobody signed in.
 */
package com.dortaria.engster.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.api.response.Error;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.managers.AchievementsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.view.widget.BulletEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /** Opens the sign-in screen from the drawer and enters the phone and the name. */
    private static AuthActivity enterPhone(MainActivity main, String digits, String name) throws Exception {
        tapInDrawer(main.findViewById(R.id.profile_content_view));
        AuthActivity auth = startNext(AuthActivity.class);
        auth.mPhoneEditText.append(digits);
        // Submit stays disabled until the name is filled in as well.
        assertFalse(auth.mSubmitButton.isEnabled());
        auth.mNameEditText.setText(name);
        assertTrue(auth.mSubmitButton.isEnabled());
        auth.mSubmitButton.performClick();
        // Waits until the server has replied and the code entry view is shown.
        waitFor(() -> auth.mEnterCodeView.getVisibility() == View.VISIBLE);
        return auth;
    }

    private static void enterCode(AuthActivity auth, String code) {
        auth.mCodeEditText.setText(code);
        assertTrue(auth.mSubmitButton.isEnabled());
        auth.mSubmitButton.performClick();
    }

    @Test
    public void newUserAcceptsAgreementButBillingRefusesSoStaysSignedOut() throws Exception {
        AuthActivity auth = enterPhone(startMain(), "291000001", "Ann");
        assertEquals("+375 (29) 100-00-01", auth.mPhoneEditText.getText().toString());
        // A code field built in code has no bullet drawable: its empty slots draw blank.
        new BulletEditText(auth).draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        // The code is read from the test server for the full number.
        enterCode(auth, sServer.getSmsCode("375291000001"));

        Intent agreementIntent = nextScreen(AgreementActivity.class);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, agreementIntent).setup().get();
        assertEquals(app().getString(R.string.agreement_title), agreement.mAgreementTileView.getText().toString());
        agreement.findViewById(R.id.submit_btn).performClick();
        assertTrue(agreement.isFinishing());
        // Feeds the agreement screen's result code back to AuthActivity, which lets the flow go on
        // to the billing step.
        shadowOf(auth).receiveResult(agreementIntent, shadowOf(agreement).getResultCode(), null);

        UserManager users = get(UserManager.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(users.isAuthorized());
        assertNull(users.getUser());
        assertEquals("Ann", sServer.findUser("375291000001").mFullName);
        assertFalse(sServer.findUser("375291000001").mPremium);
        // The server keeps the name and a non-premium account, but locally nobody is signed in and
        // no further screen opens.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void paidExistingAccountSignsInAtOnceClearsLocalDataAndRestoresIt() throws Exception {
        // The account is created through signIn and then cleared locally, so the sign-in below
        // finds an existing paid account.
        signIn("375291000002", true).clear();
        MainActivity main = startMain();
        AchievementsManager achievements = main.mAchievementsManager;
        achievements.addAchievement(Achievement.FirstBlock);
        // Adding an achievement opens AchievementActivity; consuming that screen here keeps later
        // nextScreen calls aimed at the flow's own screens.
        nextScreen(AchievementActivity.class);
        TasksRepository tasks = main.mTasksRepository;
        AuthActivity auth = enterPhone(main, "291000002", "Bob");
        // Waits for local tasks to exist, so their removal on sign-in shows up as the count
        // dropping to zero.
        waitFor(() -> tasks.getCount() > 0);
        enterCode(auth, sServer.getSmsCode("375291000002"));

        Intent successIntent = nextScreen(SubscribeSuccessActivity.class);
        UserManager users = get(UserManager.class);
        assertTrue(users.getUser().getProfile().isPremium());
        assertTrue(users.isAuthorized());
        assertEquals(0, tasks.getCount());
        assertFalse(achievements.hasAchievement(Achievement.FirstBlock));

        DialogActivity success = Robolectric.buildActivity(SubscribeSuccessActivity.class, successIntent).setup().get();
        assertEquals(app().getString(R.string.subscribe_success_text), success.mTextView.getText().toString());
        // Closing the success dialog returns a result to AuthActivity, which then finishes and
        // opens the sync screen.
        success.onCloseClick(null);
        shadowOf(auth).receiveResult(successIntent, shadowOf(success).getResultCode(), null);
        assertTrue(auth.isFinishing());
        nextScreen(SyncDataActivity.class);
    }

    @Test
    public void wrongCodeAndWrongOperatorAreShownAndNobodySignsIn() throws Exception {
        AuthActivity auth = enterPhone(startMain(), "291000003", "Eve");
        String code = sServer.getSmsCode("375291000003");
        // Picks a code that is sure to differ from the real one.
        enterCode(auth, code.equals("0000") ? "1111" : "0000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app().getString(R.string.error_invalid_code), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, auth.mEnterCodeView.getVisibility());
        assertFalse(get(UserManager.class).isAuthorized());

        Error error = new Error(422);
        error.setErrorKey("auth.wrong_operator");
        // Calls the presenter directly with a wrong-operator error, which opens DialogActivity
        // with the operator message rather than showing a toast.
        auth.mAuthPresenter.onErrorResponse(error);
        Intent dialog = nextScreen(DialogActivity.class);
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        assertEquals(app().getString(R.string.error_invalid_operator), activity.mTextView.getText().toString());
    }
}
