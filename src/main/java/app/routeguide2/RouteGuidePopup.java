/*
 * Popup window holding text derived from setRouteInfo's two integers and from setRoadName, and it
 * closes itself shortly after it appears. Callers fill the text first and then call show, which
 * re-measures the content, shows it at the anchor, calls the listener's onNavResumeHook and posts
 * message 1 to DismissHandler two seconds later. dismiss, whether it comes from that message or
 * from a caller, cancels the pending message, and DismissListener then calls onNavExitHook.
 * TouchInterceptor consumes every touch on the window, and key events go to BackKeyListener.
 */
package app.routeguide2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.resource.ResourceUtil;
import com.baidu.navisdk.ui.widget.AlwaysMarqueeTextView;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.evvonix.ooshopclient.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteGuidePopup extends PopupWindow{
    final Context context;
    protected GuideCallback listener;
    private View anchor;
    private Handler handler = new DismissHandler(this);
    private TextView primaryText;
    private TextView secondaryText;
    private TextView detailText;
    private AlwaysMarqueeTextView roadNameText;

    @SuppressWarnings("deprecation")
    public RouteGuidePopup(final Context context, View anchor,GuideCallback listener ) {
        super(context);
        this.context = context;
        this.listener =listener;
        this.anchor = anchor;
        int resId = R.layout.abc_list_menu_item_checkbox;
        // Inflation casts the context to Activity, so a non-Activity context throws here, outside
        // any try block.
        View root = ResourceUtil.inflate((Activity) this.context, resId, null);
        this.primaryText = (TextView) root.findViewById(R.color.material_deep_teal_500);
        this.secondaryText = (TextView) root.findViewById(R.color.material_blue_grey_800);
        this.detailText = (TextView) root
                .findViewById(R.color.material_blue_grey_900);
        this.roadNameText = (AlwaysMarqueeTextView) root
                .findViewById(R.color.white);
        // The window first takes its size from the content; measureSize below then sets an
        // explicit width and height from a measurement.
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(0));
        int animStyle = R.id.home;
        setAnimationStyle(animStyle);
        measureSize();
        setOutsideTouchable(true);
        // The content view must be focusable in touch mode to receive the key events handled by
        // BackKeyListener.
        this.getContentView().setFocusableInTouchMode(true);
        setTouchable(true);
        this.getContentView().setOnKeyListener(new BackKeyListener(this));
        setOnDismissListener(new DismissListener(this));
        // TouchInterceptor answers true, so every touch reaching the window counts as handled
        // before the content sees it.
        setTouchInterceptor(new TouchInterceptor(this));
    }

    /**
     * Measures the content with its width capped at the v_2.f value and a height spec of -2, then
     * sizes the window to the result. show calls it again, so text set after construction resizes
     * the window.
     */
    private void measureSize() {
        int width = com.baidu.navisdk.util.common.v_2.f(this.context);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.AT_MOST);
        int heightSpec = -2;
        this.getContentView().measure(widthSpec, heightSpec);
        setWidth(this.getContentView().getMeasuredWidth());
        setHeight(this.getContentView().getMeasuredHeight());
    }

    /**
     * Colors every run of digits, dots and '<' and puts the result in detailText; for "<1 h 25
     * min" the runs "<1" and "25" are colored and the rest keeps the default color.
     */
    private void highlightNumbers(String text) {
        Spannable span = new SpannableString(text);
        Pattern p = Pattern.compile("[0-9.<]+");
        Matcher m = p.matcher(text);
        while (m.find()) {
            int color = -5180122;
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
            int flag = 33;
            span.setSpan(foregroundSpan, m.start(), m.end(),flag);
        }
        this.detailText.setText(span);
    }

    public void show() {
        com.baidu.navisdk.util.common.m_2.a("RouteGuide", "show");
        // Returns silently once the Activity is gone, and any exception raised in these steps is
        // swallowed.
        try {
            if ((context == null)|| ((Activity) context).isFinishing()){
                return;
            }
            if (listener != null) {
                listener.onNavResumeHook();
            }
            measureSize();
            showAtLocation(this.anchor, 17, 0, 0);
            this.getContentView().setFocusable(true);
            setFocusable(true);
            // Removing the message before posting it restarts the timer, so the popup stays open
            // for 2000 ms after the latest show, not after the first one.
            this.handler.removeMessages(1);
            this.handler.sendEmptyMessageDelayed(1, 2000L);
        } catch (Exception e) {
        }
    }

    /**
     * Elements 0 and 1 of the array from RoutePlanUtil.a go to primaryText and secondaryText, so
     * the array needs at least two entries. RoutePlanUtil.b's string goes through
     * highlightNumbers. Call this before show so the new text is measured.
     */
    public void setRouteInfo(int totalDist, int totalTime) {
        String[] distArray = RoutePlanUtil.a(totalDist,RoutePlanUtil.UnitLangEnum.ZH);
        String time = RoutePlanUtil.b(totalTime, 2);
        this.primaryText.setText(distArray[0]);
        this.secondaryText.setText(distArray[1]);
        highlightNumbers(time);
    }

    public void setRoadName(String roadName) {
        this.roadNameText.setText(roadName);
    }

    /**
     * Cancels the pending auto-dismiss first, so message 1 cannot arrive for a popup that is
     * already closed. The window is closed and focus dropped only while the Activity is alive and
     * the popup is showing, and exceptions from the close are swallowed.
     */
    @Override
    public void dismiss() {
        this.handler.removeMessages(1);
        if ((this.context != null)
                && !((Activity) this.context).isFinishing()) {
            if ((isShowing()) && (this != null)) {
                try {
                    super.dismiss();
                } catch (Exception e) {
                }
                setFocusable(false);
                this.getContentView().setFocusable(false);
            }
        }
    }

}
