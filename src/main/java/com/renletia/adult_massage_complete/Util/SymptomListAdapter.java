/*
 * Shows a list of symptoms from a list of maps supplied by the caller, one row per entry, with a
 * name, a description, an image and one status icon. getView reuses or inflates a row and fills
 * the text from the "symptomName" and "symptomInfo" keys. It takes the image from
 * app.symptomBitmaps at the same position, then hides all four status views and shows the one that
 * matches the entry's "symptomBuy" value.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletia.adult_massage_complete.R;

import java.util.HashMap;
import java.util.List;

// 症状列表(增值)
public class SymptomListAdapter extends BaseAdapter {

    /**
     * The list given to the constructor is kept by reference, so changes made to it show up after
     * notifyDataSetChanged.
     */
    List<HashMap<String, Object>> items;
    private Context context;
    private LayoutInflater inflater = null;
    private ChildApplication app;

    /**
     * A single field shared by every getView call; it refers only to the row being bound at that
     * moment.
     */
    private SymptomHolder holder;

    public SymptomListAdapter(Context context, List<HashMap<String, Object>> items) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        app = (ChildApplication) context.getApplicationContext();
        this.items = items;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    // 对应一行的项目
    public class SymptomHolder {
        public ImageView symptomImage;
        public TextView nameText, infoText;
        public ImageView downloadImage, openImage;
        public RoundProgressBar progressBar;
        public ImageView waitImage;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        try {

            if (convertView != null) {
                view = convertView;
                holder = (SymptomHolder) convertView.getTag();
            } else {
                view = inflater.inflate(R.layout.symptomlistrow, null);
                holder = new SymptomHolder();
                holder.symptomImage = (ImageView) view.findViewById(R.id.symptomImage);
                holder.nameText = (TextView) view.findViewById(R.id.symptomNameText);
                holder.infoText = (TextView) view.findViewById(R.id.symptomInfoText);
                holder.downloadImage = (ImageView) view.findViewById(R.id.symptomDownloadImage);
                holder.openImage = (ImageView) view.findViewById(R.id.symptomOpenImage);
                holder.progressBar = (RoundProgressBar) view.findViewById(R.id.symptomProgressBar);
                holder.waitImage = (ImageView) view.findViewById(R.id.symptomWaitImage);
                view.setTag(holder);
            }

            // 取出数据显示
            HashMap<String, Object> item = items.get(position);
            // toString throws if a key is missing, and the catch below then handles it.
            holder.nameText.setText(item.get("symptomName").toString());
            holder.infoText.setText(item.get("symptomInfo").toString());
            // symptomBitmaps is indexed by list position, so it must be in the same order as items
            // and hold at least items.size() entries.
            holder.symptomImage.setImageBitmap(app.symptomBitmaps[position]);

            // All four status views are hidden first because a recycled row may still show the
            // previous entry's icon.
            holder.progressBar.setVisibility(View.GONE);
            holder.downloadImage.setVisibility(View.GONE);
            holder.openImage.setVisibility(View.GONE);
            holder.waitImage.setVisibility(View.GONE);

            // A value of 1 shows the open icon, -1 the download icon, 0 the progress ring and 2
            // the wait icon; any other value leaves all four hidden. For example, symptomBuy 0
            // with app.downloadProgress at 40 shows the ring at 40.
            if ((Integer) item.get("symptomBuy") == 1) {
                // 付了钱
                holder.openImage.setVisibility(View.VISIBLE);
            } else if ((Integer) item.get("symptomBuy") == -1) {
                // 未下载, 未付款
                holder.downloadImage.setVisibility(View.VISIBLE);
            } else if ((Integer) item.get("symptomBuy") == 0) {
                // 显示进度条
                holder.progressBar.setVisibility(View.VISIBLE);
                // The progress comes from one shared application field, so every row in state 0
                // shows the same value.
                holder.progressBar.setProgress(app.downloadProgress);

            } else if ((Integer) item.get("symptomBuy") == 2) {
                // 排队等待
                holder.waitImage.setVisibility(View.VISIBLE);
            }

            return view;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the row is returned as far as it was bound, or null if inflation itself
            // failed.
            return view;
        }
    }

}
