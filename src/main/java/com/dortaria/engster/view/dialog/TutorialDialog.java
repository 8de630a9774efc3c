/*
 * Shows a full-screen, one-time tutorial dialog for a named screen. showIfNeeded waits briefly on
 * the main thread, skips an activity that is finishing, and then checks a boolean preference kept
 * for each tutorial. On the first call it clears the flag, picks the tutorial's inner layout,
 * shows the dialog and reports it through the callback; later calls only report that it was
 * already shown. The dialog wraps the inner layout in a common frame whose submit button dismisses
 * it.
 */
package com.dortaria.engster.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.Prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TutorialDialog extends Dialog {
    /**
     * Delay in milliseconds before the tutorial check runs after showIfNeeded.
     */
    private static final int SHOW_DELAY = 600;
    public static final String CARDS_DETAIL_TUTORIAL = "cards_detail_tutorial";
    public static final String LESSONS_DETAIL_TUTORIAL = "lessons_detail_tutorial";
    public static final String PRACTICE_DETAIL_TUTORIAL = "practice_detail_tutorial";

    public static final String CARDS_TUTORIAL = "cards_tutorial";
    public static final String LESSONS_TUTORIAL = "lessons_tutorial";
    public static final String PRACTICE_TUTORIAL = "practice_tutorial";

    @StringDef({
            CARDS_DETAIL_TUTORIAL,
            LESSONS_DETAIL_TUTORIAL,
            CARDS_TUTORIAL,
            LESSONS_TUTORIAL,
            PRACTICE_TUTORIAL,
            PRACTICE_DETAIL_TUTORIAL,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tutorial {}

    public static void showIfNeeded(final Activity activity, final @Tutorial String tutorial, final Callback callback) {
        // A Handler on the main looper means the dialog is created on the UI thread even if
        // showIfNeeded is called from another thread.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Because of the delay, the activity may be closing by the time this runs;
                        // in that case nothing is shown and the callback is not called.
                        if (!activity.isFinishing()) {
                            showIfNeededInternal(activity, tutorial, callback);
                        }
                    }
                }, SHOW_DELAY);
    }

    private static void showIfNeededInternal(Context context, @Tutorial String tutorial, Callback callback) {
        // The default of true means a key never written counts as not yet shown; the flag is
        // written false before showing, so a later call with the same key takes the else branch.
        if (Prefs.get(context).getBoolean(tutorial, true)) {
            Prefs.get(context).putBoolean(tutorial, false);
            TutorialDialog dialog = show(context, tutorial);
            if (callback != null) {
                callback.onDialogShowed(dialog);
            }
        }
        else if (callback != null){
            callback.onDialogAlreadyShowed();
        }
    }

    private static int layout(String tutorial) {
        switch (tutorial) {
            case CARDS_DETAIL_TUTORIAL:
                return R.layout.layout_dialog_tutorial_cards_2;
            case LESSONS_DETAIL_TUTORIAL:
                return R.layout.layout_dialog_tutorial_lessons_2;
            case CARDS_TUTORIAL:
                return R.layout.layout_dialog_tutorial_cards_1;
            case LESSONS_TUTORIAL:
                return R.layout.layout_dialog_tutorial_lessons_1;
            case PRACTICE_TUTORIAL:
                return R.layout.layout_dialog_tutorial_practice_1;
            case PRACTICE_DETAIL_TUTORIAL:
                return R.layout.layout_dialog_tutorial_practice_2;

        }
        // Reached for any string outside the six keys, since @StringDef is only checked at compile
        // time.
        throw new IllegalArgumentException("No layout for tutorial " + tutorial);
    }

    private static TutorialDialog show(Context context, String tutorial) {
        TutorialDialog dialog = new TutorialDialog(context, layout(tutorial));
        // Not cancelable, so back presses and outside taps don't close it; the submit button is
        // the way out.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private int mLayoutResId;

    protected TutorialDialog(@NonNull Context context, int layoutResId) {
        super(context, R.style.AppTheme_TutorialDialog);
        mLayoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because setContentView attaches it; the tutorial-specific
        // layout is then inflated straight into its view_container.
        View root = inflater.inflate(R.layout.layout_dialog_tutorial, null);
        ViewGroup container = (ViewGroup) root.findViewById(R.id.view_container);
        inflater.inflate(mLayoutResId, container, true);

        root.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(root);
        if (getWindow() != null) {
            // Sets the dialog window to match the parent in both directions so the tutorial covers
            // the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * onDialogShowed receives the dialog shown on the first call, and onDialogAlreadyShowed is
     * called when the flag was already cleared; neither is called when the callback is null.
     */
    public interface Callback {
        void onDialogShowed(TutorialDialog dialog);

        void onDialogAlreadyShowed();
    }
}
