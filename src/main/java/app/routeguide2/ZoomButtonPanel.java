/*
 * Drives the map's zoom-in, zoom-out and full-view buttons found inside a given view. A touch
 * listener sets their pressed state by hand and, while a zoom button is held, a handler loop calls
 * MapController2 to zoom every 90 ms. On release the touch listener triggers a click, which logs
 * and forwards to the optional ZoomListener. Button images depend on dayMode and two enabled
 * flags; updateZoomButtons sets those flags from the current zoom level, and setDayMode reapplies
 * them.
 */
package app.routeguide2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.navisdk.util.common.m_2;
import com.evvonix.ooshopclient.R;

import app.control.MapController2;
import app.guide.mode.NaviLogger;
import app.resource.ResourceUtil;

public class ZoomButtonPanel {
    
    private RelativeLayout zoomLayout = null;
    ImageView zoomInButton = null;
    ImageView zoomOutButton = null;
    ImageView fullviewButton = null;
    
    private View bottomDivider = null;
    private View bottomBar = null;
    
    /**
     * Chooses every drawable; it stays true until setDayMode changes it.
     */
    private boolean dayMode = true;
    
    /**
     * These flags only pick images, and nothing here refuses a press because of them; setDayMode
     * reads them to redraw in the new theme.
     */
    private boolean zoomInEnabled = true;
    private boolean zoomOutEnabled = true;
    
    /**
     * May stay null, in which case clicks only log.
     */
    ZoomListener listener;
    
    Context context;
    
    /**
     * The handler and both listeners are field initializers, so they exist before this body
     * registers them. Every lookup must find its view: the three buttons are used at once, and the
     * other two views are used in setDayMode.
     */
    public ZoomButtonPanel(Context context, View panel) {
        this.context = context;

        zoomLayout = (RelativeLayout) panel.findViewById(R.color.abc_primary_text_disable_only_material_light);
        zoomInButton = (ImageView) panel.findViewById(R.color.abc_primary_text_material_dark);
        zoomOutButton = (ImageView) panel.findViewById(R.color.abc_primary_text_material_light);
        fullviewButton = (ImageView) panel.findViewById(R.color.abc_secondary_text_material_dark);
        
        bottomDivider = panel.findViewById(R.color.abc_search_url_text);
        bottomBar = panel.findViewById(R.color.abc_secondary_text_material_light);
        
        zoomInButton.setOnClickListener(clickListener);
        zoomOutButton.setOnClickListener(clickListener);
        fullviewButton.setOnClickListener(clickListener);
        zoomInButton.setOnTouchListener(touchListener);
        zoomOutButton.setOnTouchListener(touchListener);
        fullviewButton.setOnTouchListener(touchListener);
    }
    
    // repeats the zoom step while a zoom button stays pressed
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            
            // The loop stops once neither zoom button is pressed, and the final updateZoomButtons
            // sets the images from the level reached.
            if(!zoomInButton.isPressed() && !zoomOutButton.isPressed()){
                removeMessages(1);
                updateZoomButtons();
                return;
            }
            else{
                // Each step zooms once for every pressed button, refreshes the images, then
                // replaces any queued message with one 90 ms ahead, so at most one step is
                // pending; for example, holding for 300 ms gives steps near 90, 180 and 270 ms. An
                // exception skips the reschedule and ends the loop.
                try {
                    if(zoomInButton.isPressed()){
                        MapController2.getInstance().zoomIn();
                    }
                    if(zoomOutButton.isPressed()){
                        MapController2.getInstance().zoomOut();
                    }
                    updateZoomButtons();
                    removeMessages(1);
                    sendEmptyMessageDelayed(1, 90);
                } catch (Exception e) {
                }
            }
        }
    };
    
    /**
     * Handled events return true, so the view's own touch handling does not run; that is why
     * pressed state is set here and performClick is called on ACTION_UP.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            
            // Ignores everything except a press start, unless the view is already pressed, and
            // returns false for the ignored events.
            if(event.getAction() != MotionEvent.ACTION_DOWN && !((ImageView)v).isPressed()){
                return false;
            }
            int key = event.getAction();
            switch (v.getId()) {
            case R.color.abc_primary_text_material_dark:
                // On press start, the pressed button shows its disabled image, the other button
                // shows its enabled one, and the first loop step is queued 90 ms ahead. A tap
                // released sooner gives no loop step, only the click.
                if (key == MotionEvent.ACTION_DOWN) {
                    zoomInButton.setPressed(true);
                    setZoomInEnabled(false);
                    setZoomOutEnabled(true);
                    
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 90);
                }
                else if(key  == MotionEvent.ACTION_UP){
                    setZoomInEnabled(true);
                    zoomInButton.setPressed(false);
                    handler.removeMessages(1);
                    
                    updateZoomButtons();
                }
                break;
            case R.color.abc_primary_text_material_light:
                if (key == MotionEvent.ACTION_DOWN) {
                    zoomOutButton.setPressed(true);
                    setZoomInEnabled(true);
                    setZoomOutEnabled(false);
                    
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 90);
                }
                else if (key == MotionEvent.ACTION_UP) {
                    zoomOutButton.setPressed(false);
                    setZoomOutEnabled(true);
                    handler.removeMessages(1);
                    
                    updateZoomButtons();
                }
                break;
            // The full-view button only tracks pressed state; its action comes from the click.
            case R.color.abc_secondary_text_material_dark:
                if (key == MotionEvent.ACTION_DOWN) {
                    fullviewButton.setPressed(true);
                }
                else if (key == MotionEvent.ACTION_UP) {
                    fullviewButton.setPressed(false);
                }
                break;
            }
            // Fires clickListener for all three buttons, after the switch above has cleared their
            // pressed state.
            if (key == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return true;
        }
    };
    
    /**
     * Logs a fixed entry for each button and forwards to listener when one is set. For full view,
     * the entry depends on whether NaviLogger's current state is "Fullview".
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.color.abc_primary_text_material_dark:{
                NaviLogger.getInstance().log("放大按钮点击");
                if(listener != null){
                    listener.onZoomIn();
                }
                break;
            }
            case R.color.abc_primary_text_material_light:{
                NaviLogger.getInstance().log("缩小按钮点击");
                if(listener != null){
                    listener.onZoomOut();
                }
                break;
            }
            case R.color.abc_secondary_text_material_dark:{
                if("Fullview".equals(NaviLogger.getInstance().getCurrentState())){
                    NaviLogger.getInstance().log("关闭全览按钮点击");
                }else{
                    NaviLogger.getInstance().log("全览按钮点击");
                }
                if(listener != null){
                    listener.onFullview();
                }
                break;
            }
            }
        }
        
    };
    
    
    /**
     * Stores the flag and picks one of four images according to enable and dayMode.
     */
    private void setZoomInEnabled(boolean enable){
        zoomInEnabled = enable;
        if (enable) {
            zoomInButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.bg_finance_checking_red) 
                            : ResourceUtil.getResources().getDrawable(R.drawable.bg_gray));
        }else {
            zoomInButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.bg_contains_frame) 
                            : ResourceUtil.getResources().getDrawable(R.drawable.bg_dialog_loading));
        }
    }
    
    /**
     * Same scheme as setZoomInEnabled, with the zoom-out button's own four images.
     */
    private void setZoomOutEnabled(boolean enable){
        zoomOutEnabled = enable;
        if(enable){
            zoomOutButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.bg_login_default) 
                            : ResourceUtil.getResources().getDrawable(R.drawable.bg_login_default1));
        }
        else{
            zoomOutButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.bg_green) 
                            : ResourceUtil.getResources().getDrawable(R.drawable.bg_line));
        }
    }
    
    public RelativeLayout getLayout(){
        return zoomLayout;
    }
    
    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }
    
    /**
     * The field is assigned first because the enabled setters read it. Re-running those setters
     * with the stored flags makes the button images follow the new theme, and the full-view image
     * follows NaviLogger's state in the same way as in setFullviewIcon.
     */
    public void setDayMode(boolean dayMode) {
        this.dayMode = dayMode;
        
        zoomInButton.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.bg_circle_default) 
                        : ResourceUtil.getResources().getDrawable(R.drawable.bg_circle_icon));
        zoomOutButton.setBackgroundDrawable(dayMode ? 
                        ResourceUtil.getResources().getDrawable(R.drawable.bg_confirm_press) : ResourceUtil.getResources().getDrawable(R.drawable.bg_confirm_selector));
        
        setZoomOutEnabled(zoomOutEnabled);
        setZoomInEnabled(zoomInEnabled);
        
        fullviewButton.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.bg_order_left_bottom) 
                        : ResourceUtil.getResources().getDrawable(R.drawable.bg_order_left_top));        if("Fullview".equals(NaviLogger.getInstance().getCurrentState())){
            fullviewButton.setImageDrawable(this.dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.chexiao) 
                    : ResourceUtil.getResources().getDrawable(R.drawable.customer_mini));
        }else{
            fullviewButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.cashier_selected) 
                    : ResourceUtil.getResources().getDrawable(R.drawable.cashier_unselect));
        }
        
        bottomDivider.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.plugin_camera_no_pictures) 
                        : ResourceUtil.getResources().getDrawable(R.drawable.point_selector));;
        bottomBar.setBackgroundDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.plugin_camera_no_pictures) 
                        : ResourceUtil.getResources().getDrawable(R.drawable.point_selector));
    }
    
    /**
     * At level 3 or lower only zoom in shows as enabled, and at 19 or higher only zoom out; for
     * example, level 12 enables both. It runs when a zoom loop ends and on each zoom button
     * release.
     */
    public void updateZoomButtons(){
        
        int curLevel = MapController2.getInstance().getZoomLevel();
        m_2.a("Map", "updateZoomButton. level = " + curLevel);
        
         if(curLevel <= 3){
             setZoomInEnabled(true);
             setZoomOutEnabled(false);
         }
        else if(curLevel >= 19){
            setZoomInEnabled(false);
            setZoomOutEnabled(true);
         }
        else{
            setZoomInEnabled(true);
            setZoomOutEnabled(true);
        }
    }
    
    /**
     * Picks from the same image pair that setDayMode uses, but by the argument rather than by
     * NaviLogger's state.
     */
    public void setFullviewIcon(boolean fullview) {
        if (fullviewButton != null) {
            if (fullview) {
                fullviewButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.chexiao) 
                        : ResourceUtil.getResources().getDrawable(R.drawable.customer_mini));
            } else {
                fullviewButton.setImageDrawable(dayMode ? ResourceUtil.getResources().getDrawable(R.drawable.cashier_selected) 
                        : ResourceUtil.getResources().getDrawable(R.drawable.cashier_unselect));
            }
        }
    }

    /**
     * Callbacks for the three buttons, each called once per click through clickListener.
     */
    public interface ZoomListener{
        public void onZoomOut();
        public void onZoomIn();
        public void onFullview();
    }
    
    /**
     * Also asks the zoom-in button's parent to request a transparent region for that button.
     */
    public void show(){
        zoomLayout.setVisibility(View.VISIBLE);
        zoomInButton.getParent().requestTransparentRegion(zoomInButton);
    }
    
    public void hide(){
        zoomLayout.setVisibility(View.GONE);
    }
}
