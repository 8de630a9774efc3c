/*
 * Output is one line per screen, its simple name marked when it finished itself, followed by one
 * indented line per visible non-empty text view, buttons included. Each screen gets three seconds
 * of device time before the next started intent is followed.
 */
package com.dortaria.engster;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host: Robolectric stands for the device. It starts the app the way Android does (App
 * from the manifest, then the launcher intent), follows the activities the app starts and prints
 * what each screen shows. Run: mvn -q test -Dtest=AppHost -Dapi.url=http://127.0.0.1:8080/api/
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Every media source gets a 200 ms length and no preparation delay, so the app's sounds
        // can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Three screens cover a first start, main then splash then main again; the cap also stops
        // a chain of screens that keep starting others.
        for (int screens = 0; intent != null && screens < 3; screens++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Moves device time past the splash's 2000 ms delay, so its start of the next screen
            // is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + screen.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView());
            // Null when nothing new was started, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
