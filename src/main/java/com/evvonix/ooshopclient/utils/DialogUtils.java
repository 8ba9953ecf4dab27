/*
 * Static helpers that build and immediately show AlertDialogs from the utils_dialog_view layout,
 * whose tv_title and tv_msg views receive the title and message. Button labels are
 * SpannableStrings coloured with a ForegroundColorSpan. The overloads differ in button count,
 * label text, colour, cancelability and whether an empty title is hidden. In every overload
 * go_back is attached to the negative button and go_on, where present, to the positive one. Each
 * call creates a new dialog and keeps no reference to it.
 */
package com.evvonix.ooshopclient.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvonix.ooshopclient.R;

public class DialogUtils {

    /**
     * 弹出框
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialog(Context context, String title, int drawableRes, String tips,
                                  DialogInterface.OnClickListener go_back,
                                  DialogInterface.OnClickListener go_on){

        // Fixed labels: the negative button reads 确定 and runs go_back, and the positive button
        // reads 取消 and runs go_on. The dialog stays cancelable by default.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        // setView puts the inflated layout in the dialog, so the title and message go through its
        // TextViews rather than setTitle or setMessage.
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tv_msg.setText(tips);

        //设置button上的文字颜色
        SpannableString go_back_txt = new SpannableString("确定");
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        // End index 2 spans both characters of the two-character label.
        go_back_txt.setSpan(go_back_color, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString go_on_txt = new SpannableString("取消");
        ForegroundColorSpan go_on_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_on_txt.setSpan(go_on_color, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        alertDialog.setNegativeButton((CharSequence) go_back_txt, go_back);
        alertDialog.setPositiveButton((CharSequence) go_on_txt, go_on);
        // show() builds and displays the dialog in one step and nothing is returned, so afterwards
        // the dialog is reachable only through the DialogInterface handed to the button listeners.
        alertDialog.show();
    }

    /**
     *  弹出框
     * @param context       上下文
     * @param title         提示框标题
     * @param tips          提示框提示信息
     * @param tips1         按钮-提示框提示信息
     * @param tips2         按钮-提示框提示信息
     */
    public static void showDialog(Context context, String title, int drawableRes, String tips,
                                  DialogInterface.OnClickListener go_back,
                                  DialogInterface.OnClickListener go_on, String tips1, String tips2){

        // Same as the fixed-label version, but the caller supplies both labels: tips1 goes on the
        // negative button with go_back, and tips2 on the positive button with go_on.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tv_msg.setText(tips);

        //设置button上的文字颜色
        SpannableString go_back_txt = new SpannableString(tips1);
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        // The span ends at the label's length, so the whole caller-supplied text is coloured
        // whatever its length.
        go_back_txt.setSpan(go_back_color, 0, tips1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString go_on_txt = new SpannableString(tips2);
        ForegroundColorSpan go_on_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_on_txt.setSpan(go_on_color, 0, tips2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        alertDialog.setNegativeButton(go_back_txt, go_back);
        alertDialog.setPositiveButton(go_on_txt, go_on);

        alertDialog.show();
    }
    /**
     *  弹出框(不可取消)
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialog(Context context, String title, int drawableRes, String tips,
                                  DialogInterface.OnClickListener go_back, String tips1){
        // One-button variant whose single negative button, labelled tips1, runs go_back.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tv_msg.setText(tips);

        SpannableString go_back_txt = new SpannableString(tips1);
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_back_txt.setSpan(go_back_color, 0, tips1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        alertDialog.setNegativeButton((CharSequence) go_back_txt, go_back);

        // Key events are offered to BackKeyListener before the dialog's own key handling.
        alertDialog.setOnKeyListener(new BackKeyListener());
        // Turns off cancelling by the back key or by an outside touch.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     *   弹出框
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialog(Context context, String title, String tips,
                                  DialogInterface.OnClickListener go_back,
                                  DialogInterface.OnClickListener go_on,
                                  String tips1, String tips2, boolean bl) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // bl sets cancelability: true lets the back key cancel the dialog, and false turns that
        // off.
        alertDialog.setCancelable(bl);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        // TextUtils.isEmpty treats null and "" alike. With no title, tv_title is hidden and the
        // message is centred. With a title, the message is left-aligned and padded through
        // DensityUtils.dp2px with 20 left, 8 top, 0 right and 12 bottom.
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
            tv_msg.setGravity(Gravity.CENTER);
        }else{
            tv_title.setText(title);
            tv_msg.setGravity(Gravity.LEFT);
            tv_msg.setPadding(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 8),
                    0, DensityUtils.dp2px(context, 12));
        }
        tv_msg.setText(tips);

        //设置button上的文字颜色
        SpannableString go_back_txt = new SpannableString(tips1);
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_back_txt.setSpan(go_back_color, 0, tips1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableString go_on_txt = new SpannableString(tips2);
        ForegroundColorSpan go_on_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_on_txt.setSpan(go_on_color, 0, tips2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        alertDialog.setNegativeButton(go_back_txt, go_back);
        alertDialog.setPositiveButton(go_on_txt, go_on);

        alertDialog.show();

    }

    /**
     *  弹出框
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialog(Context context, String title, String tips,
                                  DialogInterface.OnClickListener go_back,
                                  String tips1, boolean bl) {

        // Single-button counterpart of the previous overload, with the same bl cancelability and
        // title handling and only a negative button labelled tips1.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(bl);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
            tv_msg.setGravity(Gravity.CENTER);
        } else {
            tv_title.setText(title);
            tv_msg.setGravity(Gravity.LEFT);
            tv_msg.setPadding(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 8),
                    0,
                    DensityUtils.dp2px(context, 12));
        }
        tv_msg.setText(tips);

        //设置button上的文字颜色
        SpannableString go_back_txt = new SpannableString(tips1);
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_back_txt.setSpan(go_back_color, 0, tips1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        alertDialog.setNegativeButton(go_back_txt, go_back);
        alertDialog.show();
    }

    /**
     *  弹出框(不可取消)
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialog2Version(Context context, String title, int drawableRes, String tips,
                                  DialogInterface.OnClickListener go_back){

        // Non-cancelable dialog with a single 确定 button wired to go_back; unlike the tips1
        // one-button overload, it sets no key listener.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tv_msg.setText(tips);

        //设置button上的文字颜色
        SpannableString go_back_txt = new SpannableString("确定");
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#5e7fdc"));
        go_back_txt.setSpan(go_back_color, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton((CharSequence) go_back_txt, go_back);
        alertDialog.show();
    }
    /**
     *  弹出框(不可取消)
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialog2Version(Context context, String title, int drawableRes, String tips,
                                  DialogInterface.OnClickListener go_back, DialogInterface.OnClickListener go_on){

        // Non-cancelable version with fixed 确定 (negative, go_back) and 取消 (positive, go_on)
        // labels, coloured #04a3e5 instead of the #5e7fdc used by the other overloads.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tv_msg.setText(tips);

        //设置button上的文字颜色
        SpannableString go_back_txt = new SpannableString("确定");
        ForegroundColorSpan go_back_color = new ForegroundColorSpan(Color.parseColor("#04a3e5"));
        go_back_txt.setSpan(go_back_color, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString go_on_txt = new SpannableString("取消");
        ForegroundColorSpan go_on_color = new ForegroundColorSpan(Color.parseColor("#04a3e5"));
        go_on_txt.setSpan(go_on_color, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton((CharSequence) go_back_txt, go_back);
        alertDialog.setPositiveButton((CharSequence) go_on_txt, go_on);
        alertDialog.show();
    }

    /**
     *   弹出框(字体颜色红色)
     * @param context     上下文
     * @param title       提示框标题
     * @param tips        提示框提示信息
     */
    public static void showDialogTxtColor(Context context, String title, String tips,
                                          DialogInterface.OnClickListener go_back,
                                          DialogInterface.OnClickListener go_on,
                                          String tips1, String tips2, boolean bl) {

        // Same title and cancel rules as the two-button overload with bl, but the whole message
        // and the positive tips2 label are coloured #d12b1d.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(bl);
        // 获取自定义对话框的界面
        View dialogView = View.inflate(context, R.layout.utils_dialog_view, null);
        alertDialog.setView(dialogView);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
            tv_msg.setGravity(Gravity.CENTER);
        }else{
            tv_title.setText(title);
            tv_msg.setGravity(Gravity.LEFT);
            tv_msg.setPadding(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 8),
                    0, DensityUtils.dp2px(context, 12));
        }

        // The message becomes a SpannableString so that one span from 0 to tips.length() colours
        // all of it.
        SpannableString spanStr = new SpannableString(tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#d12b1d"));
        spanStr.setSpan(foregroundColorSpan, 0, tips.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_msg.setText(spanStr);

        //设置button上的文字颜色
        SpannableString go_on_txt = new SpannableString(tips2);
        ForegroundColorSpan go_on_color = new ForegroundColorSpan(Color.parseColor("#d12b1d"));
        go_on_txt.setSpan(go_on_color, 0, tips2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // tips1 is passed as a plain String, so the negative button keeps the theme's default text
        // colour.
        alertDialog.setNegativeButton(tips1, go_back);
        alertDialog.setPositiveButton(go_on_txt, go_on);
        alertDialog.show();
    }
}
