/*
 * Builds and drives the map buttons shown during route guidance. The constructor looks up each
 * view in the given root, sets its first icon and visibility from GuideConfig, and attaches one
 * listener object per button; those listeners call back into this panel's package-private methods
 * and fields. Button state lives in mode, cycleState, displayState, itsOn and nightMode, and each
 * icon is taken from a night/day drawable pair chosen by nightMode, so setNightMode and onShow
 * redraw from that state. Guide type 2 gets the map mode and cycle buttons, while other types get
 * the refresh, tip and ITS controls.
 */
package app.routeguide2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.control.GuideController;
import app.control.GuideManager;
import app.control.MapController2;
import app.guide.mode.NaviLogger;
import app.guide.engine.GuideViewState;
import app.resource.ResourceUtil;
import app.routeguide.GuideConfig;
import app.toast.ToastUtil;
import com.baidu.navisdk.util.common.d_2;
import com.baidu.navisdk.util.common.r_2;
import com.baidu.navisdk.util.common.t_2;
import com.baidu.nplatform.comapi.basestruct.b_2;
import com.baidu.nplatform.comapi.basestruct.c_2;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.evvonix.ooshopclient.R;

/**
 * Map control panel shown during route guidance.
 */
public class GuideControlPanel extends PanelBase {

    // Heading button state: 1=3D car-up, 2=2D north-up, 3=back to car position
    int mode;

    /**
     * Set by the constructor and read by the listeners, for example RecenterClickListener, as well
     * as by the d_2, t_2 and animation calls here.
     */
    Context context;

    // Map/compass sub-controls
    private ImageButton headingButton;
    private ImageButton mapModeButton;
    private ImageButton locateButton;
    private ImageButton cycleButton;
    /**
     * Looked up only when guideType is not 2, so it stays null for guide type 2. The null checks
     * in setTrafficButtonVisible, onHide, onShow and setNightMode depend on this.
     */
    private ImageButton trafficButton;
    /**
     * Assigned only when guideType is not 2 and GuideConfig.itsEnabled is true; in every other
     * case it is null, and updateItsIcon and the visibility setters skip it.
     */
    private ImageButton itsButton;
    private ScaleBarView compassView;

    private ProgressBar progressBar;

    private ZoomButtonPanel zoomControl;

    // Cycle button state (1..3) and map mode button state (1..2)
    private int cycleState = 1;
    private int displayState = 1;

    /**
     * Starts as true, so each icon comes from the first drawable of its pair until
     * setNightMode(false) is called.
     */
    private boolean nightMode = true;
    // ITS traffic flow toggle
    private boolean itsOn = false;
    /**
     * Lets setCompassMode pass its entry code once, for whichever of mode 1 or mode 2 arrives
     * first. Mode 3 leaves the flag set.
     */
    private boolean firstShow = true;

    // Traffic update tip
    LinearLayout tipLayout;
    /**
     * Click target that hides the tip through TipDismissListener.
     */
    private ImageView tipImage;


    /**
     * Heading, zoom and locate controls start invisible, and onShow reveals them. The other
     * buttons depend on GuideConfig.guideType and the feature flags read below.
     */
    public GuideControlPanel(Context ctx, View root, GuideCallback callback) {
        this.context = ctx;
        this.callback = callback;

        // Init compass/scale bar
        compassView = new ScaleBarView(ctx, root);

        // Compass heading button
        headingButton = (ImageButton) root.findViewById(R.id.btnCompassFollowLocation);
        headingButton.setVisibility(View.INVISIBLE);
        progressBar = (ProgressBar) root.findViewById(R.id.pgCalRoute);
        progressBar.setVisibility(View.GONE);
        // ModeButtonListener switches on this panel's mode field, which is 0 until setCompassMode
        // runs. Until then, a click only reschedules the refresh.
        headingButton.setOnClickListener(new ModeButtonListener(this, ctx));

        // Zoom control
        zoomControl = new ZoomButtonPanel(ctx, root);
        zoomControl.getLayout().setVisibility(View.INVISIBLE);
        // Each zoom callback pushes the pending refresh back to 5000 ms.
        zoomControl.setListener(new ZoomActionListener(this));

        // Map mode button
        mapModeButton = (ImageButton) root.findViewById(R.color.switch_thumb_material_dark);
        // The listener calls toggleMode for guide type 2 and resetIdleTimer for other types,
        // except in the 'SpaceSearch' state.
        mapModeButton.setOnClickListener(new ToggleClickListener(this, ctx));

        // For guide type 2 the button is visible and shows the icon that toggleMode uses for
        // displayState 1. Other types get a different icon pair and stay hidden.
        if (GuideConfig.guideType == 2) {
            mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.bg_login_press) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_press1));
            mapModeButton.setVisibility(View.VISIBLE);
        } else {
            mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.dot) : ResourceUtil.getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn));
            mapModeButton.setVisibility(View.INVISIBLE);
        }

        // Cycle button
        cycleButton = (ImageButton) root.findViewById(R.color.switch_thumb_material_light);
        // This icon pair is the one that cycleHeadingMode and setNightMode use for cycleState 1,
        // matching the field's starting value.
        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                R.drawable.icon23) : ResourceUtil.getResources().getDrawable(R.drawable.icon24));
        cycleButton.setOnClickListener(new CycleModeListener(this, ctx));

        // The traffic, tip and ITS views are looked up only in this branch.
        if (GuideConfig.guideType == 2) {
            cycleButton.setVisibility(View.VISIBLE);
        } else {
            cycleButton.setVisibility(View.INVISIBLE);

            // Route refresh button
            trafficButton = (ImageButton) root.findViewById(R.id.btnCalcuRoute);
            tipLayout = (LinearLayout) root.findViewById(R.id.llNetUpdateTips);
            tipImage = (ImageView) root.findViewById(R.id.ll_button_ok);

            if (GuideConfig.netRefreshEnabled) {
                trafficButton.setBackgroundDrawable(nightMode ? ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015)
                        : ResourceUtil.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
                trafficButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(R.drawable.fab_bg_mini)
                        : ResourceUtil.getResources().getDrawable(R.drawable.fab_label_background));
                trafficButton.setVisibility(View.VISIBLE);

                // The tip appears only while t_2 returns true for 'sp_net_refresh_newbie_guide',
                // with true as the default. Clicking the tip image is what stores false under that
                // key.
                t_2 prefs = t_2.a(ctx.getApplicationContext());
                if (prefs.a("sp_net_refresh_newbie_guide", true)) {
                    tipLayout.setVisibility(View.VISIBLE);
                    tipImage.setOnClickListener(new TipDismissListener(this, prefs));
                }

                // A click replans the route from the current location through
                // RoutePlanClickListener.
                trafficButton.setOnClickListener(new RoutePlanClickListener(this));
            } else {
                // With refresh disabled, the button and the tip stay invisible and no click
                // listener is attached.
                trafficButton.setVisibility(View.INVISIBLE);
                tipLayout.setVisibility(View.INVISIBLE);
            }

            // Runs after mapModeButton has been assigned, because initItsButton may hide it.
            initItsButton(root);
        }

        locateButton = (ImageButton) root.findViewById(R.color.abc_primary_text_disable_only_material_dark);
        // A click passes a code to d_2.a and opens GuideManager's warning dialog; it does not call
        // centerOnLocation.
        locateButton.setOnClickListener(new RecenterClickListener(this));
        locateButton.setVisibility(View.INVISIBLE);
    }


    /**
     * Toggles the map display state and updates the button icon.
     */
    void toggleMode(Context ctx) {
        // Flips displayState between 1 and 2. Each direction passes its own code to d_2.a, calls
        // GuideViewState and draws the icon for the new state. For example, from state 1 it calls
        // enterAlternateView and switches to the bg_login_selector pair. A value other than 1 or 2
        // does nothing.
        if (displayState == 1) {
            d_2.a(ctx, "10116", "10116");
            GuideViewState.getInstance().enterAlternateView();
            mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.bg_login_selector) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_selector1));
            displayState = 2;
        } else if (displayState == 2) {
            d_2.a(ctx, "10117", "10117");
            GuideViewState.getInstance().exitAlternateView();
            mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.bg_login_press) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_press1));
            displayState = 1;
        }
    }

    /**
     * Initialize the ITS button when ITS is enabled.
     */
    private void initItsButton(View root) {
        // Reads the stored flag into itsOn, passes 10153 or 10154 to d_2.a to match that value,
        // then draws the icon.
        if (GuideConfig.itsEnabled) {
            itsButton = (ImageButton) root.findViewById(R.id.btnCalcuRoutePlus);
            itsOn = t_2.a(context).a("NAVI_ITS_ON_OFF", false);

            if (itsOn) {
                d_2.a(context, "10153", "10153");
            } else {
                d_2.a(context, "10154", "10154");
            }

            updateItsIcon();
            itsButton.setOnClickListener(new ClickForwarder(this));
            // The ITS enabled and guide type 1 check in setMapModeVisible, onHide and onShow then
            // leaves this hidden button untouched.
            mapModeButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Records the click and schedules a refresh after 60 seconds.
     */
    void resetIdleTimer(Context ctx) {
        // Only schedules a refresh and does not cancel one first. ToggleClickListener calls it
        // right after its own cancel and 5000 ms schedule.
        d_2.a(ctx, "10139", "10139");
        GuideManager.getInstance().scheduleRefresh(60000);
    }

    /**
     * Cycles the cycle button through its three states.
     */
    final void cycleHeadingMode() {
        // The three adjustOffset arguments, 20, 40 and -60, sum to zero over one full cycle of
        // clicks. A cycleState outside 1..3 matches no case and changes nothing.
        switch (cycleState) {
            case 1:
                GuideViewState.getInstance().adjustOffset(20);
                cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.icon3) : ResourceUtil.getResources().getDrawable(R.drawable.icon4));
                cycleState = 2;
                break;
            case 2:
                GuideViewState.getInstance().adjustOffset(40);
                cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.icon7) : ResourceUtil.getResources().getDrawable(R.drawable.icon9));
                cycleState = 3;
                break;
            case 3:
                GuideViewState.getInstance().adjustOffset(-60);
                cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.icon23) : ResourceUtil.getResources().getDrawable(R.drawable.icon24));
                cycleState = 1;
                break;
        }
    }


    final void onModeSwitched() {
    }

    /**
     * Moves the map to the current location.
     */
    final void centerOnLocation() {
        // Reuses the map status object returned by MapController2: it sets fields b, c, i and j to
        // fixed values, converts the location and writes the result into d and e, then applies the
        // object with 300. If getMapStatus returns null, nothing happens.
        b_2 loc = GuideController.getInstance().getCurrentLocation();
        c_2 state = MapController2.getInstance().getMapStatus();

        if (state != null) {
            state.b = 1;
            state.c = 0;
            state.i = 0L;
            state.j = 0L;

            // loc.b() goes in as the first argument and loc.a() as the second, each divided by
            // 100000.0. For example, a raw 11634000 becomes 116.34 before conversion.
            Bundle mc = JNITools.LL2MC(loc.b() / 100000.0, loc.a() / 100000.0);
            state.d = mc.getInt("MCx");
            state.e = mc.getInt("MCy");

            MapController2.getInstance().setMapStatus(state, 300);
        }
    }

    /**
     * Toggle ITS on or off.
     */
    final void toggleIts() {
        // Acts only when itsOn and the stored flag agree: both false tries to turn ITS on, and
        // both true turns it off. On a mismatch neither branch runs, but code 10152 and the icon
        // redraw below still happen.
        if (!itsOn && !t_2.a(context).a("NAVI_ITS_ON_OFF", false)) {
            // Turning on depends on r_2.e(context). When that returns false, only a toast is shown
            // and itsOn stays false.
            if (r_2.e(context)) {
                MapController2.getInstance().setTrafficDataEnabled(true);
                MapController2.getInstance().setTrafficLayerVisible(true);
                t_2.a(context).b("NAVI_ITS_ON_OFF", true);
                itsOn = true;

                String msg = ResourceUtil.getResources().getString(
                        R.dimen.abc_edit_text_inset_horizontal_material);
                ToastUtil.show(context, msg);
                d_2.a(context, "10153", "10153");
            } else {
                String msg = ResourceUtil.getResources().getString(
                        R.dimen.abc_control_corner_material);
                ToastUtil.show(context, msg);
                itsOn = false;
            }
        } else if (itsOn && t_2.a(context).a("NAVI_ITS_ON_OFF", false)) {
            // Turning off hides the traffic layer, stores false, shows a toast and reports code
            // 10154.
            MapController2.getInstance().setTrafficLayerVisible(false);
            t_2.a(context).b("NAVI_ITS_ON_OFF", false);
            itsOn = false;

            String msg = ResourceUtil.getResources().getString(
                    R.dimen.abc_edit_text_inset_bottom_material);
            ToastUtil.show(context, msg);
            d_2.a(context, "10154", "10154");
        }

        // Reached on every call, whichever branch ran.
        d_2.a(context, "10152", "10152");
        updateItsIcon();
    }

    /**
     * Update ITS toggle icon based on current state.
     */
    private void updateItsIcon() {
        // Does nothing when initItsButton never created the button. The icon pair is chosen by
        // itsOn, then the drawable by nightMode.
        if (itsButton != null) {
            if (itsOn) {
                itsButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(R.drawable.abc_ic_menu_cut_mtrl_alpha)
                        : ResourceUtil.getResources().getDrawable(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha));
            } else {
                itsButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(R.drawable.abc_ic_go_search_api_mtrl_alpha)
                        : ResourceUtil.getResources().getDrawable(R.drawable.abc_ic_menu_copy_mtrl_am_alpha));
            }
        }
    }

    /**
     * Set compass mode and update button icon.
     */
    public void setCompassMode(int iconRes) {
        // Compares iconRes against three drawable ids and records the match in mode: bg_yellow
        // gives 1, failure gives 2 and delivery_add gives 3. The given id is reused as the night
        // icon, with a separate day drawable. Any other id leaves both the icon and mode
        // unchanged.
        if (iconRes == R.drawable.bg_yellow) {
            headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.bg_yellow) : ResourceUtil.getResources().getDrawable(R.drawable.bg_yellow_contains_frame));
            mode = 1;
            // The code depends on guide type. Mode 3 never sends a code and never clears
            // firstShow.
            if (firstShow && context != null) {
                if (GuideConfig.guideType == 2) {
                    d_2.a(context, "10123", "10123");
                } else {
                    d_2.a(context, "10129", "10129");
                }
                firstShow = false;
            }
        } else if (iconRes == R.drawable.failure) {
            headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.failure) : ResourceUtil.getResources().getDrawable(R.drawable.foot));
            mode = 2;
            if (firstShow && context != null) {
                if (GuideConfig.guideType == 2) {
                    d_2.a(context, "10121", "10121");
                } else {
                    d_2.a(context, "10127", "10127");
                }
                firstShow = false;
            }
        } else if (iconRes == R.drawable.delivery_add) {
            headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                    R.drawable.delivery_add) : ResourceUtil.getResources().getDrawable(R.drawable.dialog_loading1));
            mode = 3;
        }
    }

    /**
     * Show or hide the map mode button.
     */
    public void setMapModeVisible(boolean visible) {
        // Skipped entirely when ITS is enabled and the guide type is 1. Hiding here uses GONE,
        // while onHide uses INVISIBLE.
        if (!GuideConfig.itsEnabled || GuideConfig.guideType != 1) {
            if (mapModeButton != null) {
                if (visible) {
                    mapModeButton.setVisibility(View.VISIBLE);
                } else {
                    mapModeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Show or hide the route refresh button.
     */
    public void setTrafficButtonVisible(boolean visible) {
        // Hiding the button hides the tip as well, but showing the button does not bring the tip
        // back.
        if (trafficButton != null) {
            if (visible) {
                trafficButton.setVisibility(View.VISIBLE);
            } else {
                trafficButton.setVisibility(View.INVISIBLE);
                if (tipLayout != null) {
                    tipLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Show or hide the ITS button.
     */
    public void setItsButtonVisible(boolean visible) {
        if (itsButton != null) {
            if (visible) {
                itsButton.setVisibility(View.VISIBLE);
            } else {
                itsButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hide all sub-controls with an animation.
     */
    @Override
    protected void onHide() {
        // One animation instance is shared by all the controls. It is attached only to views that
        // are currently shown, so views already hidden are just set INVISIBLE without animating.
        Animation slideDown = ResourceUtil.loadAnimation(context, R.anim.abc_slide_in_bottom);

        // Zoom control panel
        if (zoomControl.getLayout().isShown()) {
            zoomControl.getLayout().setAnimation(slideDown);
        }
        // Zoom visibility is left to ZoomButtonPanel.hide rather than being set here.
        zoomControl.hide();

        // Compass
        if (headingButton.isShown()) {
            headingButton.setAnimation(slideDown);
        }
        headingButton.setVisibility(View.INVISIBLE);

        if (locateButton.isShown()) {
            locateButton.setAnimation(slideDown);
        }
        locateButton.setVisibility(View.INVISIBLE);

        // Map mode button
        if (!GuideConfig.itsEnabled || GuideConfig.guideType != 1) {
            if (mapModeButton.isShown()) {
                mapModeButton.setAnimation(slideDown);
            }
            mapModeButton.setVisibility(View.INVISIBLE);
        }

        // Cycle button
        if (GuideConfig.guideType == 2 && cycleButton.isShown()) {
            cycleButton.setAnimation(slideDown);
        }
        cycleButton.setVisibility(View.INVISIBLE);

        // Route refresh button
        if (GuideConfig.netRefreshEnabled && trafficButton != null && tipLayout != null) {
            if (trafficButton.isShown()) {
                trafficButton.setAnimation(slideDown);
            }
            if (tipLayout.isShown()) {
                tipLayout.setAnimation(slideDown);
            }
            trafficButton.setVisibility(View.INVISIBLE);
            tipLayout.setVisibility(View.INVISIBLE);
        }

        // ITS button
        if (GuideConfig.itsEnabled && itsButton != null) {
            if (itsButton.isShown()) {
                itsButton.setAnimation(slideDown);
            }
            itsButton.setVisibility(View.INVISIBLE);
        }

        // By the time this runs, PanelBase.hide has already cleared its shown flag.
        super.onHide();
    }

    /**
     * Show or hide the heading button.
     */
    public void setHeadingButtonVisible(boolean visible) {
        if (visible) {
            headingButton.setVisibility(View.VISIBLE);
        } else {
            headingButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refreshes the scale bar and the zoom buttons.
     */
    public void resetLayout() {
        // Calls updateScale, then updateZoomButtons, through the two private helpers.
        showCompass();
        hideZoomControl();
    }

    /**
     * Switch between day and night icon sets.
     */
    public void setNightMode(boolean night) {
        // Stored before the null check, so icons drawn later, for example by onShow, use the new
        // set even when this call returns early.
        nightMode = night;
        // The cycle, traffic and ITS buttons are checked separately below, because only some guide
        // types create them.
        if (compassView == null || headingButton == null || mapModeButton == null
                || zoomControl == null || locateButton == null) {
            return;
        }

        // The heading icon is chosen from NaviLogger's state string, not from mode. 'Car3D',
        // 'North2D', and 'BrowseMap' or 'SpaceSearch' select the pairs that setCompassMode uses
        // for modes 1, 2 and 3. Any other state leaves the icon unchanged.
        String mapEngine = NaviLogger.getInstance().getCurrentState();

        // The two branches differ in the background drawable (abc_btn_radio_to_on_mtrl_015 or
        // _000) and in the flag passed to zoomControl.setDayMode. Image drawables are still chosen
        // by nightMode.
        if (night) {
            headingButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                    R.drawable.abc_btn_radio_to_on_mtrl_015));
            locateButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                    R.drawable.abc_btn_radio_to_on_mtrl_015));

            if ("Car3D".equals(mapEngine)) {
                headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.bg_yellow) : ResourceUtil.getResources().getDrawable(R.drawable.bg_yellow_contains_frame));
            } else if ("North2D".equals(mapEngine)) {
                headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.failure) : ResourceUtil.getResources().getDrawable(R.drawable.foot));
            } else if ("BrowseMap".equals(mapEngine) || "SpaceSearch".equals(mapEngine)) {
                headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.delivery_add) : ResourceUtil.getResources().getDrawable(R.drawable.dialog_loading1));
            }

            mapModeButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                    R.drawable.abc_btn_radio_to_on_mtrl_015));
            if (GuideConfig.guideType == 2) {
                // For guide type 2 the map mode image follows displayState, so it matches what
                // toggleMode last drew.
                if (1 == displayState) {
                    mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                            R.drawable.bg_login_press) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_press1));
                } else {
                    mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                            R.drawable.bg_login_selector) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_selector1));
                }
            } else {
                mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.dot) : ResourceUtil.getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn));
            }

            zoomControl.setDayMode(true);

            if (cycleButton != null) {
                cycleButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                        R.drawable.abc_btn_radio_to_on_mtrl_015));
                // Redraws the cycle icon for the current cycleState, using the same pairs as
                // cycleHeadingMode.
                switch (cycleState) {
                    case 1:
                        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                                R.drawable.icon23) : ResourceUtil.getResources().getDrawable(R.drawable.icon24));
                        break;
                    case 2:
                        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                                R.drawable.icon3) : ResourceUtil.getResources().getDrawable(R.drawable.icon4));
                        break;
                    case 3:
                        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                                R.drawable.icon7) : ResourceUtil.getResources().getDrawable(R.drawable.icon9));
                        break;
                }
            }

            if (GuideConfig.netRefreshEnabled && trafficButton != null) {
                trafficButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                        R.drawable.abc_btn_radio_to_on_mtrl_015));
                trafficButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.fab_bg_mini) : ResourceUtil.getResources().getDrawable(R.drawable.fab_label_background));
            }

            if (GuideConfig.itsEnabled && itsButton != null) {
                itsButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                        R.drawable.abc_btn_radio_to_on_mtrl_015));
                // Redraws from itsOn, so the ITS state survives a theme change.
                updateItsIcon();
            }
        } else {
            // Day mode
            headingButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                    R.drawable.abc_btn_radio_to_on_mtrl_000));
            locateButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                    R.drawable.abc_btn_radio_to_on_mtrl_000));

            if ("Car3D".equals(mapEngine)) {
                headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.bg_yellow) : ResourceUtil.getResources().getDrawable(R.drawable.bg_yellow_contains_frame));
            } else if ("North2D".equals(mapEngine)) {
                headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.failure) : ResourceUtil.getResources().getDrawable(R.drawable.foot));
            } else if ("BrowseMap".equals(mapEngine) || "SpaceSearch".equals(mapEngine)) {
                headingButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.delivery_add) : ResourceUtil.getResources().getDrawable(R.drawable.dialog_loading1));
            }

            mapModeButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                    R.drawable.abc_btn_radio_to_on_mtrl_000));
            if (GuideConfig.guideType == 2) {
                if (1 == displayState) {
                    mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                            R.drawable.bg_login_press) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_press1));
                } else {
                    mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                            R.drawable.bg_login_selector) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_selector1));
                }
            } else {
                mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.dot) : ResourceUtil.getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn));
            }

            zoomControl.setDayMode(false);

            if (cycleButton != null) {
                cycleButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                        R.drawable.abc_btn_radio_to_on_mtrl_000));
                switch (cycleState) {
                    case 1:
                        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                                R.drawable.icon23) : ResourceUtil.getResources().getDrawable(R.drawable.icon24));
                        break;
                    case 2:
                        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                                R.drawable.icon3) : ResourceUtil.getResources().getDrawable(R.drawable.icon4));
                        break;
                    case 3:
                        cycleButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                                R.drawable.icon7) : ResourceUtil.getResources().getDrawable(R.drawable.icon9));
                        break;
                }
            }

            if (GuideConfig.netRefreshEnabled && trafficButton != null) {
                trafficButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                        R.drawable.abc_btn_radio_to_on_mtrl_000));
                trafficButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.fab_bg_mini) : ResourceUtil.getResources().getDrawable(R.drawable.fab_label_background));
            }

            if (GuideConfig.itsEnabled && itsButton != null) {
                itsButton.setBackgroundDrawable(ResourceUtil.getResources().getDrawable(
                        R.drawable.abc_btn_radio_to_on_mtrl_000));
                updateItsIcon();
            }
        }

        // Runs after either branch, with the new nightMode value.
        compassView.setHighlighted(nightMode);
    }

    /**
     * Show all sub-controls.
     */
    @Override
    protected void onShow() {
        // The scale bar and the heading, locate and zoom controls are shown for every guide type,
        // and the type-specific buttons follow. Only views not already shown get the fade
        // animation.
        Animation fadeIn = ResourceUtil.loadAnimation(context, R.anim.abc_shrink_fade_out_from_bottom);

        compassView.show();

        if (!headingButton.isShown()) {
            headingButton.setAnimation(fadeIn);
        }
        headingButton.setVisibility(View.VISIBLE);

        if (!locateButton.isShown()) {
            locateButton.setAnimation(fadeIn);
        }
        locateButton.setVisibility(View.VISIBLE);

        if (!zoomControl.getLayout().isShown()) {
            zoomControl.getLayout().setAnimation(fadeIn);
        }
        zoomControl.show();

        // Same ITS and guide type 1 exclusion as in onHide and setMapModeVisible.
        if (!GuideConfig.itsEnabled || GuideConfig.guideType != 1) {
            if (!mapModeButton.isShown()) {
                mapModeButton.setAnimation(fadeIn);
            }
            mapModeButton.setVisibility(View.VISIBLE);
        }

        // Guide type 2 redraws the map mode icon from displayState and shows the cycle button.
        // Other types keep the cycle button hidden and show the refresh and ITS buttons when they
        // exist. The tip layout is not shown again here.
        if (GuideConfig.guideType == 2) {
            if (1 == displayState) {
                mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.bg_login_press) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_press1));
            } else {
                mapModeButton.setImageDrawable(nightMode ? ResourceUtil.getResources().getDrawable(
                        R.drawable.bg_login_selector) : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_selector1));
            }

            if (!cycleButton.isShown()) {
                cycleButton.setAnimation(fadeIn);
            }
            cycleButton.setVisibility(View.VISIBLE);
        } else {
            cycleButton.setVisibility(View.INVISIBLE);

            if (GuideConfig.netRefreshEnabled && trafficButton != null) {
                if (!trafficButton.isShown()) {
                    trafficButton.setAnimation(fadeIn);
                }
                trafficButton.setVisibility(View.VISIBLE);
            }

            if (GuideConfig.itsEnabled && itsButton != null) {
                if (!itsButton.isShown()) {
                    itsButton.setAnimation(fadeIn);
                }
                itsButton.setVisibility(View.VISIBLE);
            }
        }

        // PanelBase.show has already set its shown flag before calling this method.
        super.onShow();
    }

    public void release() {
        // No-op
    }



    /**
     * Show or hide the zoom/fullview button.
     */
    public void setZoomControlVisible(boolean visible) {
        // Passes the flag to setFullviewIcon and does not change the visibility of the zoom panel.
        if (zoomControl != null) {
            zoomControl.setFullviewIcon(visible);
        }
    }

    private void showCompass() {
        // Only refreshes the scale; showing the compass is done by compassView.show in onShow.
        compassView.updateScale();
    }

    private void hideZoomControl() {
        // Only calls updateZoomButtons; nothing in this helper hides the zoom control.
        zoomControl.updateZoomButtons();
    }

}
