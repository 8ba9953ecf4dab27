// Stand-in for the navigation engine SDK's native base map (JNIBaseMap), which the project's
// BaseMapController calls. No native map is drawn: it keeps the level, centre, status and
// layer switches it is given and answers from them; street view, screenshots, item data and
// GL calls find or do nothing.
package com.baidu.nplatform.comjni.map.basemap;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.baidu.nplatform.comapi.map.InformRefreshListener;
import com.baidu.nplatform.comapi.map.SelectedItem;

/**
 * The handle argument is ignored throughout, so one instance keeps a single state whichever handle
 * is passed.
 */
public class JNIBaseMap {
    /**
     * Starts at 12 and SetLevel keeps it within 3 to 20.
     */
    private float level = 12;
    /**
     * Centre starts at 0,0; AddLayer ids start at 100 and only increase, so a removed id is not
     * handed out again.
     */
    private int centerX, centerY, nextLayer = 100;
    /**
     * Keys from every SetMapStatus merged together; nothing here clears it.
     */
    private final Bundle status = new Bundle();
    /**
     * Layer id to shown flag; a key's presence means the layer exists.
     */
    private final SparseBooleanArray layers = new SparseBooleanArray();

    public static void GLInit() {
    }

    public static void GLDraw(int handle) {
    }

    public static void GLResize(int handle, int width, int height, int offsx, int offsy, int tex) {
    }

    /** This map draws no layers, so it never asks the dispatcher for layer data. */
    public void SetCallback(int handle, LayerDataDispatcher callback) {
    }

    // level and position
    public boolean SetLevel(int handle, float level) {
        // Example: 25 becomes 20, 1.5 becomes 3, 12.5 stays 12.5; true is returned even when the
        // level was clamped.
        this.level = Math.max(3, Math.min(20, level));
        return true;
    }

    public float GetZoomLevel(int handle) {
        return level;
    }

    public boolean Zoom(int handle, float dist) {
        // Relative to the current level: at 19.5, Zoom by 1 gives 20.
        return SetLevel(handle, level + dist);
    }

    public boolean ZoomIn(int handle) {
        return Zoom(handle, 1);
    }

    public boolean ZoomOut(int handle) {
        return Zoom(handle, -1);
    }

    public boolean ZoomInByPos(int handle, int x, int y) {
        // The position is ignored; the level changes and the centre stays.
        return ZoomIn(handle);
    }

    public boolean ZoomOutByPos(int handle, int x, int y) {
        return ZoomOut(handle);
    }

    public boolean MoveTo(int handle, int x, int y) {
        centerX = x;
        centerY = y;
        return true;
    }

    public boolean Locate(int handle, int x, int y) {
        return MoveTo(handle, x, y);
    }

    public boolean Move(int handle, int x, int y, int s, int t) {
        // The centre shifts by the end point minus the start point: centre 100,100 with x 10, y
        // 10, s 15, t 5 becomes 105,95.
        return MoveTo(handle, centerX + s - x, centerY + t - y);
    }

    public void DragMap(int handle, int startX, int startY, int endX, int endY, long startTime, long endTime) {
        // The times are ignored; a drag is one Move from the start to the end point.
        Move(handle, startX, startY, endX, endY);
    }

    public boolean AnimationTo(int handle, int type, boolean compass, int x, int y, int zoom, int rotate, int elevation) {
        // Only x and y are used; the centre jumps there and the other arguments change nothing.
        return MoveTo(handle, x, y);
    }

    public boolean GetCenterPoint(int handle, int[] x, int[] y) {
        // x and y must each have at least one element; only index 0 is written.
        x[0] = centerX;
        y[0] = centerY;
        return true;
    }

    public boolean SetMapStatus(int handle, Bundle bundle) {
        // Keys missing from bundle keep their earlier values.
        status.putAll(bundle);
        return true;
    }

    public boolean GetMapStatus(int handle, Bundle bundle) {
        bundle.putAll(status);
        // Written after the stored status, so level, centerx and centery always report the real
        // values even if SetMapStatus stored those keys.
        bundle.putFloat("level", level);
        bundle.putInt("centerx", centerX);
        bundle.putInt("centery", centerY);
        return true;
    }

    public float GetRotateAngle(int handle) {
        // Rotation and turn are always 0.
        return 0;
    }

    public float GetTurnAngle(int handle) {
        return 0;
    }

    // layers
    public int AddLayer(int handle, int type, int id, String name) {
        // type, id and name are ignored and the new layer starts shown: the first call returns
        // 100, the next 101.
        layers.put(nextLayer, true);
        return nextLayer++;
    }

    public int RemoveLayer(int handle, int layer) {
        int k = layers.indexOfKey(layer);
        if (k < 0) {
            // -1 for an unknown layer, 0 after removal.
            return -1;
        }
        layers.removeAt(k);
        return 0;
    }

    public boolean ShowLayer(int handle, int layer, boolean show) {
        // An unknown id is created here, so LayerIsShow and the update and clear checks then treat
        // it as existing.
        layers.put(layer, show);
        return true;
    }

    public boolean LayerIsShow(int handle, int layer) {
        // SparseBooleanArray gives false for an absent key, so an unknown layer looks the same as
        // a hidden one.
        return layers.get(layer);
    }

    public void ShowTrafficMap(int handle, boolean show) {
    }

    public void SwitchITSMode(int handle, boolean on) {
    }

    public boolean UpdataBaseLayers(int handle) {
        return true;
    }

    public boolean UpdateLayer(int handle, int type) {
        // Update and clear only report whether the id exists, with the type treated as a layer id;
        // nothing is updated or cleared.
        return layers.indexOfKey(type) >= 0;
    }

    public boolean UpdateLayerByID(int handle, int id) {
        return layers.indexOfKey(id) >= 0;
    }

    public boolean ClearLayer(int handle, int type) {
        return layers.indexOfKey(type) >= 0;
    }

    public boolean ClearLayerByID(int handle, int id) {
        return layers.indexOfKey(id) >= 0;
    }

    public void AddItemData(int handle, Bundle items) {
    }

    public boolean RemoveItemData(int handle, Bundle items) {
        // Item and popup data are discarded, so removing, focusing and selecting find nothing.
        return false;
    }

    public void AddPopupData(int handle, Bundle bundle) {
    }

    public boolean FocusItem(int handle, int x, int y, boolean clear) {
        return false;
    }

    public SelectedItem SelectItem(int handle, int x, int y, int mode) {
        // Callers get null for every tap and must handle it.
        return null;
    }

    public boolean ReleaseSharedMapData(int handle, int layer, int priority) {
        return false;
    }

    public boolean UpdateShareMapData(int handle, int layer, int priority) {
        return false;
    }

    public boolean RemoveVmpMapRecord(int handle, int id) {
        return false;
    }

    public boolean ImportVmpMapRecord(int handle) {
        return false;
    }

    // screen and drawing
    public boolean GetScreenPosByGeoPos(int handle, int gx, int gy, int[] sx, int[] sy) {
        // No projection exists: conversions return false and leave the output arrays untouched, so
        // callers must check the result.
        return false;
    }

    public boolean GetGeoPosByScreenPos(int handle, int x, int y, int[] gx, int[] gy) {
        return false;
    }

    public boolean GetScreenMask(int handle, int x, int y, int w, int h, boolean pixel, Bitmap image) {
        // Masks, screenshots and saves return false and leave the bitmap or path untouched.
        return false;
    }

    public boolean GetScreenShot(int handle, int w, int h, int type, Bitmap image) {
        return false;
    }

    public boolean SaveScreen(int handle, String path) {
        return false;
    }

    public boolean SaveScreenToBuffer(int handle) {
        return false;
    }

    public boolean QueryThumbImage(int handle, String path) {
        return false;
    }

    public boolean SetStyleMode(int handle, int mode) {
        // Style, charset and house drawing report success with no effect.
        return true;
    }

    public boolean SetCharsetEncodeType(int handle, boolean add) {
        return true;
    }

    public boolean SetDrawHouse(int handle, boolean on) {
        return true;
    }

    public void SetDrawNaviLogo(int handle, boolean on) {
    }

    public void ResetImageRes(int handle) {
    }

    public void ResetCompassPosition(int handle, int x, int y, int space) {
    }

    public boolean ZoomToBound(int handle, Bundle bound) {
        // The level and centre stay unchanged.
        return false;
    }

    public boolean ZoomToTrajectory(int handle) {
        return false;
    }

    public boolean MapProc(int msg, int wParam, int lParam) {
        // Input is never consumed here.
        return false;
    }

    public boolean MouseEvent(int handle, int flags, int x, int y) {
        return false;
    }

    public boolean CancelMapJump(int handle) {
        return false;
    }

    public void StartMapDataRequest(int handle) {
    }

    public void StopMapDataRequest(int handle) {
    }

    public void SaveCache(int handle) {
    }

    public void OnPause(int handle) {
    }

    public void OnResume(int handle) {
    }

    // street view
    public boolean GetNearlyObjIDStreet(int handle, int mode, long x, long y, InformRefreshListener out, int maxDist) {
        // The out listener is never called.
        return false;
    }

    public String GetCurrentStreetId(int handle) {
        // No street is ever current.
        return null;
    }

    public boolean GetCurrentStreetInfo(int handle, Bundle bundle, String streetId) {
        return false;
    }

    public boolean SetStreetPOIUID(int handle, String uid) {
        return false;
    }

    public boolean IsInStreepScapeMode(int handle) {
        return false;
    }

    public boolean EnterAldaLiaMap(int handle) {
        // The AldaLia map and waiting modes are never entered, so every switch into them returns
        // false.
        return false;
    }

    public boolean ExitAldaLiaMap(int handle) {
        return false;
    }

    public boolean EnterAldaLiaWaitingMode(int handle) {
        return false;
    }

    public boolean SwitchAldaLiaWithStreedId(int handle, String streetId) {
        return false;
    }

    public boolean SwitchToAldaLiaWithUID(int handle, String uid, String from) {
        return false;
    }
}
