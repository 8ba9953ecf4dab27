/*
 * Builds its own vertical LinearLayout, the junction image above one line of text, inside the
 * given container, hidden until start. showing holds the wanted state; each slide gets a
 * RasterAnimationListener, and onAnimationFinished settles visibility from showing rather than
 * from the slide that ran, so the last of start or stop wins. dispatchEvent records the current
 * junction and says whether it changed, updateData draws the image through GuidanceControl and
 * sets the text, and checkState closes the panel when no junction was recorded.
 */
package app.routeguide2;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import navi.core.GuidanceControl;

import com.baidu.navisdk.util.logic.RoutePlanUtil;

/**
 * The enlarged junction view: the engine's junction image with the road name and the distance
 * left to the junction. It slides in on start and out on stop.
 */
public class PanelView {
	/**
	 * Package-private, like showing and callback, so other classes of the package can read and
	 * change them.
	 */
	boolean animating;
	boolean showing;
	GuideCallback callback;

	private final Activity activity;
	private final LinearLayout panel;
	private final ImageView image;
	private final TextView info;
	private final GuidanceControl control = new GuidanceControl();
	/**
	 * Last values given to dispatchEvent; a null background means no junction, which checkState
	 * acts on.
	 */
	private String background;
	private String arrow;

	public PanelView(Activity activity, ViewGroup container, GuideCallback callback) {
		this.activity = activity;
		this.callback = callback;
		panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		image = new ImageView(activity);
		info = new TextView(activity);
		// Full width and zero height with weight 1: the image takes all the height the text line
		// leaves.
		panel.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
		panel.addView(info);
		panel.setVisibility(View.GONE);
		panel.setOnTouchListener(new TouchForwarder(this));
		container.addView(panel);
		// Sizes the panel once for the current orientation; later changes apply only when the
		// activity calls onConfigurationChanged.
		onConfigurationChanged(activity.getResources().getConfiguration());
	}

	public void start() {
		if (!showing) {
			showing = true;
			// Calling start again while showing does nothing, so the slide is not restarted.
			animate(android.R.anim.slide_in_left);
			panel.setVisibility(View.VISIBLE);
		}
	}

	public void stop() {
		if (showing) {
			showing = false;
			// The panel stays visible while sliding out and is hidden only when
			// onAnimationFinished runs with showing false.
			animate(android.R.anim.slide_out_right);
		}
	}

	private void animate(int anim) {
		Animation a = AnimationUtils.loadAnimation(activity, anim);
		a.setAnimationListener(new RasterAnimationListener(this));
		animating = true;
		panel.startAnimation(a);
	}

	void onAnimationFinished() {
		panel.setVisibility(showing ? View.VISIBLE : View.GONE);
	}

	/** Hides the view when it shows without junction data. */
	public void checkState() {
		// Only a null background counts as no data; an arrow alone does not keep the panel open.
		if (showing && background == null) {
			stop();
		}
	}

	/** True when the junction differs from the one shown. */
	public boolean dispatchEvent(String background, String arrow) {
		// Example: the same background and arrow while showing gives false; any difference, or a
		// hidden panel even with the same junction, gives true. TextUtils.equals treats two nulls
		// as equal.
		boolean changed = !TextUtils.equals(background, this.background) || !TextUtils.equals(arrow, this.arrow)
				|| !showing;
		// Stored even when unchanged, so the next call compares against these.
		this.background = background;
		this.arrow = arrow;
		return changed;
	}

	public void updateData(Bundle data) {
		if (data.containsKey("bg_name") && data.getString("bg_name") != null) {
			// The image is replaced only when bytes come back and decode; otherwise the previous
			// junction image stays.
			byte[] bytes = control.getRasterExpandMapImage(data.getString("bg_name"), 0);
			Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null) {
				image.setImageBitmap(bitmap);
			}
		}
		StringBuffer distance = new StringBuffer();
		// rem_dist reads as 0 when the key is absent.
		RoutePlanUtil.a(data.getInt("rem_dist"), RoutePlanUtil.UnitLangEnum.ZH, distance);
		String road = data.getString("road_name");
		// No road name gives the distance text alone; otherwise road name, one space, then the
		// distance.
		info.setText(road == null ? distance.toString() : road + " " + distance);
	}

	/** Upper half of the screen in portrait, left half in landscape. */
	public void onConfigurationChanged(Configuration config) {
		boolean landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// Example at 1080x1920 portrait: full width, 960 high; at 1920x1080 landscape: 960 wide,
		// full height. These are FrameLayout parameters, so the container is expected to be a
		// FrameLayout.
		panel.setLayoutParams(new FrameLayout.LayoutParams(landscape ? width / 2 : -1, landscape ? -1 : height / 2));
	}

	public void release() {
		// Stops a running slide before the panel is detached.
		panel.clearAnimation();
		if (panel.getParent() != null) {
			((ViewGroup) panel.getParent()).removeView(panel);
		}
	}
}
