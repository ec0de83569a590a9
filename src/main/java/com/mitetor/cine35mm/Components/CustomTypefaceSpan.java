package com.mitetor.cine35mm.Components;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Style-aware {@code CustomTypefaceSpan} that applies a custom typeface
 *
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    /**
     * Creates a {@code CustomTypefaceSpan} style-aware given a family and
     * specific typeface to be applied
     *
     * @param family the font family for this typeface.  Examples include
     *               "monospace", "serif", and "sans-serif"
     * @param typeface the typeface to apply
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    /**
     * Draw and measure apply the same typeface, so the measured width matches what is drawn.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypefaceStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypefaceStyle(paint, typeface);
    }

    /**
     * Apply the required typeface in given paint
     *
     * @param paint the paint used to draw the text
     * @param tf the {@link android.graphics.Typeface} to be applied to the paint
     */
    private static void applyTypefaceStyle(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as style 0 (normal).
        int oldStyle = old == null ? 0 : old.getStyle();

        // Style bits the paint wants but tf lacks are simulated. For example, a bold paint with a
        // regular tf gives fake = BOLD, so fake bold is turned on.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants glyphs to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
