package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The Mimo stand-in's own shared part: loads answer on the main thread's next turn and fill
 * unless failNextLoad was called; a shown ad is a plain placeholder (a solid colour, the word
 * 广告, a close control and, on full-screen ads, a skip control). Tapping the placeholder is a
 * click.
 */
public final class StandInAd {
    public abstract static class Actions {
        public abstract void onClick();

        /**
         * Only full-screen ads have a skip control.
         */
        public void onSkip() {
        }

        public abstract void onClose();
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static MMAdError nextLoadError;
    private static boolean nextRenderFails;

    private StandInAd() {
    }

    /**
     * Makes the next ad load, of any type, fail with this error.
     */
    public static void failNextLoad(MMAdError error) {
        nextLoadError = error;
    }

    /**
     * Answers a load later on the main thread: with the error set by failNextLoad, or null.
     */
    public static void load(final LoadResult result) {
        final MMAdError error = nextLoadError;
        nextLoadError = null;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                result.onResult(error);
            }
        });
    }

    /**
     * Makes the next template ad shown fail to render.
     */
    public static void failNextRender() {
        nextRenderFails = true;
    }

    /**
     * Whether this show fails to render, as failNextRender set; if so, failed runs on the main
     * thread's next turn, as a render would fail later.
     */
    public static boolean failsRender(Runnable failed) {
        if (!nextRenderFails) return false;
        nextRenderFails = false;
        HANDLER.post(failed);
        return true;
    }

    public interface LoadResult {
        void onResult(MMAdError error);
    }

    /**
     * Puts a placeholder into the container, or over the whole activity when the container is
     * null; fullScreen adds the skip control.
     */
    public static View show(Activity activity, ViewGroup container, int color, boolean fullScreen,
                            final Actions actions) {
        final FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.onClick();
            }
        });
        TextView word = new TextView(activity);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        view.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        view.addView(control(activity, "关闭", new Runnable() {
            @Override
            public void run() {
                remove(view);
                actions.onClose();
            }
        }), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        if (fullScreen) {
            view.addView(control(activity, "跳过", new Runnable() {
                @Override
                public void run() {
                    remove(view);
                    actions.onSkip();
                }
            }), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        }
        if (container != null) {
            container.addView(view, new FrameLayout.LayoutParams(-1, -1));
        } else {
            activity.addContentView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static TextView control(Activity activity, String text, final Runnable action) {
        TextView control = new TextView(activity);
        control.setText(text);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(Color.BLACK);
        control.setPadding(16, 8, 16, 8);
        control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        return control;
    }
}
