/*
 * Keeps one shared ProgressDialog in a static field. showProgressDialog creates and shows a new
 * dialog with the custom dialog_loading layout and an optional message. closeProgressDialog
 * dismisses whichever dialog the field last received, so after two shows it acts only on the newer
 * one.
 */
package com.evvonix.ooshopclient.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

/**
 * 备注:  加载对话框控制器
 */
public class ProgressDialogUtils {

    private static ProgressDialog mProgressDialog;
    /**
     * 关闭加载窗体
     *
     * @param activity 当前所在的界面
     */
    public static void closeProgressDialog( Activity activity) {
        // Skips dismissal when the activity is null or finishing, and leaves the field unchanged.
        if (activity==null||activity.isFinishing()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 显示加载窗体
     *
     * @param context 当前上下文
     */
    public static void showProgressDialog(Context context, String msg) {
        // 完全自定义布局
        mProgressDialog = new ProgressDialog(context);
        // The no-title feature must be requested before show(), which creates the window content;
        // setContentView afterwards swaps the default progress layout for dialog_loading.
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.show();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        LinearLayout root = (LinearLayout) View.inflate(context, R.layout.dialog_loading, null);
        mProgressDialog.setContentView(root, lp);
        lp.gravity = Gravity.CENTER;
        mProgressDialog.setIndeterminate(true);
        // 如果为true，按对话框以外的部分也可以关闭对话框
        mProgressDialog.setCanceledOnTouchOutside(false);
        // 按返回键是否可以取消
        mProgressDialog.setCancelable(true);
        TextView tipsInfo = (TextView) root.findViewById(R.id.tv_tips);
        // A null or empty msg leaves tv_tips with the layout's own text.
        if (!TextUtils.isEmpty(msg)) {
            tipsInfo.setText(msg);
        }
    }

}
