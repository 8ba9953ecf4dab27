// Stand-in for the navigation engine SDK: a loading dialog with a spinning indicator and a
// message (a(String)).
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class d_2 extends Dialog {
    private final TextView message;

    public d_2(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.addView(new ProgressBar(activity));
        message = new TextView(activity);
        content.addView(message);
        setContentView(content);
    }

    public d_2 a(String text) {
        message.setText(text);
        return this;
    }
}
