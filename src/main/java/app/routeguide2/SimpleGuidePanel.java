/*
 * Guidance panel fed by Bundles. updateData switches on updatetype, while applyBundle handles each
 * key that is present. The keys set an icon from a drawable id, a distance text with a progress
 * bar, a road name, and total distance and time texts. Number texts from RoutePlanUtil go through
 * span helpers that size the non-numeric runs, with sizes scaled once by NaviEnvironment.density.
 * Animations chain, since the end of showAlert's animation hides roadNameText and calls
 * slideOutPanel. applyBundle also drops entry 1 of j_2.a once per approach below 120 and saves the
 * rest through ReloadRunnable on a new thread.
 */
package app.routeguide2;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.navi.NaviEnvironment;
import app.routeguide.GuideConfig;
import app.guide.model.RoutePlanNodeStore;
import app.resource.ResourceUtil;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.evvonix.ooshopclient.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleGuidePanel extends PanelBase {
    private TextView totalDistText;
    private TextView totalTimeText;
    private ImageView actionIcon;
    private TextView actionText;
    /**
     * Set by show and cleared by hide.
     */
    private boolean visible;
    HashMap<String, Integer> resIds = new HashMap<String, Integer>();
    /**
     * Both sizes start at 15 and are multiplied once by NaviEnvironment.density in the
     * constructor, so 15 at density 3.0 becomes 45 pixels for AbsoluteSizeSpan.
     */
    private  int primarySize = 15;
    private int secondarySize = 15;
    /**
     * Package-visible so that PressAnimTouchListener can flip it together with overlayImage.
     */
    FrameLayout frame;
    Context context;
    private  RelativeLayout rootLayout;
    ImageView overlayImage;
    private  RelativeLayout hintLayout;
    private  RelativeLayout textLayout;
    private RelativeLayout confirmLayout;
    private RelativeLayout removeLayout;
    private ImageView guideIcon;
    private TextView distanceText;
    private ProgressBar progressBar;
    private RelativeLayout pressLayout;
    private View panel;
    /**
     * Package-visible because HideAnimationListener hides it when the alert animation ends.
     */
    TextView roadNameText;
    /**
     * Latch so that applyBundle drops a node only once while the remaining distance stays below
     * 120; a report of 120 or more clears it.
     */
    private boolean nodeDropped;

    public SimpleGuidePanel(Context context, View root, GuideCallback listener) {
        this.context = context;
        this.callback = listener;
        rootLayout =(RelativeLayout) root.findViewById(R.color.status_text);
        frame =(FrameLayout) root.findViewById(R.color.viewfinder_frame);
        pressLayout =(RelativeLayout) root.findViewById(R.color.viewfinder_laser);
        overlayImage =(ImageView) root.findViewById(R.color.transparent);
        hintLayout = (RelativeLayout) root.findViewById(R.color.colorHintText);
        // These three views are looked up inside hintLayout, so hintLayout must be found first.
        textLayout =(RelativeLayout)hintLayout.findViewById(R.color.colorText);
        confirmLayout = (RelativeLayout) hintLayout.findViewById(R.color.colorConfirm);
        removeLayout =(RelativeLayout)hintLayout.findViewById(R.color.colorProductRemove);
        guideIcon =(ImageView)root.findViewById(R.color.viewfinder_mask);
        distanceText =(TextView)root.findViewById(R.color.header);
        progressBar = (ProgressBar)root.findViewById(R.color.grgray);
        // Progress starts at 0 until the first distance report arrives.
        progressBar.setProgress(0);
        pressLayout.setOnTouchListener( new PressAnimTouchListener(this));

        panel = root.findViewById(R.color.colorMainText);
        roadNameText = (TextView) root.findViewById(R.color.colorMainTextPress);
        totalDistText = (TextView) root.findViewById(R.color.colorProductPrice);
        totalTimeText = (TextView) root.findViewById(R.color.abc_background_cache_hint_selector_material_light);
        // The panel swallows its touches, so they do not reach views behind it.
        panel.setOnTouchListener(new ConsumeTouchListener(this));

        actionIcon = (ImageView) root.findViewById(R.color.colorProductRemovePress);
        actionText = (TextView) root.findViewById(R.color.colorConfirmPress);
        // Must come after the actionIcon and actionText lookups, because it uses both views.
        updateActionIcon();
        primarySize = (int) (NaviEnvironment.density * primarySize);
        secondarySize = (int) (NaviEnvironment.density * secondarySize);
        // Called last, once every view is bound; it is empty here.
        onInit();
    }

    public void onInit() {
    }

    public void clearCache() {
        resIds.clear();
    }

    /**
     * The animation is attached only while roadNameText is on screen, so its end listener, which
     * hides the name and slides the panel, runs only in that case. The panel is made visible
     * either way.
     */
    public void showAlert() {
        if (panel != null) {
            Animation anim = ResourceUtil.loadAnimation(this.context, R.anim.alert_phone_in);
            anim.setAnimationListener(new HideAnimationListener(this));
            if(roadNameText.isShown()){
                panel.setAnimation(anim);
            }
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void showContainer() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the flip state: the frame is shown with its animation cleared and overlayImage is
     * hidden. Nothing happens if any of the three views is missing.
     */
    public void showLaserFrame(){
        if(rootLayout!=null&&frame!=null&&overlayImage!=null){
            rootLayout.setVisibility(View.VISIBLE);
            frame.setVisibility(View.VISIBLE);
            frame.clearAnimation();
            overlayImage.setVisibility(View.GONE);
        }
    }

    /**
     * The slide animation is attached only if roadNameText was hidden, and the name is made
     * visible afterwards. A second call while the name is visible therefore just keeps the panel
     * shown.
     */
    public void slideInPanel() {
        if (panel != null) {
            Animation anim = ResourceUtil.loadAnimation(this.context, R.anim.abc_slide_out_top);
            anim.setAnimationListener(new ShowAnimationListener(this));
            if(!roadNameText.isShown()){
                panel.setAnimation(anim);
            }
            roadNameText.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the same abc_slide_out_top animation as slideInPanel and attaches it only when
     * roadNameText is not shown, which is the state HideAnimationListener leaves before calling
     * here. No listener is set, and the panel stays visible.
     */
    public void slideOutPanel() {
        if (panel != null) {
            Animation anim = ResourceUtil.loadAnimation(this.context, R.anim.abc_slide_out_top);
            if(!roadNameText.isShown()){
                panel.setAnimation(anim);
            }
            panel.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Turns the remaining and starting distances into a 0 to 100 share completed. rem 300 of 1000
     * gives (1000-300)*100/1000 = 70. A rem above totalDist gives 0, and a rem or total of 0 or
     * less gives 100.
     */
    private void updateProgress(int rem, int totalDist) {
        int position = 100;
        //更新完成条数据
        if(rem > 0 && totalDist > 0) {
            if(rem > totalDist) {
                position = 0;
            } else {
                position = (totalDist - rem) * 100 / totalDist;
            }
        }else{
            position=100;
        }
        com.baidu.navisdk.util.common.m_2.a("RouteGuide", "next road Pos = " + position+" startDist = "+totalDist+" Rem = "+rem);
        progressBar.setProgress(position);
    }

    /**
     * Sets primarySize on each run of characters that are not digits or '<', so in "25 min" only "
     * min" is sized. A '.' is sized here, unlike in the distance helpers. Empty or null text
     * leaves the view unchanged.
     */
    private void setTotalTime(String timeText) {
        Spannable span;
        int flag = 0;
        if (!TextUtils.isEmpty(timeText)) {
            span = new SpannableString(timeText);
            Pattern p = Pattern.compile("[^0-9<]+");
            Matcher m = p.matcher(timeText);
            while (m.find()) {
                flag = 33;
                span.setSpan(new AbsoluteSizeSpan(primarySize), m.start(), m.end(), flag);
            }
            totalTimeText.setText(span);
        }
    }

    /**
     * Same sizing as setTotalTime, except that digits, '.' and '<' all keep the default size, so
     * in "12.5 km" only " km" gets primarySize.
     */
    private void setTotalDistance(String distText) {
        Spannable span;
        int flag = 0;
        if (!TextUtils.isEmpty(distText)) {
            span = new SpannableString(distText);
            Pattern p = Pattern.compile("[^0-9.<]+");
            Matcher m = p.matcher(distText);
            while (m.find()) {
                flag = 33;
                span.setSpan(new AbsoluteSizeSpan(primarySize), m.start(), m.end(), 33);
            }
            this.totalDistText.setText(span);
        }
    }

    /**
     * Same pattern as setTotalDistance, applied to distanceText with secondarySize; both sizes
     * start from 15.
     */
    private void setDistanceText(String distText) {
        Spannable span;
        int flag = 0;
        if (!TextUtils.isEmpty(distText)) {
            span = new SpannableString(distText);
            Pattern p = Pattern.compile("[^0-9.<]+");
            Matcher m = p.matcher(distText);
            while (m.find()) {
                flag = 33;
                span.setSpan(new AbsoluteSizeSpan(secondarySize),m.start(), m.end(), 33);
            }
            this.distanceText.setText(span);
        }
    }

    /**
     * guideMode 2 shows the ic_launcher drawable and sets actionText GONE. Any other mode shows
     * icon10 and makes actionText visible, and the icon is made visible in both cases.
     */
    private void updateActionIcon() {
        if (GuideConfig.guideMode == 2) {
            actionIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(R.drawable.ic_launcher));
            this.actionText.setVisibility(View.GONE);
        } else {
            actionIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(R.drawable.icon10));
            this.actionText.setVisibility(View.VISIBLE);
        }
        this.actionIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored in guideMode 2, where actionText is hidden. Otherwise it picks icon10 below 3,
     * icon11 for 3 to 5 (so 4 gives icon11) and icon1 above 5, then writes the number. time is
     * unboxed, so it must not be null.
     */
    public void setCountdown(Integer time) {
        if (GuideConfig.guideMode != 2) {
            if (time < 3) {
                actionIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(R.drawable.icon10));
            } else if ((time >= 3) && (time <= 5)) {
                actionIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(R.drawable.icon11));
            } else if (time > 5) {
                actionIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(R.drawable.icon1));
            }
            actionText.setText(time.toString());
        }
    }


    @SuppressWarnings("deprecation")
    public void setHighlighted(boolean highlight) {
        if ((this.pressLayout != null) && (this.panel != null)
                && (this.roadNameText != null)) {
            pressLayout.setBackgroundDrawable(highlight
                    ? ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015)
                    : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
            this.panel.setBackgroundDrawable(highlight
                    ? ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015)
                    : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));

            int high = -11775138;
            int normalInfo = -4997951;
            int whiteColor  = -1;
            this.roadNameText.setTextColor(highlight ? high : whiteColor);
            this.totalDistText.setTextColor(highlight ? high : normalInfo);
            this.totalTimeText.setTextColor(highlight ? high : normalInfo);
            this.actionText.setTextColor(highlight ? high : normalInfo);
        }
    }

    @Override
    public void show() {
        com.baidu.navisdk.util.common.m_2.a("RouteGuide", "show BEGIN");
        rootLayout.setVisibility(View.VISIBLE);
        panel.setVisibility(View.VISIBLE);
        visible = true;
    }

    @Override
    public void hide() {
        rootLayout.setVisibility(View.INVISIBLE);
        panel.setVisibility(View.INVISIBLE);
        visible = false;
    }

    /**
     * Null bundles are ignored. updatetype 1 sets progress and distance text from remain_dist and
     * start_dist, and sets the icon and road name only when their keys exist. Type 2 fills the
     * total distance and time, and other types change no view. Missing int keys read as 0, so a
     * type 1 bundle without remain_dist shows full progress.
     */
    public void updateData(Bundle bundle) {
        if (bundle != null) {
            com.baidu.navisdk.util.common.m_2.a("RouteGuide", "updateData");
            int updateType = bundle.getInt("updatetype");
            switch (updateType) {
                case 1:
                    int distance = bundle.getInt("remain_dist");
                    int totalDistance = bundle.getInt("start_dist");
                    com.baidu.navisdk.util.common.m_2.a("RouteGuide", "next road startDist = "+totalDistance+" Rem = "+distance);
                    updateProgress(distance, totalDistance);
                    StringBuffer stringBuffer = new StringBuffer();
                    RoutePlanUtil.a(distance, RoutePlanUtil.UnitLangEnum.ZH, stringBuffer);
                    if (stringBuffer != null)
                        setDistanceText(stringBuffer.toString());

                    if (bundle.containsKey("resid")) {
                        int resid = bundle.getInt("resid");
                        guideIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(resid));
                    }
                    if (bundle.containsKey("road_name")) {
                        String roadName = bundle.getString("road_name");
                        com.baidu.navisdk.util.common.m_2.a("RouteGuide",roadName);
                        this.roadNameText.setText(roadName);
                    }
                    break;
                case 2:
                    int totalDist = bundle.getInt("totaldist");
                    int totalTime = bundle.getInt("totaltime");
                    StringBuffer stringBuffer1 = new StringBuffer();
                    RoutePlanUtil.a(totalDist, RoutePlanUtil.UnitLangEnum.ZH,stringBuffer1);
                    setTotalDistance(stringBuffer1.toString());
                    setTotalTime(RoutePlanUtil.b(totalTime, 2));
                    break;
                default:
                    com.baidu.navisdk.util.common.m_2.a("RouteGuide", "SimpleGuideModel updateType = "+updateType);
            }
        }
    }

    /**
     * Unlike updateData, each key is handled only if present, so a partial bundle updates just
     * those views; the bundle itself must not be null. When their keys are missing, rem stays -1
     * and resId stays 0, which keeps both the latch reset and the node drop from firing.
     */
    public void applyBundle(Bundle data) {
        int rem=-1;
        int resId=0;
        if (data.containsKey("resid")) {
            resId = data.getInt("resid");
            guideIcon.setImageDrawable(ResourceUtil.getResources().getDrawable(resId));
        }
        if (data.containsKey("remain_dist")) {
            rem = data.getInt("remain_dist");
            int dist = data.getInt("start_dist");
            updateProgress(rem, dist);
            StringBuffer stringBuffer = new StringBuffer();
            RoutePlanUtil.a(rem, RoutePlanUtil.UnitLangEnum.ZH,stringBuffer);
            if(stringBuffer!=null) {
                setDistanceText(stringBuffer.toString());
            }
        }
        if (data.containsKey("road_name")) {
            String roadName = data.getString("road_name");
            this.roadNameText.setText(roadName);
        }
        if (data.containsKey("totaldist")) {
            int distance = data.getInt("totaldist");
            StringBuffer stringBuffer1 = new StringBuffer();
            RoutePlanUtil.a(distance, RoutePlanUtil.UnitLangEnum.ZH,stringBuffer1);
            setTotalDistance(stringBuffer1.toString());
        }
        if (data.containsKey("totaltime")) {
            setTotalTime(RoutePlanUtil.b(data.getInt("totaltime"), 2));
        }
        // Moving back to 120 or more re-arms the drop for the next approach.
        if (rem>=120) {
            nodeDropped=false;
        }
        // Drop the route node at index 1 and persist the remaining nodes in the background
        if (!nodeDropped&&(com.baidu.navisdk.model.j_2.a.size()>=3)&&(resId==R.drawable.navbar||resId==R.drawable.newback)&&(rem<120&&rem>=0)){
            // Example: rem 80 with resid navbar and four entries removes entry 1, leaving three.
            // The latch is set, so later reports under 120 change nothing more.
            nodeDropped=true;
            com.baidu.navisdk.model.j_2.a.remove(1);
            new Thread(new ReloadRunnable(this)).start();
        }
    }

    /**
     * Runs on the thread that applyBundle starts. It clears RoutePlanNodeStore, then saves the
     * entries of j_2.a from index 1 to the end, so entry 0 is never saved; with three entries, two
     * are saved.
     */
    final void refreshRoutes(){
        RoutePlanNodeStore.getInstance(context).clearNodes();
        for (int i = 1; i < com.baidu.navisdk.model.j_2.a.size(); i++)
            RoutePlanNodeStore.getInstance(context).saveNode(com.baidu.navisdk.model.j_2.a.get(i));
    }


}
