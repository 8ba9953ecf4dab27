/*
 * Shows a first-run guide of four swipeable full-screen pages, then records that the guide has
 * been seen and returns to SplashActivity once the user skips or starts. onCreate builds every
 * page view in code and stores them in pageViews. Only after that does it attach
 * HomeGuidePagerAdapter, which reads that list for its count and items. HomeGuidePageListener
 * reads the same fields to move the indicator dot and to animate startButton on the last page.
 * Every skip text and the start button route to finishGuide, so the guide has a single exit path.
 */
package com.evvonix.ooshopclient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonix.ooshopclient.utils.DensityUtils;
import com.evvonix.ooshopclient.utils.SharedPrefsUtil;
import com.evvonix.ooshopclient.view.PointWidget;

import java.util.ArrayList;

public class HomeGuideActivity extends Activity {

    /**
     * Indicator dots; the count is set once from pageViews, and the page listener moves the
     * current dot.
     */
    PointWidget pointWidget;
    /**
     * Start button on the last page, kept as a field because HomeGuidePageListener makes it
     * visible and animates it.
     */
    TextView startButton;
    Handler handler = new Handler();
    /**
     * Ordered page views: index i is page i of the pager. Both the adapter and the page listener
     * read its size.
     */
    ArrayList<View> pageViews;
    /**
     * 滑动时引导图的监听事件,先启动出现动画，然后点击之后跳转
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new HomeGuidePageListener(this);

    /**
     * 显示图片用的适配器
     */
    private PagerAdapter pagerAdapter = new HomeGuidePagerAdapter(this);
    private ViewPager viewPager;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_guide);
        pointWidget = ((PointWidget) findViewById(R.id.pw_ponit));
        viewPager = (ViewPager) findViewById(R.id.vp_img);
        pageViews = new ArrayList<View>();
        // Fill-parent params, used only for the last page's image.
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);


        /********* 新建需要显示的引导图 ********/
        ImageView img1 = new ImageView(this);
        img1.setAdjustViewBounds(false);
        img1.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView img2 = new ImageView(this);
        img2.setAdjustViewBounds(false);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView img3 = new ImageView(this);
        img3.setAdjustViewBounds(false);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout layout4 = new RelativeLayout(this);
        TextView skipText = new TextView(this);
        // Anchors the skip text to the top-right corner, inset 15 dp from the top and 30 dp from
        // the right; every page repeats this placement.
        RelativeLayout.LayoutParams skipTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipTextLayoutParams.setMargins(0, DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 30), 0);
        skipText.setLayoutParams(skipTextLayoutParams);
        skipText.setBackgroundResource(R.drawable.index_tg);

        startButton = new TextView(this);
        RelativeLayout.LayoutParams startButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-aligned with a centring rule and lifted 30 dp from the edge; the padding below
        // adds 60 dp on the sides and 10 dp above and below its background.
        startButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        startButtonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        startButtonLayoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(this, 30));
        startButton.setLayoutParams(startButtonLayoutParams);
        startButton.setBackgroundResource(R.drawable.index_ty);
        startButton.setPadding(DensityUtils.dip2px(this, 60), DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 60), DensityUtils.dip2px(this, 10));

        ImageView img4 = new ImageView(this);
        img4.setAdjustViewBounds(false);
        img4.setScaleType(ImageView.ScaleType.FIT_XY);
        img4.setLayoutParams(mLayoutParams);
        img4.setImageResource(R.drawable.yin4);

        layout4.removeAllViews();
        // Children are drawn in the order they are added, so the image goes first and the button
        // and skip text lie on top of it.
        layout4.addView(img4);
        layout4.addView(startButton);
        layout4.addView(skipText);

        // Both controls on the last page end the guide the same way.
        startButton.setOnClickListener(new GuideStartClickListener(this));
        skipText.setOnClickListener(new GuideSkipClickListener(this));

        img1.setImageResource(R.drawable.yin1);
        img2.setImageResource(R.drawable.yin2);
        img3.setImageResource(R.drawable.yin3);

        // Pages one to three are built the same way: an image plus a top-right skip text, each
        // with its own listener that calls finishGuide.
        RelativeLayout layout1 = new RelativeLayout(this);
        TextView skipText1 = new TextView(this);
        RelativeLayout.LayoutParams skipText1LayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipText1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipText1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipText1LayoutParams.setMargins(0, DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 30), 0);
        skipText1.setLayoutParams(skipText1LayoutParams);
        skipText1.setBackgroundResource(R.drawable.index_tg);

        layout1.removeAllViews();
        layout1.addView(img1);
        layout1.addView(skipText1);
        skipText1.setOnClickListener(new GuidePage1SkipListener(this));

        RelativeLayout layout2 = new RelativeLayout(this);
        TextView skipText2 = new TextView(this);
        RelativeLayout.LayoutParams skipText2LayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipText2LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipText2LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipText2LayoutParams.setMargins(0, DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 30), 0);
        skipText2.setLayoutParams(skipText2LayoutParams);
        skipText2.setBackgroundResource(R.drawable.index_tg);

        layout2.removeAllViews();
        layout2.addView(img2);
        layout2.addView(skipText2);
        skipText2.setOnClickListener(new GuidePage2SkipListener(this));

        RelativeLayout layout3 = new RelativeLayout(this);
        TextView skipText3 = new TextView(this);
        RelativeLayout.LayoutParams skipText3LayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipText3LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipText3LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipText3LayoutParams.setMargins(0, DensityUtils.dip2px(this, 15), DensityUtils.dip2px(this, 30), 0);
        skipText3.setLayoutParams(skipText3LayoutParams);
        skipText3.setBackgroundResource(R.drawable.index_tg);

        layout3.removeAllViews();
        layout3.addView(img3);
        layout3.addView(skipText3);
        skipText3.setOnClickListener(new GuidePage3SkipListener(this));
        // Insertion order fixes page order. layout4 must stay last, because the page listener
        // treats the final index as the page with the start button.
        pageViews.add(layout1);
        pageViews.add(layout2);
        pageViews.add(layout3);
        pageViews.add(layout4);
        /*** 设置指示点的总页数 **/
        pointWidget.setPointCount(pageViews.size());
        // The adapter reads pageViews once it is attached, so the list must be filled before this
        // call.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

    }

    /**
     * Stores false under the HomeGuide11 key in home_config, which SplashActivity reads to skip
     * the guide on later launches. It then reopens SplashActivity and closes this screen.
     */
    final void finishGuide() {
        SharedPrefsUtil.putBoolean(this, "home_config", "HomeGuide11", false);
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onResume() {
        // Locks the guide to portrait on every resume; the check avoids requesting the orientation
        // again when it is already set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }


}
