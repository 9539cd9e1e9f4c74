/*
 * Supplies grid rows from the shared ChildApplication.gridRows, each row holding up to three
 * symptom cells. getView inflates or reuses a row, hides all three cells, then shows and fills
 * each cell present in the row map: symptomId 0 becomes the add button, and any other id shows the
 * name and image looked up by that id. Each visible cell gets listeners that hold this adapter and
 * read its context. Tapping add or a symptom starts another activity and finishes this one, and a
 * long press on a symptom offers to delete it. SquareHeightListener keeps the cell images square.
 */
package com.renletia.adult_massage_complete.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletia.adult_massage_complete.R;

import java.io.InputStream;
import java.util.HashMap;

// 主页面上显示的表格, 可以有1-3列(多张图片组成一个单元格)
public class SymptomGridAdapter extends BaseAdapter {

    /**
     * Read directly by the listener classes; AddSymptomClickListener and StartMassageClickListener
     * cast it to Activity, so it must be one.
     */
    Context context;
    private LayoutInflater inflater;

    private ChildApplication app;

    public SymptomGridAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);

        // gridRows and symptomImageIds are read from the application object on every call rather
        // than copied here.
        app = (ChildApplication) context.getApplicationContext();

    }

    @Override
    public int getCount() {
        // The count follows app.gridRows at call time, which is why notifyDataSetChanged after a
        // deletion is enough to refresh the grid.
        return app.gridRows.size();
    }

    @Override
    public Object getItem(int position) {

        return app.gridRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 单元格定义类--> 三列
    public class RowHolder {
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public LinearLayout layout1;
        public LinearLayout layout2;
        public LinearLayout layout3;
    }

    /**
     * Returns null if any step throws, for example a bad cast or a symptomId outside the name or
     * image arrays.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 要返回的视图
        View view = null;

        try {
            // 暂存的第一个图片单元
            HashMap<String, Object> itemsHashMap1;
            // 暂存的第二个图片单元
            HashMap<String, Object> itemsHashMap2;
            // 暂存的第三个图片单元
            HashMap<String, Object> itemsHashMap3;
            // 声明持有对象
            RowHolder holder;
            // 判断是不是第一次出现
            if (convertView == null) {
                // 初始化
                holder = new RowHolder();
                // 加载菜单ListView的每个ITEM项显示的布局文件
                convertView = inflater.inflate(R.layout.listrow, null);
                // The views are looked up only once per inflated row and kept in the holder; the
                // pre-draw listener below is likewise added only on inflation, not on reuse.
                holder.image1 = (ImageView) convertView.findViewById(R.id.item1_Image);
                holder.image2 = (ImageView) convertView.findViewById(R.id.item2_Image);
                holder.image3 = (ImageView) convertView.findViewById(R.id.item3_Image);
                holder.text1 = (TextView) convertView.findViewById(R.id.item1_Text);
                holder.text2 = (TextView) convertView.findViewById(R.id.item2_Text);
                holder.text3 = (TextView) convertView.findViewById(R.id.item3_Text);
                holder.layout1 = (LinearLayout) convertView.findViewById(R.id.linear1);
                holder.layout2 = (LinearLayout) convertView.findViewById(R.id.linear2);
                holder.layout3 = (LinearLayout) convertView.findViewById(R.id.linear3);

                // 设置GridView每个格子的长宽度相等
                holder.image1.getViewTreeObserver().addOnPreDrawListener(
                        new SquareHeightListener(this, holder));

                view = convertView;

                // The holder is stored as the tag so that a recycled row can skip the lookups.
                view.setTag(holder);

            } else {
                // A reused row keeps its old listeners and content until the cell code below
                // overwrites them.
                holder = (RowHolder) convertView.getTag();
                view = convertView;
            }

            // 获取表格中存进的图片信息
            itemsHashMap1 = (HashMap<String, Object>) app.gridRows.get(position).get("1");
            // Each row maps the keys "1" to "3" to a cell map; a missing key gives null and leaves
            // that cell hidden.
            itemsHashMap2 = (HashMap<String, Object>) app.gridRows.get(position).get("2");
            itemsHashMap3 = (HashMap<String, Object>) app.gridRows.get(position).get("3");

            // 初始化表格
            // 症状名称数组
            String[] symptomNames = context.getResources().getStringArray(R.array.symptomName);

            // 全部设置为不可见
            holder.layout1.setVisibility(View.INVISIBLE);
            // INVISIBLE, unlike GONE, keeps a hidden cell's space in the layout.
            holder.layout2.setVisibility(View.INVISIBLE);
            holder.layout3.setVisibility(View.INVISIBLE);

            // For example, a row {"1": {symptomId 3}, "2": {symptomId 0}} shows symptomNames[3]
            // and symptomImageIds[3] in cell 1 with the massage and delete listeners, shows the
            // add image in cell 2, and leaves cell 3 invisible.
            int symptomId = 0;
            // 显示单元格--> 1
            if (itemsHashMap1 != null) {
                // 取出表格中存进的图片信息
                symptomId = (Integer) itemsHashMap1.get("symptomId");

                // 显示该单元格
                holder.layout1.setVisibility(View.VISIBLE);
                // The image and text are cleared first because a recycled cell may still hold the
                // previous symptom; the add button sets no text, so without this it would show the
                // old name.
                holder.image1.setImageBitmap(null);
                holder.text1.setText("");

                // symptomId=0表示添加按钮(加号图片)
                if (symptomId == 0) {
                    // 设置添加按钮显示图片
                    holder.image1.setImageBitmap(loadBitmap(R.drawable.add_main));
                    // 添加监听事件
                    bindAddClick(holder.layout1);
                } else { // 以下部分设置症状按钮的显示并添加监听
                    // 显示文字
                    holder.text1.setText(symptomNames[symptomId]);
                    // 显示图片
                    holder.image1.setImageBitmap(loadBitmap(app.symptomImageIds[symptomId]));
                    // 添加普通症状的监听器 ( 有删除长按监听和开始按摩监听)
                    bindSymptomListeners(holder.layout1, symptomId, position);
                }
            }
            // Handled the same way as cell 1; symptomId is reassigned for each cell, so each
            // listener gets its own cell's id.
            if (itemsHashMap2 != null) {
                // 取出表格中存进的图片信息
                symptomId = (Integer) itemsHashMap2.get("symptomId");

                // 显示该单元格
                holder.layout2.setVisibility(View.VISIBLE);
                holder.image2.setImageBitmap(null);
                holder.text2.setText("");

                if (symptomId == 0) {
                    // 设置添加按钮显示图片
                    holder.image2.setImageBitmap(loadBitmap(R.drawable.add_main));
                    // 添加监听事件
                    bindAddClick(holder.layout2);
                } else {
                    // 显示文字
                    holder.text2.setText(symptomNames[symptomId]);
                    // 显示图片
                    holder.image2.setImageBitmap(loadBitmap(app.symptomImageIds[symptomId]));
                    // 添加监听器 ( 删除长按监听和开始按摩监听)
                    bindSymptomListeners(holder.layout2, symptomId, position);
                }
            }
            if (itemsHashMap3 != null) {
                // 取出表格中存进的图片信息
                symptomId = (Integer) itemsHashMap3.get("symptomId");

                // 显示
                holder.layout3.setVisibility(View.VISIBLE);
                holder.image3.setImageBitmap(null);
                holder.text3.setText("");

                if (symptomId == 0) {
                    // 设置添加按钮显示图片
                    holder.image3.setImageBitmap(loadBitmap(R.drawable.add_main));
                    // 添加监听事件
                    bindAddClick(holder.layout3);
                } else { // 症状显示表格
                    // 显示文字
                    holder.text3.setText(symptomNames[symptomId]);
                    // 显示图片
                    holder.image3.setImageBitmap(loadBitmap(app.symptomImageIds[symptomId]));
                    // 添加监听器 ( 删除长按监听和开始按摩监听)
                    bindSymptomListeners(holder.layout3, symptomId, position);
                }
            }
        } catch (Exception e) {
            // On any failure the stack trace is printed and null is returned instead of a partly
            // bound row.
            view = null;
            e.printStackTrace();
        }

        return view;
    }

    // 加载该app资源文件图片
    private Bitmap loadBitmap(int imageId) {

        // Decodes a resource by id from its raw stream and returns null on failure, which
        // setImageBitmap shows as an empty image. Nothing is cached, so every getView decodes up
        // to three bitmaps again.
        Bitmap bitmap = null;

        InputStream inputStream;
        try {
            inputStream = context.getResources().openRawResource(imageId);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    // 单击"添加"按钮
    private void bindAddClick(LinearLayout layout) {
        // Creates a new listener on every bind; when tapped, it starts the add screen and finishes
        // the hosting activity.
        layout.setOnClickListener(new AddSymptomClickListener(this));
    }

    // 有删除长按监听和开始按摩短按监听
    private void bindSymptomListeners(LinearLayout layout, int symptomId, int position) {
        // Both listeners capture this cell's symptomId and row position at bind time; the delete
        // dialog later passes that position on to MySymptomRemover.
        layout.setOnClickListener(new StartMassageClickListener(this, symptomId));
        layout.setOnLongClickListener(new DeleteSymptomLongClickListener(this, symptomId, position));
    }
}
