/*
 * Maps animation progress p to |p − 1|, so 0 gives 1, 0.25 gives 0.75 and 1 gives 0, which plays
 * an animation backwards.
 */
package com.mitetor.cine35mm.Utils;

import android.view.animation.Interpolator;

public class ReverseInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float paramFloat) {
        return Math.abs(paramFloat - 1f);
    }
}
