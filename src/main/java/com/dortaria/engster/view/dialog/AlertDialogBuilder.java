/*
 * Extends the AppCompat alert dialog builder so the title, message and button labels take fonts
 * from the dialog theme. At construction, init resolves the dialog theme, wraps the context with
 * it and reads three font resource ids. Every text setter passes its text through applyFont before
 * handing it to the superclass, including the resource-id overloads, which forward to the
 * CharSequence versions. A font id that did not resolve leaves the text unchanged.
 */
package com.dortaria.engster.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.dortaria.engster.R;
import com.dortaria.engster.utils.span.SpanningUtils;

public class AlertDialogBuilder extends AlertDialog.Builder {

    private int mButtonFontResId;
    private int mMessageFontResId;
    private int mTitleFontResId;

    public AlertDialogBuilder(Context context) {

        super(context);

        init(context, 0);
    }

    public AlertDialogBuilder(Context context, int themeResId) {

        super(context, themeResId);

        init(context, themeResId);
    }

    private void init(Context context, int themeResId) {

        // The parameter is replaced by a theme wrapper so the three font lookups read the dialog
        // theme's styles rather than the caller's theme; the builder's own context from super is
        // left as it is.
        context = new ContextThemeWrapper(context, resolveDialogTheme(context, themeResId));

        mTitleFontResId = resolveTitleFontFromTheme(context);
        mButtonFontResId = resolveButtonsFontFromTheme(context);
        mMessageFontResId = resolveMessageFontFromTheme(context);
    }

    @Override
    public AlertDialog.Builder setTitle(int titleId) {

        // Uses getString, so any styling in the resource string is dropped before the title font
        // span is applied; the button overloads below use getText, which keeps it.
        return setTitle(getContext().getString(titleId));
    }

    @Override
    public AlertDialog.Builder setTitle(CharSequence title) {

        return super.setTitle(applyFont(title, mTitleFontResId));
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {

        return setPositiveButton(getContext().getText(textId), listener);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {

        return setNegativeButton(getContext().getText(textId), listener);
    }

    @Override
    public AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {

        return setNeutralButton(getContext().getText(textId), listener);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {

        return super.setPositiveButton(applyFont(text, mButtonFontResId), listener);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {

        return super.setNegativeButton(applyFont(text, mButtonFontResId), listener);
    }

    @Override
    public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {

        return super.setNeutralButton(applyFont(text, mButtonFontResId), listener);
    }

    @Override
    public AlertDialog.Builder setMessage(int messageId) {

        return setMessage(getContext().getString(messageId));
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message) {

        return super.setMessage(applyFont(message, mMessageFontResId));
    }

    private CharSequence applyFont(CharSequence text, int fontResId) {

        // Empty or null text and an unresolved font id both return the text untouched, so a theme
        // without a font attribute behaves like the plain builder.
        return !TextUtils.isEmpty(text) && isRealResId(fontResId) ? SpanningUtils.applyFontSpan(getContext(), text, fontResId) : text;
    }

    private static int resolveDialogTheme(Context context, int styleResId) {

        // An explicit theme passed to the constructor wins; otherwise the alertDialogTheme
        // attribute of the caller's theme is used.
        if (isRealResId(styleResId)) return styleResId;

        return resolveAttribute(context, R.attr.alertDialogTheme);
    }

    private static int resolveTitleFontFromTheme(Context context) {

        // Looks up the window title style first, then reads the font attribute from that style.
        int styleId = resolveAttribute(context, android.R.attr.windowTitleStyle);

        return obtainStyledAttribute(context, styleId, R.attr.font);
    }

    private static int resolveMessageFontFromTheme(Context context) {
        // With style 0, obtainStyledAttributes reads the font attribute straight from the wrapped
        // theme, so the message font comes from the dialog theme itself rather than from a text
        // style.
        int defaultStyle = 0;
        return obtainStyledAttribute(context, defaultStyle, R.attr.font);
    }

    private static int resolveButtonsFontFromTheme(Context context) {

        int defaultButtonStyle = resolveAttribute(context, R.attr.buttonBarButtonStyle);
        return obtainStyledAttribute(context, defaultButtonStyle, R.attr.font);
    }

    private static int resolveAttribute(Context context, int resId) {

        // When the attribute is absent, the fresh TypedValue's resourceId stays 0; passing true
        // resolves references down to the final resource.
        TypedValue tv = new TypedValue();
        Resources.Theme theme = context.getTheme();

        theme.resolveAttribute(resId, tv, true);

        return tv.resourceId;
    }

    private static int obtainStyledAttribute(Context context, int styleId, int resId) {

        TypedArray array = context.getTheme().obtainStyledAttributes(styleId, new int[]{resId});

        // Defaults to 0 when the style lacks the attribute; the array is recycled right after
        // because TypedArray instances are pooled.
        int result = array.getResourceId(0, 0);

        array.recycle();

        return result;
    }

    private static boolean isRealResId(int resId) {

        // Values below 0x01000000 count as no resource, and that includes the 0 returned by the
        // failed lookups above.
        return resId >= 0x01000000;
    }
}
