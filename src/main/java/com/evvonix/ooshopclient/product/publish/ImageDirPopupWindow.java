/*
 * Shows a popup listing image folders, each row with a thumbnail of the folder's first image, its
 * name and its image count, and reports the folder the user taps. The constructor sizes the window
 * from the screen, inflates the layout, wires DismissTouchListener for outside touches, fills the
 * ListView through DirAdapter and attaches DirItemClickListener. The adapter indexes the same dirs
 * list, so a tapped position maps straight to its folder. The listener stays null until
 * setOnDirSelectedListener is called, and taps made before then do nothing.
 */
package com.evvonix.ooshopclient.product.publish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

import java.util.List;

public class ImageDirPopupWindow extends PopupWindow {
    private int width;
    private int height;
    private View contentView;

    private ListView listView;
    List<ImageFolder> dirs;

    @SuppressLint("ClickableViewAccessibility")
    public ImageDirPopupWindow(Context context, List<ImageFolder> dirs) {
        // Must run first: it fills width and height, which setWidth and setHeight read below.
        measureWindow(context);
        this.dirs = dirs;

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_main_imageloader, null);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets the popup react to outside touches and the back key on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new DismissTouchListener(this));

        initListView(context);
        bindItemClick();
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new DirItemClickListener(this));
    }

    private void initListView(Context context) {
        listView = (ListView) contentView.findViewById(R.id.id_list_dir);
        listView.setAdapter(new DirAdapter(context, dirs));
    }

    private void measureWindow(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        // Full screen width and 70% of the screen height, truncated; e.g. a heightPixels of 1920
        // gives 1344.
        height = (int) (metrics.heightPixels * 0.7);
    }

    public void setOnDirSelectedListener(OnDirSelectedListener listener) {
        this.listener = listener;
    }

    OnDirSelectedListener listener;

    private class DirAdapter extends ArrayAdapter<ImageFolder> {
        private LayoutInflater inflater;
        private List<ImageFolder> dirs;

        public DirAdapter(Context context, List<ImageFolder> dirs) {
            // Resource id 0 is passed because getView inflates its own row layout and never lets
            // ArrayAdapter create views.
            super(context, 0, dirs);
            inflater = LayoutInflater.from(context);
            this.dirs = dirs;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DirViewHolder holder = null;
            // Rows are recycled: a fresh view gets its three child views cached in a DirViewHolder
            // tag, and a reused view reads them back from that tag.
            if (convertView == null) {
                holder = new DirViewHolder();
                convertView = inflater.inflate(R.layout.item_popup_main_imageloader,
                        parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
                holder.name = (TextView) convertView.findViewById(R.id.id_dir_item_name);
                holder.count = (TextView) convertView.findViewById(R.id.id_dir_item_count);
                convertView.setTag(holder);
            } else {
                holder = (DirViewHolder) convertView.getTag();
            }

            ImageFolder folder = dirs.get(position);
            // Reset to the placeholder first so that a recycled row does not show the previous
            // folder's thumbnail while the new one loads.
            holder.image.setImageResource(R.drawable.plugin_camera_no_pictures);
            ImageLoader.getInstance().displayImage(folder.getFirstImagePath(), holder.image);
            holder.count.setText(String.valueOf(folder.getCount()));
            holder.name.setText(folder.getName());

            return convertView;
        }

        /**
         * 图片文件夹信息ViewHolder
         *
         */
        private class DirViewHolder {
            ImageView image;
            TextView name;
            TextView count;
        }
    }

    public interface OnDirSelectedListener {
        void onDirSelected(ImageFolder folder);
    }

}
