/*
 * Reacts to the two messages it observes: 4142 shows the close button and 4144 hides it. On 4142
 * it also shows the hint, but only while the flag stored under "sp_rg_main_auxiliary_guide"
 * (default true) is set. It then writes the flag as false, so the hint appears only once.
 */
package app.routeguide2;

import android.os.Message;
import android.view.View;

import app.message.MessageHandler;
import com.baidu.navisdk.util.common.d_2;
import com.baidu.navisdk.util.common.t_2;

class AssistStateHandler extends MessageHandler {

	final AssistIconView iconView;

	AssistStateHandler(AssistIconView view) {
		iconView = view;
	}

	@Override
	public void registerMessages() {
		observe(4142);
		observe(4144);
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 4142) {
			iconView.closeButton.setVisibility(View.VISIBLE);

			//第1次显示辅助功能气泡
			boolean hasShown_assist_hint = t_2
					.a(iconView.context)
					.a("sp_rg_main_auxiliary_guide", true);
			if (hasShown_assist_hint) {
				iconView.hintView.setVisibility(View.VISIBLE);
				// Any pending hint hide is cancelled first, so the five-second timer starts over.
				iconView.handler.removeMessages(2);
				iconView.handler.sendEmptyMessageDelayed(2, 5000L);
				t_2.a(iconView.context).b(
						"sp_rg_main_auxiliary_guide", false);
			}

			d_2.a(iconView.context, "10221", "10221");
		} else if (msg.what == 4144) {
			iconView.closeButton.setVisibility(View.GONE);
		}

	}
}
