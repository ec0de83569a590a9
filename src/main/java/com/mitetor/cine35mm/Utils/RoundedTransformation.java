/*
 * A Picasso transformation that returns a copy of a bitmap with rounded corners. It draws the
 * source through a clamped BitmapShader into a rounded rectangle inset by margin on every side.
 * Pixels outside that rectangle stay transparent.
 */
package com.mitetor.cine35mm.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {

    private final int radius;
    private final int margin;


    public RoundedTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        // The rect is inset by margin but the output keeps the source size. For example, a 100×80
        // source with margin 5 draws into (5,5)–(95,75) and leaves a transparent 5-pixel border.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);


        // createBitmap makes a new bitmap here, so the source gets recycled. Picasso expects a
        // transformation that returns a new bitmap to recycle its input.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key for caching, so it includes both parameters. Two instances with
        // equal radius and margin share cached results.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }

}
