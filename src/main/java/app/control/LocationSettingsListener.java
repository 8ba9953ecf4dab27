/*
 * Callback that showGpsDialog gives to its dialog; it starts the system location source settings
 * screen through the manager's activity. If starting fails, for example because no activity
 * handles the action or activity is null, the error is logged and a resource string is shown as a
 * toast.
 */
package app.control;

import android.content.Intent;

import app.toast.ToastUtil;
import app.resource.ResourceUtil;

import com.baidu.navisdk.ui.widget.f_2;
import com.baidu.navisdk.util.common.m_2;
import com.evvonix.ooshopclient.R;

class LocationSettingsListener implements f_2.a_2 {
	final GuideManager controller;

	LocationSettingsListener(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void a() {
		try {
			Intent intent = new Intent(
					"android.settings.LOCATION_SOURCE_SETTINGS");
			this.controller.activity.startActivity(intent);
		} catch (Exception e) {
			m_2.a("", e.toString());
			ToastUtil
					.show(this.controller.context,
							ResourceUtil.getResources()
									.getString(
											R.dimen.abc_text_size_subtitle_material_toolbar));
		}
	}
}
