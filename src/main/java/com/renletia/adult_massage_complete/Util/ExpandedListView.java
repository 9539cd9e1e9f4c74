/*
 * A ListView that measures itself at the full height of its content, so a scrolling parent shows
 * every row instead of the list scrolling.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

// 自定义控件只显示内容高度(不能滚动)
public class ExpandedListView extends ListView {

	public ExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the bits MeasureSpec leaves free for size; AT_MOST with
		// so large a bound lets every row be measured.
		super.onMeasure(
				widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
	}

}
