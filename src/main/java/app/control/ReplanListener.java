/*
 * Callback that showCountdownDialog gives to its dialog; invoking it calls replanRoute, which
 * forwards to onNavigationExit.
 */
package app.control;

import com.baidu.navisdk.ui.widget.f_2;

class ReplanListener implements f_2.a_2 {
	final GuideManager controller;

	ReplanListener(GuideManager manager) {
		this.controller = manager;
	}

	@Override
	public void a() {
		this.controller.replanRoute();
	}
}
