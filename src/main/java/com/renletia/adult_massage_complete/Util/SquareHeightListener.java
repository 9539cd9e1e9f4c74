/*
 * Before each draw, sets the height of all three images in a grid row to the measured width of the
 * first image, so the cells render square. SymptomGridAdapter registers one listener for each row
 * it inflates.
 */
package com.renletia.adult_massage_complete.Util;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class SquareHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final SymptomGridAdapter adapter;
    final SymptomGridAdapter.RowHolder holder;

    SquareHeightListener(SymptomGridAdapter adapter, SymptomGridAdapter.RowHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // 设置GridView每个格子的长宽度相等
        int width = holder.image1.getMeasuredWidth(); // 有了宽度再来设置高度即可正方形
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.image1
                .getLayoutParams();
        // Only image1 is measured; image2 and image3 get the same height even if their own widths
        // differ.
        params1.height = width;
        holder.image1.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.image2
                .getLayoutParams();
        params2.height = width;
        holder.image2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) holder.image3
                .getLayoutParams();
        params3.height = width;
        holder.image3.setLayoutParams(params3);
        // Returning true lets the current draw go ahead; nothing here removes the listener, so it
        // runs again before each later draw.
        return true;
    }
}
