/*
 * Process-wide singleton that reads and writes navigation settings through one t_2 object, built
 * from the application context. Each setter passes a key from PrefConstants.KeyConstants and the
 * new value to prefs.b. Each getter passes the same key and a fixed constant to prefs.a. Two
 * setters filter their input: day/night mode accepts only 1, 2 or 3, and route net mode accepts
 * only 0 or 1.
 */
package navi.settings;

import android.content.Context;

import com.baidu.navisdk.util.common.t_2;

import navi.settings.PrefConstants.KeyConstants;

public class NaviSettings {
	
	/**
	 * Created lazily by getInstance; the first caller's context builds it, and later contexts are
	 * ignored.
	 */
	private static NaviSettings instance = null;
	private t_2 prefs;
	
	private NaviSettings( Context context ) {
		prefs = t_2.a( context );
	}	
	
	public static NaviSettings getInstance( Context context ) {
		if ( instance == null ) {
			// The application context is passed, so the singleton never keeps the caller's own
			// context object.
			instance = new NaviSettings( context.getApplicationContext() );
		}
		return instance;
	}
		
	public void setDayNightMode( int mode ) {
		// Any other value returns without calling prefs.b; for example, 0 or 4 is dropped
		// silently.
		if(1 == mode || 2 == mode || 3 == mode)
		    prefs.b( KeyConstants.MODE_DAY_AND_NIGHT, mode );
	}

	public void setShowDisclaimer( boolean isShow ) {
		prefs.b( KeyConstants.SHOW_DISCLAIMER, isShow );
	}
	
	public boolean isShowDisclaimer() {
	    return prefs.a( KeyConstants.SHOW_DISCLAIMER, true );
    }
	
	public void setRpNetMode( int mode ) {
		// Only 0 and 1 reach prefs.b; for example, setRpNetMode(2) does nothing.
		if(mode == 0 || mode == 1){
			prefs.b(KeyConstants.RP_NET_MODE, mode);
		}
	}
	
	public void setAlwaysBright( boolean isAdd ) {
		prefs.b( KeyConstants.ALWAYS_BRIGHT, isAdd );
	}
	
	public boolean isAlwaysBright() {
		return prefs.a( KeyConstants.ALWAYS_BRIGHT,	true );
	}
	
	public void setVoiceMode( int mode ) {
		// Unlike the two mode setters above, there is no range check, so any int reaches prefs.b.
		prefs.b( KeyConstants.VOICE_MODE, mode );
	}
	
	public void setAutoCheckNewData( boolean isCheck ) {
		prefs.b( KeyConstants.AUTO_CHECK_NEW_DATA, isCheck );
	}
	
	public boolean isAutoCheckNewData() {
		return prefs.a( KeyConstants.AUTO_CHECK_NEW_DATA, true );
	}
	
	public void setAutoUpdateNewData( boolean isUpdate ) {
		prefs.b( KeyConstants.AUTO_UPDATE_NEW_DATA, isUpdate );		
	}
	
	public boolean isAutoUpdateNewData() {
		return prefs.a( KeyConstants.AUTO_UPDATE_NEW_DATA, true );				
	}
	
	public int getDayNightMode() {
		// The constant 1 passed here lies inside the 1–3 range that setDayNightMode accepts.
		return prefs.a( KeyConstants.MODE_DAY_AND_NIGHT, 1 );
	}

	public void setRealHistoryIts(boolean is) {
	     prefs .b( KeyConstants.REAL_HISTORY_ITS , is );
	}

	public int getRpNetMode() {
		// The constant 0 is one of the two values that setRpNetMode accepts.
		return prefs.a(KeyConstants.RP_NET_MODE, 0);
	}

	public void setTrackLocateGuide(boolean is) {
		prefs.b(KeyConstants.TRACK_LOCATE_GUIDE,  is);
	}

	public void setOtherCameraSpeak(boolean is) {
		prefs.b( KeyConstants.OTHERCAMERA_SPEAK, is );
	}

	public boolean isRealHistoryIts() {
		return prefs.a( KeyConstants.REAL_HISTORY_ITS ,	  true );
	}

	public void setOverspeedSpeak(boolean is) {
	    prefs.b( KeyConstants.OVERSPEED_SPEAK, is );
	}

	public boolean isTrackLocateGuide() {
		// This getter and isItsOnOff pass false to prefs.a, while the other boolean getters pass
		// true.
		return prefs.a(KeyConstants.TRACK_LOCATE_GUIDE, false);
	}

	public void setStraightSpeak(boolean is) {
	    prefs.b( KeyConstants.STRAIGHT_SPEAK, is );
	}

	public boolean isOtherCameraSpeak() {
		return prefs.a( KeyConstants.OTHERCAMERA_SPEAK, true );
	}

	public void setItsOnOff(boolean is) {
	    prefs.b( KeyConstants.ITS_ON_OFF , is );
	}

	public boolean isOverspeedSpeak() {
		return prefs.a( KeyConstants.OVERSPEED_SPEAK,true );
	}

	public boolean isStraightSpeak() {
		return prefs.a( KeyConstants.STRAIGHT_SPEAK,true );
	}

	public int getVoiceMode() {
		return prefs.a( KeyConstants.VOICE_MODE, 0 );
	}

	public boolean isItsOnOff() {
		return prefs.a( KeyConstants.ITS_ON_OFF , false );
	}    
	
}
