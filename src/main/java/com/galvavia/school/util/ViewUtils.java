/*
 * Static helpers that set visibility on any number of views, convert dp to pixels, and set
 * margins.
 */
package com.galvavia.school.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * View的显示、隐藏与尺寸
 */
public class ViewUtils {

    public static void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest by adding 0.5 before truncating: 10 dp at density 1.5 gives 15.5, so
        // 15; at density 2.75 it gives 28.0, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged; requestLayout makes the
        // new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
