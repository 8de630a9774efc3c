package com.dortaria.engster.utils.span;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.dortaria.engster.utils.Typefaces;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanningUtils {

    /**
     * Applies the spans to the first whole-word, case-insensitive occurrence of the word.
     *
     * @param word : word to apply the spans to
     */
    public static void applySpansToWord(Spannable content, String word, Object... spans) {
        // Pattern.quote makes regex characters in the word literal, and \b keeps "cat" from
        // matching inside "concat".
        Matcher boldWordMatcher = Pattern.compile("\\b" + Pattern.quote(word.toLowerCase()) + "\\b")
                .matcher(content.toString().toLowerCase());

        if (boldWordMatcher.find()) {
            int startSpan = boldWordMatcher.start();
            int endSpan = boldWordMatcher.end();
            applySpans(content, startSpan, endSpan, spans);
        }
    }

    public static void applySpans(Spannable content, String mark, Object... spans) {
        // Case-insensitive substring search with no word boundaries. Only the first occurrence
        // gets the spans, and a missing mark changes nothing.
        int startSpan = content.toString().toLowerCase().indexOf(mark.toLowerCase());
        if (startSpan == -1) return;
        int endSpan = startSpan + mark.length();
        applySpans(content, startSpan, endSpan, spans);
    }

    public static void applySpans(Spannable content, int startSpan, int endSpan, Object... spans) {
        for (Object span : spans) {
            content.setSpan(span, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     *
     * @param text : any text
     * @param tag : span tag
     * @param lang : lang to apply span
     * @return Spannable with replaced tags
     */
    public static Spannable applyFontSpanByTag(Context context, String text, String tag, int lang) {
        // The tag goes into the regexes unquoted, so it must be plain word characters.
        String startTag = String.format("<%s>", tag);
        String endTag = String.format("</%s>", tag);
        // Non-greedy, so "<b>a</b> x <b>c</b>" yields "a" and "c". "." does not match line breaks,
        // so a tagged part split across lines is not captured.
        String taggedPattern = String.format("%s(.*?)%s", startTag, endTag);
        String[] spannedTrids = getSpanningStrings(text, taggedPattern);
        String plainText = text.replaceAll(startTag + "|" + endTag, "");
        Spannable translation = new SpannableString(plainText);
        // Each fragment is located by the position of its tags, less the tags removed before it.
        Matcher tagMatcher = Pattern.compile(taggedPattern).matcher(text);
        for (String trid : spannedTrids) {
            tagMatcher.find();
            int start = text.substring(0, tagMatcher.start()).replaceAll(startTag + "|" + endTag, "").length();
            translation.setSpan(new FontSpan(Typefaces.getTypeface(context, lang)), start, start + trid.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return translation;
    }

    private static Spannable applyFontSpan(Context context, Spannable sentence, String span, int lang) {
        FontSpan fontSpan = new FontSpan(Typefaces.getTypeface(context, lang));
        int start = sentence.toString().indexOf(span);
        int end = start + span.length();
        // INCLUSIVE_EXCLUSIVE: text inserted at the start joins the span, but text at the end does
        // not.
        sentence.setSpan(
                fontSpan,
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return sentence;
    }


    /**
     *
     * @param text : any text
     * @param lang : lang to apply span
     * @return Spannable with the font span over the whole text
     */
    public static Spannable applyFontSpan(Context context, CharSequence text, int lang) {
        // Searching for the whole text gives start 0, so the font covers all of it.
        return applyFontSpan(context, new SpannableString(text), text.toString(), lang);
    }




    private static String[] getSpanningStrings(String word, String pattern) {
        Pattern trids = Pattern.compile(pattern);
        final Matcher matcher = trids.matcher(word);
        List<String> spannedTrids = new ArrayList<>();
        while (matcher.find()) {
            spannedTrids.add(matcher.group(1)) ;
        }
        String[] arr = new String[spannedTrids.size()];
        arr = spannedTrids.toArray(arr);
        return arr;
    }

}
