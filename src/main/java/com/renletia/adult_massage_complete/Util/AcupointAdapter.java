/*
 * List adapter for the massage screen's acupoint rows, reading three parallel arrays on the shared
 * application object. The row count comes from acupointIds, while names and done flags are read at
 * the same index, so AppDataLoader's setAcupointIds, loadAcupointNames and initCompletionFlags
 * must all run before the list is shown. Rows reuse recycled views through a holder kept in each
 * view's tag.
 */
package com.renletia.adult_massage_complete.Util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletia.adult_massage_complete.R;
import com.renletia.adult_massage_complete.Activity.Activity_DoMassage;

// 按摩页面的穴位列表
public class AcupointAdapter extends BaseAdapter {

    /**
     * One row per entry of app.acupointIds; app.acupointNames and app.acupointDone are read at
     * the same position, so they must match it in length.
     */
    private LayoutInflater inflater;
    private ChildApplication app;

    public AcupointAdapter(Activity_DoMassage activity) {

        inflater = LayoutInflater.from(activity);
        // The cast requires the manifest to name ChildApplication as the application class.
        app = (ChildApplication) activity.getApplicationContext();
    }

    @Override
    public int getCount() {

        return app.acupointIds.length;
    }

    @Override
    public Object getItem(int position) {

        // Returns the acupoint's name, not its id.
        return app.acupointNames[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    // 对应一行的项目
    public class AcupointHolder {
        public TextView nameText;
        public ImageView doneImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        AcupointHolder holder;
        try {
            if (convertView != null) {
                view = convertView;
                // A recycled row already carries its holder, so the view lookups are skipped.
                holder = (AcupointHolder) convertView.getTag();
            } else {
                view = inflater.inflate(R.layout.myacupointlist, null);
                holder = new AcupointHolder();
                holder.nameText = (TextView) view.findViewById(R.id.acupointName);
                holder.doneImage = (ImageView) view.findViewById(R.id.acupointDone);
                view.setTag(holder);
            }

            holder.nameText.setText(app.acupointNames[position]);
            // 已完成的穴位显示标记
            if (app.acupointDone[position]) {
                holder.doneImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's layout the same whether the mark
                // shows or not.
                holder.doneImage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
