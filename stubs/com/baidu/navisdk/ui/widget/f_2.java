// Stand-in for the navigation engine SDK: a message dialog with a title, a message and up to two
// buttons. b(String) sets the title, a(String) the message, c(String)/a(a_2) the first button,
// d(String)/b(a_2) the second; c(boolean) lets the back key cancel it. A button runs its
// listener and closes the dialog.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class f_2 extends Dialog {
    public interface a_2 {
        void a();
    }

    private final TextView title;
    private final TextView message;
    private final Button first;
    private final Button second;
    private a_2 firstListener;
    private a_2 secondListener;

    public f_2(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        message = new TextView(activity);
        LinearLayout buttons = new LinearLayout(activity);
        first = new Button(activity);
        second = new Button(activity);
        first.setVisibility(View.GONE);
        second.setVisibility(View.GONE);
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(firstListener);
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(secondListener);
            }
        });
        buttons.addView(first);
        buttons.addView(second);
        content.addView(title);
        content.addView(message);
        content.addView(buttons);
        setContentView(content);
        setCancelable(false);
    }

    private void click(a_2 listener) {
        dismiss();
        if (listener != null) {
            listener.a();
        }
    }

    public f_2 c(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public f_2 b(String text) {
        title.setText(text);
        return this;
    }

    public f_2 a(String text) {
        message.setText(text);
        return this;
    }

    public f_2 c(String text) {
        first.setText(text);
        first.setVisibility(View.VISIBLE);
        return this;
    }

    public f_2 d(String text) {
        second.setText(text);
        second.setVisibility(View.VISIBLE);
        return this;
    }

    public f_2 a(a_2 listener) {
        firstListener = listener;
        return this;
    }

    public f_2 b(a_2 listener) {
        secondListener = listener;
        return this;
    }
}
