package com.px.fansme.Widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

/**
 * Span that draws its text with a left-to-right colour gradient, from startColor at the first
 * character to endColor at the last.
 */
public class LinearGradientFontSpan extends ReplacementSpan {

    private int startColor;
    private int endColor;
    /**
     * Width of the spanned text in pixels, measured in getSize and used as the gradient length.
     */
    private int mSize;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        mSize = (int) paint.measureText(text, start, end);
        // Keeping the paint's own metrics leaves the line height as it is without the span.
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
            fm.leading = metrics.leading;
        }
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Shader old = paint.getShader();
        LinearGradient gradient = new LinearGradient(x, 0, x + mSize, 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the text, so its shader goes back afterwards.
        paint.setShader(old);
    }
}
