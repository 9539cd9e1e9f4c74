package com.renletia.adult_massage_complete.Util;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Keeps the three images in one row square, sized from the width of the first image.
 */
class SquareHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final SymptomGridAdapter outer;
    final SymptomGridAdapter.RowHolder holder;

    SquareHeightListener(SymptomGridAdapter outer, SymptomGridAdapter.RowHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    /**
     * Runs before every draw of the row. All three heights copy image1's width, for example 240 px
     * wide gives 240 px tall, which assumes equal column widths. Returning true lets the draw go
     * ahead.
     */
    @Override
    public boolean onPreDraw() {
        // 设置GridView每个格子的长宽度相等
        int h1 = holder.image1.getMeasuredWidth(); // 有了宽度再来设置高度即可正方形
        LinearLayout.LayoutParams Params1 = (LinearLayout.LayoutParams) holder.image1
                .getLayoutParams();
        Params1.height = h1;
        holder.image1.setLayoutParams(Params1);
        LinearLayout.LayoutParams Params2 = (LinearLayout.LayoutParams) holder.image2
                .getLayoutParams();
        Params2.height = h1;
        holder.image2.setLayoutParams(Params2);
        LinearLayout.LayoutParams Params3 = (LinearLayout.LayoutParams) holder.image3
                .getLayoutParams();
        Params3.height = h1;
        holder.image3.setLayoutParams(Params3);
        return true;
    }
}
