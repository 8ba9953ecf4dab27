/*
 * Callback that showGpsDialog gives to its dialog; when invoked it shows a resource string as a
 * toast on the manager's application context and changes no manager state.
 */
package app.control;

import app.toast.ToastUtil;
import app.resource.ResourceUtil;

import com.baidu.navisdk.ui.widget.f_2;
import com.evvonix.ooshopclient.R;

class ErrorToastListener implements f_2.a_2 {
    final GuideManager controller;

    ErrorToastListener(GuideManager manager) {
        this.controller = manager;
    }

    @Override
    public void a() {
        ToastUtil.show(this.controller.context, ResourceUtil.getResources().getString(R.dimen.abc_text_size_title_material_toolbar));
    }
}
