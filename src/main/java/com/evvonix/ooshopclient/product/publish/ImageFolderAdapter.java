/*
 * Binds one folder's file names to grid cells. Each cell rebuilds the full path from dirPath, has
 * ImageLoader fill the photo, shows a tick when that path is in the selection list for the
 * adapter's type, and hands taps to the matching listener. The constructor also repoints
 * SelectedImages.selectedPaths3, so the most recently built type 3 or 4 adapter decides which
 * PublishData list selectedPaths3 stands for.
 */
package com.evvonix.ooshopclient.product.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evvonix.ooshopclient.R;

import java.util.List;

/**
 * Grid of the images in one folder. A tap ticks or unticks an image in the list of the picker
 * type: 1 main images, 2 detail images, 3 licence, 4 authorisation.
 */
public class ImageFolderAdapter extends BaseAdapter {
	Context context;
	private final List<String> names;
	private final String dirPath;
	/**
	 * Values 1 and 2 pick selectedPaths1 and selectedPaths2; any other value falls to
	 * selectedPaths3 and ImageSelectThreeListener.
	 */
	private final int type;
	private final LayoutInflater inflater;

	public ImageFolderAdapter(Context context, List<String> names, String dirPath, int type) {
		this.context = context;
		this.names = names;
		this.dirPath = dirPath;
		this.type = type;
		inflater = LayoutInflater.from(context);
		// types 3 and 4 share the third listener
		if (type == 3) {
			// This aliases rather than copies: selectedPaths3 becomes the same list object as
			// licensePaths, so anything added through it appears in licensePaths.
			SelectedImages.selectedPaths3 = PublishData.licensePaths;
		} else if (type == 4) {
			SelectedImages.selectedPaths3 = PublishData.authorizationPaths;
		}
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_imageloader_grid, parent, false);
			holder = new PhotoHolder();
			holder.photo = (ImageView) convertView.findViewById(R.id.id_item_image);
			holder.imageView = (ImageView) convertView.findViewById(R.id.id_item_select);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}
		// The full path serves both as the tag ImageLoader checks and as the value looked up in
		// the selection lists, so both must use this exact string form.
		String path = dirPath + "/" + names.get(position);
		// Reset to the placeholder first so a recycled cell does not keep showing the previous
		// position's photo while the new one loads.
		holder.photo.setImageResource(R.drawable.plugin_camera_no_pictures);
		// The thread count and order only take effect if this is the first getInstance call in the
		// process; otherwise the existing loader's settings apply.
		ImageLoader.getInstance(3, ImageLoader.Type.LIFO).displayImage(path, holder.photo);
		List<String> selected = type == 1 ? SelectedImages.selectedPaths1
				: type == 2 ? SelectedImages.selectedPaths2 : SelectedImages.selectedPaths3;
		// Resource 0 clears the tick, which a recycled cell may still carry.
		holder.imageView.setImageResource(selected.contains(path) ? R.drawable.xuanzhongfuhao : 0);
		// A new listener is made on every bind, because a recycled cell's path changes with its
		// position.
		View.OnClickListener listener;
		if (type == 1) {
			listener = new ImageSelectOneListener(this, path, holder);
		} else if (type == 2) {
			listener = new ImageSelectTwoListener(this, path, holder);
		} else {
			listener = new ImageSelectThreeListener(this, path, holder);
		}
		holder.photo.setOnClickListener(listener);
		return convertView;
	}

	static class PhotoHolder {
		ImageView photo;
		/** The tick over the photo. */
		ImageView imageView;
	}
}
