/*
 * Shows a video lesson's full description as an HTML page in a web view. A caller builds the
 * launch intent with createIntent, which parcels the lesson. onCreate unwraps the lesson, inserts
 * its full info into a string-resource HTML template, swaps colours for some flavors, loads the
 * page and records two analytics screens.
 */
package com.dortaria.engster.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dortaria.engster.Flavor;
import com.dortaria.engster.R;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.model.VideoLesson;

import org.parceler.Parcels;

public class VideoLessonPrecisActivity extends ActionCloseActivity {
    private static final String EXTRA_LESSON = "lesson" ;
    VideoLesson mVideoLesson;
    WebView mWebView;
    public static Intent createIntent(Context context, VideoLesson lesson) {
        Intent intent = new Intent(context, VideoLessonPrecisActivity.class);
        intent.putExtra(EXTRA_LESSON, Parcels.wrap(lesson));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lesson is unwrapped first because the title, the HTML and both analytics calls all
        // read it.
        mVideoLesson = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_LESSON));
        setContentView(R.layout.activity_video_lesson_precis);
        setDisplayHomeAsUpEnabled(true);
        // This must follow setContentView, since mWebView is looked up in the layout just set.
        injectViews();
        setTitle(mVideoLesson.getTitle());
        String html = fixColor(String.format(getString(R.string.lesson_precis_wrapper), mVideoLesson.getInfoFull()));
        // Wide viewport together with overview mode makes the page open zoomed out to fit its
        // content width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // A null base URL means the HTML is loaded as standalone text/html in UTF-8.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        GAManager.getInstance().trackScreen(R.string.ga_screen_lesson_precis_any);
        // Two hits are sent: a generic screen name and one formatted with the lesson id.
        GAManager.getInstance().trackScreen(getString(R.string.ga_screen_lesson_precis, mVideoLesson.getId()));
    }

    /**
     * Applies only to the three flavors checked. The patterns contain no regex metacharacters, so
     * replaceAll acts as a plain substitution, e.g. "F9DE93" becomes "D0D0D0" and "#F0CB61"
     * becomes "transparent".
     */
    private String fixColor(String html) {
        if (Flavor.isMtsBy() || Flavor.isMtsRu() || Flavor.isUcell()) {
            html = html.replaceAll("F9DE93", "D0D0D0").replaceAll("#F0CB61", "transparent") ;
        }
        return html;
    }
}
