/*
 * Formats text for views. It shows bracketed parts of example sentences in a highlight font,
 * styles the percent sign of a progress label and sets margins. Both text helpers fetch their
 * fonts through Typefaces using string-resource font names.
 */
package com.dortaria.engster.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortaria.engster.Flavor;
import com.dortaria.engster.R;
import com.dortaria.engster.utils.span.FontSpan;
import com.dortaria.engster.utils.span.SpanningUtils;
import com.dortaria.engster.view.widget.ArcProgressView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    public static void setExampleText(TextView textView, String exampleText){
        // Keeps the raw example, brackets and trailing dot included, as a tag so the original text
        // can be read back.
        textView.setTag(R.id.word_example, exampleText);

        if (TextUtils.isEmpty(exampleText)) {
            textView.setText(exampleText);
            return;
        }

        // The reluctant .*? means that each bracket pair is matched on its own.
        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(exampleText);

        // Matching ran on the original text; removing both brackets shifts the match end by 2, and
        // each earlier pair shifts the whole match by 2 more.
        exampleText = exampleText.replaceAll("\\.$", "").replaceAll("[\\[\\]]", "");// drop trailing dot and [] brackets
        SpannableString spannableString = new SpannableString(exampleText);
        Typeface highlightTypeface = Typefaces.getTypeface(textView.getContext(), textView.getContext().getString(R.string.font_highlight));

        int removed = 0;
        while (matcher.find()) {
            int start = matcher.start() - removed;
            int end = matcher.end() - removed;
            SpanningUtils.applySpans(spannableString,
                    start,
                    end - 2,
                    new FontSpan(highlightTypeface)
            );
            removed += 2;
        }

        textView.setText(spannableString);
    }

    public static void setProgressText(ArcProgressView arcProgressView, int progress) {

        Context context = arcProgressView.getContext();
        Typeface typeface = Typefaces.getTypeface(context, context.getString(R.string.font_percent));

        String score = context.getString(R.string.progress_percents, progress);
        SpannableString spannableString = new SpannableString(score);

        // With Flavor.isUcell() true, the percent sign keeps the plain formatted style.
        if (!Flavor.isUcell()) {
            SpanningUtils.applySpans(spannableString, "%",
                    new FontSpan(typeface),
                    new SuperscriptSpan(),
                    new RelativeSizeSpan(0.6f));
        }

        arcProgressView.setText(spannableString);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast throws unless the view's current layout params are MarginLayoutParams, so the
        // view needs such params before this is called.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
    }

}
