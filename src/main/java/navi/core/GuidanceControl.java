/*
 * Wraps a JNIGuidanceControl so that callers never pass the engine id themselves. Each instance
 * method forwards its arguments unchanged to the native method of similar name, puts the static
 * engineId first, and returns the native result as is. That id is read from
 * com.baidu.navisdk.a_2.a().e() in the constructor and in refreshEngineId, and because it is
 * static, all instances share it. Many getters take a caller-made Bundle or array for the native
 * side to fill, and they return only a boolean.
 */
package navi.core;

import android.os.Bundle;

import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;
import com.baidu.navisdk.model.datastruct.h_2;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.b_2;

import java.util.ArrayList;

/**
 * 导航控制类
 * 
 */
public class GuidanceControl {
	/**
	 * Each instance owns its own native wrapper, and every call goes through it.
	 */
	private JNIGuidanceControl nativeControl = null;
	/**
	 * Static, so any new instance or a call to refreshEngineId changes the id that all existing
	 * instances use from then on.
	 */
	private static int engineId = 0;

	/**
	 * Creates the native wrapper and rereads the engine id, overwriting the shared value.
	 */
	public GuidanceControl() {
		super();
		nativeControl = new JNIGuidanceControl();
		engineId = com.baidu.navisdk.a_2.a().e();
	}

	public int getLocateMode() {
		return nativeControl.GetLocateMode(engineId);
	}

	/**
	 * The listener object goes to native with the plan mode and flag, and the int result comes
	 * straight back from native.
	 */
	public int calcRoute(int routePlan, boolean realgyd,
			h_2 hideAnimaionListener) {
		return nativeControl.CalcRoute(engineId, routePlan, realgyd,
				hideAnimaionListener);
	}

	/**
	 * The three axis values and three gyro values are passed on unchanged, with no scaling or
	 * checks.
	 */
	public void updateSensor(double x, double y, double z, double dwGyroUti,
			double dwGyroUts, double dwGyroUtt) {
		nativeControl.UpdateSensor(engineId, x, y, z, dwGyroUti, dwGyroUts,
				dwGyroUtt);
	}

	public void setRasterExpandMapPath(String path) {
		nativeControl.SetRasterExpandMapPath(engineId, path);
	}

	public boolean selectRoute(int index) {
		return nativeControl.SelectRoute(engineId, index);
	}

	public boolean setStartPos(int x, int y) {
		return nativeControl.SetStartPos(engineId, x, y);
	}

	/**
	 * Location and motion values are handed over as floats, with no range check on the Java side.
	 */
	public boolean triggerGpsDataChange(int dataType, int locType,
			float direction, float speed, float dwLocX, float dwLocY) {
		return nativeControl.TriggerGPSDataChange(engineId, dataType, locType,
				direction, speed, dwLocX, dwLocY);
	}

	/**
	 * The caller supplies the Bundle; the native call receives it and may fill it, and only the
	 * boolean is returned.
	 */
	public boolean getSimpleMapInfo(Bundle bundle) {
		return nativeControl.GetSimpleMapInfo(engineId, bundle);
	}

	/**
	 * Takes a list of b_2, whereas setDestsPosNav takes RoutePlanNode objects; both pass the list
	 * through unchanged.
	 */
	public boolean setDestsPos(ArrayList<b_2> nodeList) {
		return nativeControl.SetDestsPos(engineId, nodeList);
	}

	public boolean setBrowseStatus(boolean enable) {
		return nativeControl.SetBrowseStatus(engineId, enable);
	}

	public boolean setMrslRoute(boolean enable, String path) {
		return nativeControl.SetIsMrslRoute(engineId, enable, path);
	}

	public boolean getDestsRemained(int[] remainData) {
		return nativeControl.GetDestsRemained(engineId, remainData);
	}

	/**
	 * x and y are caller-owned arrays passed to the native call, which can write into them; the
	 * boolean comes back unchanged.
	 */
	public boolean getCarPoint(int[] x, int[] y) {
		return nativeControl.GetCarPoint(engineId, x, y);
	}

	public boolean getLackOfData(boolean[] lackOfData) {
		return nativeControl.GetLackOfData(engineId, lackOfData);
	}

	public byte[] getRasterExpandMapImage(String szImageName, int iImgType) {
		return nativeControl.GetRasterExpandMapImage(engineId, szImageName,
				iImgType);
	}

	public void setHudEnabled(boolean enable) {
		nativeControl.setHUDEnabled(engineId, enable);
	}

	public boolean refreshRoute() {
		return nativeControl.RefreshRoute(engineId);
	}

	public boolean setLocateMode(int mode) {
		return nativeControl.SetLocateMode(engineId, mode);
	}

	public boolean getCurRoadName(Bundle bundle) {
		return nativeControl.GetCurRoadName(engineId, bundle);
	}

	public boolean isImageInResPack(String szImageName) {
		return nativeControl.IsImageInResPack(engineId, szImageName);
	}

	public boolean setDestsPosNav(ArrayList<RoutePlanNode> nodeList) {
		return nativeControl.SetDestsPosNav(engineId, nodeList);
	}

	public void setFullViewState(boolean enable) {
		nativeControl.SetFullViewState(engineId, enable);
	}

	public boolean startRouteGuide() {
		return nativeControl.StartRouteGuide(engineId);
	}

	public boolean setGuidanceSpeed(int speed) {
		return nativeControl.SetGuidanceSpeed(engineId, speed);
	}

	public boolean getRasterExpandMapInfo(Bundle bundle) {
		return nativeControl.GetRasterExpandMapInfo(engineId, bundle);
	}

	public boolean setGpsTrackFile(String trackLogPath) {
		return nativeControl.SetGpsTrackFile(engineId, trackLogPath);
	}

	/**
	 * Allocates a fresh Bundle and returns it only when the native call returns true; false yields
	 * null, so callers must check for null.
	 */
	public Bundle getRouteResult(int index) {
		Bundle bundle = new Bundle();
		return nativeControl.GetRouteResult(engineId, index, bundle) ? bundle
				: null;
	}

	public void setOverspeedSpeak(boolean enableOverSpeedSpeak) {
		nativeControl.SetOverspeedSpeak(engineId, enableOverSpeedSpeak);
	}

	public boolean stopRouteGuide() {
		return nativeControl.StopRouteGuide(engineId);
	}

	public boolean getDirectBoardInfo(Bundle bundle) {
		return nativeControl.GetDirectBoardInfo(engineId, bundle);
	}

	/**
	 * The path string goes to native unchanged; no existence check happens here.
	 */
	public boolean setStartPosFromFile(String localLogFilePath) {
		return nativeControl.SetStartPosFromFile(engineId, localLogFilePath);
	}

	public void setOtherCameraSpeak(boolean enableOtherCameraSpeak) {
		nativeControl.SetOtherCameraSpeak(engineId, enableOtherCameraSpeak);
	}

	public boolean pauseRouteGuide() {
		return nativeControl.PauseRouteGuide(engineId);
	}

	public boolean setRotateMode(int mode) {
		return nativeControl.SetRotateMode(engineId, mode);
	}

	public boolean getVectorExpandMapInfo(Bundle bundle) {
		// Uses com.baidu.navisdk.a_2.a().d() instead of engineId, the only method here that does
		// so, so refreshEngineId has no effect on this call.
		return nativeControl.GetVectorExpandMapInfo(com.baidu.navisdk.a_2.a().d(), bundle);
	}

	/**
	 * Like setStartPosFromFile, this hands the path straight to native without checking it.
	 */
	public boolean setDestsPosFromFile(String histtoryPointFilePath) {
		return nativeControl.SetDestsPosFromFile(engineId,
				histtoryPointFilePath);
	}

	public void setStraightSpeak(boolean enableStraightSpeak) {
		nativeControl.SetStraightSpeak(engineId, enableStraightSpeak);
	}

	public boolean resumeRouteGuide() {
		return nativeControl.ResumeRouteGuide(engineId);
	}

	public boolean zoomToRouteNodeBound(int index) {
		return nativeControl.ZoomToRouteNodeBound(engineId, index);
	}

	public boolean getHudData(Bundle bundle) {
		return nativeControl.GetHUDData(engineId, bundle);
	}

	public boolean setRoutePlanStatisticsUrl(String url) {
		return nativeControl.SetRoutePlanStatistcsUrl(engineId, url);
	}

	public void enableRoadCondition(boolean enable) {
		nativeControl.EnableRoadCondition(engineId, enable);
	}

	public boolean isBrowseStatus() {
		return nativeControl.IsBrowseStatus(engineId);
	}

	public boolean setUserMapScale(int distance) {
		return nativeControl.SetUserMapScale(engineId, distance);
	}

	public boolean getVehicleInfo(Bundle bundle) {
		return nativeControl.GetVehicleInfo(engineId, bundle);
	}

	public void zoomToFullView(int level) {
		nativeControl.ZoomToFullView(engineId, level);
	}

	public void setTrackData(Bundle bundle) {
		nativeControl.SetTrackData(engineId, bundle);
	}

	public void setRouteSpec(boolean enable) {
		nativeControl.SetRouteSpec(engineId, enable);
	}

	public boolean removeRoute() {
		return nativeControl.RemoveRoute(engineId);
	}

	public int getAssistRemainDist() {
		return nativeControl.GetAssistRemainDist(engineId);
	}

	public void setCalcRouteNetMode(int mode) {
		nativeControl.SetCalcRouteNetMode(engineId, mode);
	}

	public boolean getRouteData(Bundle bundle) {
		return nativeControl.GetRouteData(engineId, bundle);
	}

	public boolean setNaviPvStat(boolean enableSetPvStat) {
		return nativeControl.SetNaviPVStat(engineId, enableSetPvStat);
	}

	public void setVoiceMode(int voiceMode) {
		nativeControl.SetVoiceMode(engineId, voiceMode);
	}

	public boolean zoomToRouteBound() {
		return nativeControl.ZoomToRouteBound(engineId);
	}

	public boolean setCruiseSetting(Bundle bundle) {
		return nativeControl.SetCruiseSetting(engineId, bundle);
	}

	public double getCarRotateAngle() {
		return nativeControl.GetCarRotateAngle(engineId);
	}

	public void cancelCalcRoute(int routePlanMode) {
		nativeControl.CancelCalcRoute(engineId, routePlanMode);
	}

	public boolean getAvoidInfo() {
		return nativeControl.GetAvoidInfo(engineId);
	}

	public boolean getRouteTollMode(int index) {
		return nativeControl.GetRouteTollMode(engineId, index);
	}

	public String getAvoidTips() {
		return nativeControl.GetAvoidTips(engineId);
	}

	public boolean manualPlaySound() {
		return nativeControl.ManualPlaySound(engineId);
	}

	/**
	 * Rereads the id into the shared static field, which changes the target of later calls on
	 * every instance, except getVectorExpandMapInfo.
	 */
	public void refreshEngineId() {
		engineId = com.baidu.navisdk.a_2.a().e();
	}

	/**
	 * Cruise start and stop, like route guide start and stop, return the native boolean unchanged.
	 */
	public boolean startRouteCruise() {
		return nativeControl.StartRouteCruise(engineId);
	}

	public boolean stopRouteCruise() {
		return nativeControl.StopRouteCruise(engineId);
	}
}
