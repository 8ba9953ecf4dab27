/*
 * Wraps a native base-map engine behind Java methods. Most instance methods fetch the current map
 * handle from NaviSdk at call time and forward their arguments to the matching JNIBaseMap call,
 * returning that call's result unchanged. The constructor creates the JNIBaseMap and a
 * LayerDataDispatcher and registers the dispatcher with the native side. registerLayerData later
 * adds listeners to that dispatcher. The static methods drive GL setup, resizing and drawing
 * without needing an instance. destroy drops the native wrapper, so it has to be the last call
 * made on an instance.
 */
package com.baidu.nplatform.comjni.map.basemap;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.baidu.nplatform.comapi.map.InformRefreshListener;
import com.baidu.nplatform.comapi.map.SelectedItem;
import com.baidu.navisdk.NaviSdk;
import com.baidu.navisdk.util.common.LogUtil;

public class BaseMapController {

    /**
     * The dispatcher must exist before SetCallback hands it to the native side. It is registered
     * under the handle current at construction. Later calls look the handle up afresh each time,
     * but the callback is not registered again for a new handle.
     */
    public BaseMapController() {
        nativeMap = new JNIBaseMap();
        layerCallback = new LayerDataDispatcher();
        nativeMap.SetCallback(NaviSdk.getInstance().getMapHandle(), layerCallback);
    }

    /**
     * These null initializers run before the constructor body even though they appear after it. So
     * the fields end up holding what the constructor assigns.
     */
    private JNIBaseMap nativeMap = null;
    private LayerDataDispatcher layerCallback = null;

    /**
     * Static, so the GL surface for the current map handle can be resized without a controller
     * instance. The offset and tex values pass through unchanged.
     */
    static public void ResizeWindow(int width, int height,
            int offsx, int offsy, int tex) {
        JNIBaseMap.GLResize(NaviSdk.getInstance().getMapHandle(), width, height, offsx, offsy, tex);
    }

    /**
     * Unlike the other GL calls, this passes no map handle, so on the Java side it does not depend
     * on NaviSdk having one.
     */
    static public void InitGLEnv() {
        JNIBaseMap.GLInit();
    }

    static public void GLDraw() {
        JNIBaseMap.GLDraw(NaviSdk.getInstance().getMapHandle());
    }

    // Nothing to set up beyond the constructor; always reports success.
    public boolean create() {
        return true;
    }

    /**
     * Returns the native int result rather than a boolean, unlike most of the calls here.
     */
    public int removeLayer(int maptype) {
        return nativeMap.RemoveLayer(NaviSdk.getInstance().getMapHandle(), maptype);
    }

    public boolean showLayer(int iType, boolean bshow) {
        return nativeMap.ShowLayer(NaviSdk.getInstance().getMapHandle(), iType, bshow);
    }

    public boolean setLevel(float level) {
        return nativeMap.SetLevel(NaviSdk.getInstance().getMapHandle(), level);
    }

    /**
     * The caller supplies the Bitmap. It goes to the native call together with the rectangle and
     * the pixel flag, and the boolean returned is that call's result.
     */
    public boolean getScreenMask(int xpos, int ypos, int width, int height,
            boolean bwithpixel, Bitmap image) {
        return nativeMap.GetScreenMask(NaviSdk.getInstance().getMapHandle(), xpos, ypos, width,
                height, bwithpixel, image);
    }

    public boolean setStyleMode(int iMode) {
        return nativeMap.SetStyleMode(NaviSdk.getInstance().getMapHandle(), iMode);
    }

    public boolean setCharsetEncodeType(boolean badd) {
        return nativeMap.SetCharsetEncodeType(NaviSdk.getInstance().getMapHandle(), badd);
    }

    public boolean zoom(float dist) {
        return nativeMap.Zoom(NaviSdk.getInstance().getMapHandle(), dist);
    }

    public boolean zoomIn() {
        return nativeMap.ZoomIn(NaviSdk.getInstance().getMapHandle());
    }

    public boolean zoomOut() {
        return nativeMap.ZoomOut(NaviSdk.getInstance().getMapHandle());
    }

    public boolean zoomInByPos(int xpos, int ypos) {
        return nativeMap.ZoomInByPos(NaviSdk.getInstance().getMapHandle(), xpos, ypos);
    }

    public boolean zoomOutByPos(int xpos, int ypos) {
        return nativeMap.ZoomOutByPos(NaviSdk.getInstance().getMapHandle(), xpos, ypos);
    }

    public boolean move(int x, int y, int s, int t) {
        return nativeMap.Move(NaviSdk.getInstance().getMapHandle(), x, y, s, t);
    }

    public boolean moveTo(int xgeo, int ygeo) {
        return nativeMap.MoveTo(NaviSdk.getInstance().getMapHandle(), xgeo, ygeo);
    }

    public void dragMap(int startX, int startY, int endX, int endY,
            long startTime, long endTime) {
        nativeMap.DragMap(NaviSdk.getInstance().getMapHandle(), startX, startY, endX, endY,
                startTime, endTime);
    }

    public boolean locate(int xpos, int ypos) {
        return nativeMap.Locate(NaviSdk.getInstance().getMapHandle(), xpos, ypos);
    }

    public boolean animateTo(int animationType, boolean bshowcompass, int xgeo,
            int ygeo, int zoomdist, int rotatland, int elevation) {
        return nativeMap.AnimationTo(NaviSdk.getInstance().getMapHandle(), animationType, bshowcompass,
                xgeo, ygeo, zoomdist, rotatland, elevation);
    }

    public boolean zoomToTrajectory() {
        return nativeMap.ZoomToTrajectory(NaviSdk.getInstance().getMapHandle());
    }

    /**
     * Only clears the reference. Afterwards every method that dereferences nativeMap throws
     * NullPointerException. Listeners registered through registerLayerData stay in the
     * dispatcher's static registry, because nothing here removes them.
     */
    public void destroy() {
        nativeMap = null;
    }

    /**
     * Unlike its neighbours, this sends the message with no map handle.
     */
    public boolean mapProc(int msg, int wPara, int lPara) {
        return nativeMap.MapProc(msg, wPara, lPara);
    }

    public boolean mouseEvent(int dwFlags, int x, int y) {
        return nativeMap.MouseEvent(NaviSdk.getInstance().getMapHandle(), dwFlags, x, y);
    }

    public boolean getNearlyObjIdStreet(int mode, long xgeo, long ygeo,
            InformRefreshListener refresh,
            int maxdist) {
        return nativeMap.GetNearlyObjIDStreet(
                NaviSdk.getInstance().getMapHandle(), mode, xgeo, ygeo, refresh, maxdist);
    }

    public boolean updateBaseLayers() {
        return nativeMap.UpdataBaseLayers(NaviSdk.getInstance().getMapHandle());
    }

    public void startMapDataRequest() {
        nativeMap.StartMapDataRequest(NaviSdk.getInstance().getMapHandle());
    }

    public void stopMapDataRequest() {
        nativeMap.StopMapDataRequest(NaviSdk.getInstance().getMapHandle());
    }

    public void switchItsMode(boolean bflag) {
        nativeMap.SwitchITSMode(NaviSdk.getInstance().getMapHandle(), bflag);
    }

    public void resetImageRes() {
        nativeMap.ResetImageRes(NaviSdk.getInstance().getMapHandle());
    }

    /**
     * Takes the same kind of type value that removeLayer, showLayer and clearLayer take. Like
     * removeLayer, it returns the native int result.
     */
    public int addLayer(int mapType, int mapID, String mapName) {
        return nativeMap.AddLayer(NaviSdk.getInstance().getMapHandle(), mapType, mapID, mapName);
    }

    public void resetCompassPosition(int x, int y, int space) {
        nativeMap.ResetCompassPosition(NaviSdk.getInstance().getMapHandle(), x, y, space);
    }

    public void addPopupData(Bundle bundle) {
        nativeMap.AddPopupData(NaviSdk.getInstance().getMapHandle(), bundle);
    }

    public void setDrawNaviLogo(boolean bset) {
        nativeMap.SetDrawNaviLogo(NaviSdk.getInstance().getMapHandle(), bset);
    }

    public String getCurrentStreetId() {
        return nativeMap.GetCurrentStreetId(NaviSdk.getInstance().getMapHandle());
    }

    public boolean getCurrentStreetInfo(Bundle bundle, String streetId) {
        return nativeMap.GetCurrentStreetInfo(NaviSdk.getInstance().getMapHandle(), bundle, streetId);
    }

    public boolean setStreetPoiUid(String uid) {
        return nativeMap.SetStreetPOIUID(NaviSdk.getInstance().getMapHandle(), uid);
    }

    public boolean isInAldaLiaMode() {
        return nativeMap.IsInStreepScapeMode(NaviSdk.getInstance().getMapHandle());
    }

    public void saveCache() {
        nativeMap.SaveCache(NaviSdk.getInstance().getMapHandle());
    }

    public void onPause() {
        LogUtil.log("AldaliaPause", "onPause");
        nativeMap.OnPause(NaviSdk.getInstance().getMapHandle());
    }

    public void onResume() {
        nativeMap.OnResume(NaviSdk.getInstance().getMapHandle());
    }

    public boolean enterAldaLiaMap() {
        return nativeMap.EnterAldaLiaMap(NaviSdk.getInstance().getMapHandle());
    }

    public boolean exitAldaLiaMap() {
        return nativeMap.ExitAldaLiaMap(NaviSdk.getInstance().getMapHandle());
    }

    public boolean zoomToBound(Bundle bunlde) {
        return nativeMap.ZoomToBound(NaviSdk.getInstance().getMapHandle(), bunlde);
    }

    public float getZoomLevel() {
        return nativeMap.GetZoomLevel(NaviSdk.getInstance().getMapHandle());
    }

    public boolean saveScreenToBuffer() {
        return nativeMap.SaveScreenToBuffer(NaviSdk.getInstance().getMapHandle());
    }

    /**
     * Fills a fresh Bundle through the native call and returns it only when that call reports
     * success. On failure the caller gets null, not a partly filled bundle.
     */
    public Bundle getMapStatus() {
        Bundle bundle = new Bundle();
        return nativeMap.GetMapStatus(NaviSdk.getInstance().getMapHandle(), bundle) ? bundle : null;
    }

    /**
     * The path string is passed straight to the native call. Nothing on the Java side checks or
     * creates it.
     */
    public boolean saveScreen(String path) {
        return nativeMap.SaveScreen(NaviSdk.getInstance().getMapHandle(), path);
    }

    public boolean queryThumbImage(String path) {
        return nativeMap.QueryThumbImage(NaviSdk.getInstance().getMapHandle(), path);
    }

    public boolean switchAldaLiaWithStreetId(String streetId) {
        return nativeMap.SwitchAldaLiaWithStreedId(
                NaviSdk.getInstance().getMapHandle(), streetId);
    }

    public boolean switchToAldaLiaWithUid(String uid, String from) {
        return nativeMap.SwitchToAldaLiaWithUID(NaviSdk.getInstance().getMapHandle(), uid, from);
    }

    public boolean enterAldaLiaWaitingMode() {
        return nativeMap.EnterAldaLiaWaitingMode(NaviSdk.getInstance().getMapHandle());
    }

    public boolean cancelMapJump() {
        return nativeMap.CancelMapJump(NaviSdk.getInstance().getMapHandle());
    }

    public boolean setDrawHouse(boolean bsetHouseDraw) {
        return nativeMap.SetDrawHouse(NaviSdk.getInstance().getMapHandle(), bsetHouseDraw);

    }

    public boolean setMapStatus(Bundle bundle) {
        return nativeMap.SetMapStatus(NaviSdk.getInstance().getMapHandle(), bundle);
    }

    /**
     * The output arrays are handed to the native call unchanged, and the boolean is that call's
     * result. getGeoPosByScreenPos and getCenterPoint follow the same shape.
     */
    public boolean getScreenPosByGeoPos(int nGeoPosx, int nGeoPosy,
            int[] nScrPosx, int[] nScrPosy) {
        return nativeMap.GetScreenPosByGeoPos(NaviSdk.getInstance().getMapHandle(), nGeoPosx, nGeoPosy, nScrPosx, nScrPosy);
    }

    public boolean getGeoPosByScreenPos(int xpos, int ypos, int[] geoPosx,
            int[] geoPosy) {
        return nativeMap.GetGeoPosByScreenPos(NaviSdk.getInstance().getMapHandle(), xpos, ypos, geoPosx, geoPosy);
    }

    public float getRotateAngle() {
        return nativeMap.GetRotateAngle(NaviSdk.getInstance().getMapHandle());
    }

    public float getTurnAngle() {
        return nativeMap.GetTurnAngle(NaviSdk.getInstance().getMapHandle());
    }

    public boolean getCenterPoint(int[] geoPosx, int[] geoPosy) {
        return nativeMap.GetCenterPoint(NaviSdk.getInstance().getMapHandle(), geoPosx, geoPosy);
    }

    /**
     * As with getScreenMask, the caller owns the Bitmap passed along with the size and load type.
     */
    public boolean getScreenShot(int wwidth, int height, int loadtype,
            Bitmap image) {
        return nativeMap.GetScreenShot(NaviSdk.getInstance().getMapHandle(), wwidth, height, loadtype, image);
    }

    public boolean focusItem(int xpos, int ypos, boolean bclear) {
        return nativeMap.FocusItem(NaviSdk.getInstance().getMapHandle(), xpos, ypos, bclear);
    }

    public void showTrafficMap(boolean bshow) {
        nativeMap.ShowTrafficMap(NaviSdk.getInstance().getMapHandle(), bshow);
    }

    public boolean isLayerShown(int layerID) {
        return nativeMap.LayerIsShow(NaviSdk.getInstance().getMapHandle(), layerID);
    }

    /**
     * Returns whatever SelectedItem object the native call produces for the screen point and mode.
     */
    public SelectedItem selectItem(int xpos, int ypos, int nMode) {
        return nativeMap.SelectItem(NaviSdk.getInstance().getMapHandle(), xpos, ypos, nMode);
    }

    public boolean updateLayer(int iType) {
        return nativeMap.UpdateLayer(NaviSdk.getInstance().getMapHandle(), iType);
    }

    public boolean updateLayerById(int iID) {
        return nativeMap.UpdateLayerByID(NaviSdk.getInstance().getMapHandle(), iID);
    }

    public boolean clearLayer(int iType) {
        return nativeMap.ClearLayer(NaviSdk.getInstance().getMapHandle(), iType);
    }

    public boolean clearLayerById(int iID) {
        return nativeMap.ClearLayerByID(NaviSdk.getInstance().getMapHandle(), iID);
    }

    /**
     * Calls the same native ShowLayer as showLayer, with the same arguments.
     */
    public boolean setLayerVisible(int iType, boolean bVisable) {
        return nativeMap.ShowLayer(NaviSdk.getInstance().getMapHandle(), iType, bVisable);
    }

    public void addItemData(Bundle layerItems) {
        nativeMap.AddItemData(NaviSdk.getInstance().getMapHandle(), layerItems);
    }

    public boolean removeItemData(Bundle layerItems) {
        return nativeMap.RemoveItemData(NaviSdk.getInstance().getMapHandle(), layerItems);
    }

    public boolean releaseSharedMapData(int layerId, int priority) {
        return nativeMap.ReleaseSharedMapData(NaviSdk.getInstance().getMapHandle(), layerId, priority);
    }

    public boolean updateShareMapData(int layerId, int priority) {
        return nativeMap.UpdateShareMapData(NaviSdk.getInstance().getMapHandle(), layerId, priority);
    }

    public boolean removeVmpMapRecord(int nID) {
        return nativeMap.RemoveVmpMapRecord(NaviSdk.getInstance().getMapHandle(), nID);
    }

    public boolean importVmpMapRecord() {
        return nativeMap.ImportVmpMapRecord(NaviSdk.getInstance().getMapHandle());
    }

    /**
     * Rejects a null listener before reaching the dispatcher. The dispatcher stores the listener
     * keyed by the current map handle, not by a layer id, so a second registration under the same
     * handle replaces the first. A handle of 0 makes the call return false.
     */
    public boolean registerLayerData(LayerDataListener callback) {
        if (callback == null)
            return false;
        return layerCallback.registerLayer(NaviSdk.getInstance().getMapHandle(), callback);
    }

}
