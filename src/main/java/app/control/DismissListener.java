/*
 * Callback that showWarnDialog gives to its warning dialog: it passes the context and an id pair
 * to d_2.a, then calls hideHud and replanRoute.
 */
package app.control;

import com.baidu.navisdk.ui.widget.f_2;
import com.baidu.navisdk.util.common.d_2;

class DismissListener implements f_2.a_2 {
    final GuideManager controller;

    DismissListener(GuideManager manager) {
        this.controller = manager;
    }

    @Override
    public void a() {
        d_2.a(this.controller.context, "20180", "20180");
        this.controller.hideHud();
        this.controller.replanRoute();
    }
}
