package com.mitetor.cine35mm.Utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays a list of drawable frames in a loop on one ImageView, switching the image resource on a
 * main-thread Handler instead of holding every frame of an AnimationDrawable in memory.
 */
public class FasterAnimationsContainer {

    private static FasterAnimationsContainer mInstance;

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] frames = new int[0];
    private int frameDuration;
    private int index;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running || frames.length == 0)
                return;
            imageView.setImageResource(frames[index]);
            index = (index + 1) % frames.length;
            handler.postDelayed(this, frameDuration);
        }
    };

    private FasterAnimationsContainer(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Returns the container for this ImageView, replacing (and stopping) one made for another view.
     */
    public static FasterAnimationsContainer getInstance(ImageView imageView) {
        if (mInstance == null || mInstance.imageView != imageView) {
            if (mInstance != null)
                mInstance.stop();
            mInstance = new FasterAnimationsContainer(imageView);
        }
        return mInstance;
    }

    public void addAllFrames(int[] frames, int durationMs) {
        this.frames = frames;
        this.frameDuration = durationMs;
    }

    public void start() {
        if (running)
            return;
        running = true;
        index = 0;
        handler.post(nextFrame);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }
}
