/*
 * Hooks to paint extra content beneath and above the character at a position.
 */
package com.dortaria.engster.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface CharDecorator {
    void onDrawBehind(int position, Canvas canvas, Paint paint);
    void onDrawOver(int position, Canvas canvas, Paint paint);
}
