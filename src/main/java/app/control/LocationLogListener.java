/*
 * Callback that showWarnDialog gives to its dialog; it only passes the manager's context and an id
 * pair to d_2.a.
 */
package app.control;

import com.baidu.navisdk.ui.widget.f_2;
import com.baidu.navisdk.util.common.d_2;

class LocationLogListener implements f_2.a_2 {
	final GuideManager controller;

	LocationLogListener(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void a() {
		d_2.a(this.controller.context, "20181",
				"20181");
	}
}
