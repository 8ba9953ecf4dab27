// Stand-in for the navigation engine SDK: a dialog type of the guidance screen (shown by the SDK
// itself; the app only closes it).
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;

public class k_2 extends Dialog {
    private k_2(Activity activity) {
        super(activity);
    }
}
