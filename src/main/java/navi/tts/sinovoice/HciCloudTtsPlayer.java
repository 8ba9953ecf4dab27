/*
 * Drives the hcicloud TTSPlayer engine. init first sets up the SDK: it copies the HCI_BASIC_AUTH
 * asset into the files directory if absent, loads account properties into authInfo, calls
 * HciCloudSys.hciInit and may start a background auth check. It then creates the player with a
 * PlayerEventListener and builds a TtsConfig. That config comes from the ttsconfig.properties
 * asset, or from the speed, pitch and voice-style fields when loading throws IOException.
 * setSpeed, setPitch and setVoiceStyle rebuild the config from those fields alone. play sends text
 * with the config's string form, except text starting with "叮", which starts the shared
 * MediaPlayer instead.
 */
package navi.tts.sinovoice;

import android.content.Context;
import android.media.MediaPlayer;

import com.baidu.navisdk.util.common.j_2;
import com.baidu.navisdk.util.common.m_2;
import com.sinovoice.hcicloudsdk.android.tts.player.TTSPlayer;
import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.common.AuthExpireTime;
import com.sinovoice.hcicloudsdk.common.InitParam;
import com.sinovoice.hcicloudsdk.common.tts.TtsConfig;
import com.sinovoice.hcicloudsdk.common.tts.TtsInitParam;

import app.resource.ResourceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;

public class HciCloudTtsPlayer {

	private TTSPlayer player = null;
	private Context context;
	private TtsConfig config = null;
	/**
	 * Set by interrupt after it stops speech; while true, play returns 0 without speaking until
	 * clearInterrupted runs.
	 */
	private boolean interrupted;
	/**
	 * Static, so all instances share it. init creates it when mediaId is not -1, and any
	 * instance's release clears it.
	 */
	private static MediaPlayer mediaPlayer = null;	
	/**
	 * Package-private so PlayerEventListener can call onPlaybackEnd on it.
	 */
	PlaybackListener playbackListener;
	
	/**
	 * Created in initHciCloud just before loadAccountInfo fills it; loadAccountInfo puts into it
	 * and needs it to exist.
	 */
	private Map<String, String> authInfo = null;

	private boolean disabled = false;
	/**
	 * Passed both as initCapKeys to the player and as capKey in applyDefaultConfig.
	 */
	private String capKey = "tts.local.xiaokun.navigation.n6";
	
	/**
	 * Each of speed and pitch is kept as a string for the config and as an int for the getter; the
	 * setters update both forms.
	 */
	private String speedString = "6";
	private int speedValue = 6;
	private String pitchString = "5";
	private int pitchValue = 5;
	private String voiceStyle = "clear";
	/**
	 * Index 3 matches "clear" in setVoiceStyle's switch, so the two initial values agree.
	 */
	private int voiceStyleIndex = 3;
	
	/**
	 * Copies every key from the asset into config as it appears, then adds the speedup params. A
	 * failure to open the asset throws IOException, which init catches by falling back to
	 * applyDefaultConfig.
	 */
	private void loadConfigProperties(TtsConfig config) throws IOException {
	    
	    if ( config == null ) {
	        return;
	    }
	    
		InputStream is = null;
		is = ResourceUtil.getContext().getAssets().open( "HciCloud/ttsconfig.properties" );
		if (is == null) {
			m_2.a("TTS", "ttsconfig.properties not found!");
			applyDefaultConfig( config );
			return;
		}
				
		final PropertyResourceBundle bundle = new PropertyResourceBundle( is );
		final Enumeration< String > it = bundle.getKeys();
		while ( it.hasMoreElements() ) {
			final String key = it.nextElement();
			final String value = bundle.getString( key );
			m_2.a( "TTS", key + " = " + value );
			config.addParam( key, value );
		}

		config.addParam("speedup", "auto");

		config.addParam("speedup", "3");

		is.close();
	}
	
	/**
	 * Reads key=value properties into authInfo. initHciCloud later reads cloudUrl, platformId,
	 * appNo, developerId and developerKey, and any key absent from the file comes back as null.
	 */
	private void loadAccountInfo( String accountInfoFilePath ) throws Exception {
		InputStream is = null;
		is = ResourceUtil.getContext().getAssets().open(accountInfoFilePath);
		if (is == null) {
			m_2.a("TTS", "AccountInfo.txt not found!");
			return;
		}
				
		final PropertyResourceBundle bundle = new PropertyResourceBundle(is);
		final Enumeration< String > it = bundle.getKeys();
		while (it.hasMoreElements()) {
			final String key = it.nextElement();
			final String value = bundle.getString(key);
			// only the key is logged, the account values are credentials
			m_2.a("TTS", key);
			authInfo.put(key, value);
		}
		is.close();
	}
	
	/**
	 * Reads the current field values, so callers update fields such as speedString before calling
	 * it.
	 */
	private void applyDefaultConfig( TtsConfig config ) {
	    
	    if ( config == null ) {
	        return;
	    }
	    
	    config.addParam( "capKey", this.capKey);
	    config.addParam("audioFormat", "pcm16k16bit");		
		config.addParam("speed", speedString);
		config.addParam("voiceStyle", voiceStyle);
		config.addParam("pitch", pitchString);
		config.addParam("speedup", "auto");
		config.addParam("speedup", "3");
		config.addParam("priority", "30");
	}
	
	/**
	 * Does nothing until init has created mediaPlayer from a valid mediaId.
	 */
	public static void startMediaPlayer() {
	    if ( mediaPlayer != null ) {
	        mediaPlayer.start();
	    }
	}
	
	private void initHciCloud() {
		String fileDirPath = context.getFilesDir().getAbsolutePath();

		// The asset is copied only when the file is missing, so an existing copy is kept
		// unchanged.
		File file = new File( fileDirPath + "/HCI_BASIC_AUTH" );
		if (!file.exists()) {
			try {
				InputStream is = ResourceUtil.getContext().getAssets().open( "HciCloud/HCI_BASIC_AUTH" ) ;
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int length;
				// Copies in 1024-byte chunks; the loop ends when read returns 0 or -1.
				while ((length = is.read(buffer)) > 0)
					fos.write(buffer, 0, length);
				fos.close();
				is.close();
			} catch (IOException ex) {
				m_2.a("TTS", "Read HCI_BASIC_AUTH error!" + ex.getMessage());
			}
		}
		
		authInfo = new HashMap<String, String>();
		try {
			loadAccountInfo("HciCloud/AccountInfo.txt");
		} catch (final Exception e1) {
			m_2.a( "TTS", "初始化账户信息失败：" + e1.getMessage());
		}
					
		InitParam initParam = new InitParam();
		initParam.addParam("authPath", fileDirPath);
		// With autoCloudAuth set to no, the AuthCheckTask started below is the path that calls
		// hciCheckAuth.
		initParam.addParam("autoCloudAuth", "no");
		initParam.addParam("cloudUrl", authInfo.get("cloudUrl"));
		initParam.addParam("platformId", authInfo.get("platformId"));
		initParam.addParam("appNo", authInfo.get("appNo"));
		initParam.addParam("developerId", authInfo.get("developerId"));
		initParam.addParam("developerKey", authInfo.get("developerKey"));

		initParam.addParam("logFilePath", null);

		// 初始化
		try
		{
		// A missing native library raises UnsatisfiedLinkError; catching it lets init go on to
		// create the player.
		HciCloudSys.hciInit(initParam.getStringConfig(), context);
		}
		catch(UnsatisfiedLinkError err)
		{
			m_2.a("",err.toString());
		}		
		// Current time in seconds (milliseconds divided by 1000), subtracted from getExpireTime
		// below.
		final long curTime = new Date().getTime() / 1000;	
		
		AuthExpireTime time = new AuthExpireTime();

		if (HciCloudSys.hciGetAuthExpireTime(time) != 0 || (time.getExpireTime() - curTime) < -1702967296L) {	
			// A nonzero result from the expire-time query, or a difference below the constant,
			// starts the check on its own thread, so init does not wait for it.
			new Thread(new AuthCheckTask( this ), "hcicloud check auth").start();
		}
	}	
	
	/**
	 * Needs player to have been created by init.
	 */
	public int getPlayerState() {
		return player.getPlayerState();
	}
	
	/**
	 * Every path returns 0, so the result never tells whether text was spoken.
	 */
	public int play(final String speech, final int action) {
	    
	    if ( disabled ) {
            return 0;
        }
	    
		try {
			if ( j_2.e( context ) || interrupted ) {
				return 0;
			}
			
			// Only action 1 stops current speech, and only when the player state is 2; other
			// actions skip the stop.
			if (action == 1) {
                final int status = getPlayerState();
                if ( status == 2 ) {
                	player.stop();
                }
            }
			
			// Null speech throws here; the catch below turns that into a return of 0.
			if (speech.startsWith("叮")) {
				startMediaPlayer();
			} else {
				player.play( speech, config.getStringConfig() );
			}
			
			return 0;
		} catch (Exception e) {
			m_2.a("", e.toString());
			return 0;
		}
	}
	
    /**
     * Rebuilding the config from the fields drops any settings that came from the properties
     * asset.
     */
    public void setPitch(int param) {
        this.pitchValue = param;
        this.pitchString = String.valueOf(param);
        config = null;
        config = new TtsConfig();
        applyDefaultConfig(config);
    }
	
	public void setContext( Context context ) {
	    this.context = context;
	}
	
	/**
	 * Returns at once if player already exists. context is set before initHciCloud because
	 * initHciCloud reads the files directory from it. hciInit runs before the TTSPlayer is
	 * created.
	 */
	public void init(Context context, int mediaId) {	
		m_2.a("TTS", "initPlayer");
		if (player != null) {
			return;
		}
		
		this.context = context.getApplicationContext();
		
		initHciCloud();
		
		player = new TTSPlayer();
		
		final TtsInitParam params = new TtsInitParam();

		// 添加工作的能力
		params.addParam( "initCapKeys", capKey );
		params.addParam( "dataPath", new String("/data/data/" + this.context.getPackageName() + "/so/"));
		params.addParam( "fileFlag", "android_so");

		// 初始化TTSPlayer
		player.init( params.getStringConfig(), new PlayerEventListener( this ) );

		config = new TtsConfig();

		try {
			loadConfigProperties( config );
		} catch ( IOException e ) {
			applyDefaultConfig( config );
		}
		
		// -1 means no media resource, and mediaPlayer is left unchanged.
		if (-1 != mediaId) {					
			mediaPlayer = MediaPlayer.create( this.context, mediaId );
		}

	}	

	public void setListener( PlaybackListener listener ) {
		playbackListener = listener;
	}
	
	public void setDisabled( boolean disabled ) {
        this.disabled = disabled;
    }
	
	public int getPitch() {
		return pitchValue;
	}
	
	public void setSpeed(int param) {
		this.speedValue = param;
		this.speedString = String.valueOf(param);
		config = null;
		config = new TtsConfig();
		applyDefaultConfig(config);
	}
	
	public int getSpeed() {
		return speedValue;
	}
	
    public void setVoiceStyle(int param) {
    	this.voiceStyleIndex = param;
    	// For an unknown index, voiceStyle becomes "normal" while voiceStyleIndex keeps the raw
    	// value; for example, setVoiceStyle(7) makes getVoiceStyle return 7.
    	switch (param) {
		case 0:
			voiceStyle = "vivid";
			break;
		case 1:
			voiceStyle = "normal";
			break;
		case 2:
			voiceStyle = "plain";
			break;
		case 3:
			voiceStyle = "clear";
			break;
		default:
			voiceStyle = "normal";
			break;
		}
    	
		config = null;
		config = new TtsConfig();

		applyDefaultConfig(config);
	}
	
	public int getVoiceStyle() {
		return voiceStyleIndex;
	}
	
	public void release() {
		m_2.a("TTS", "releaseTTSPlayer");
		// Returns early when there is no player or its state is 0. In state 3 it resumes before
		// stopping, then releases the player and the SDK.
		if (player == null || player.getPlayerState() == 0) {
			return;
		}
		
		int state = player.getPlayerState();
		if (state == 3) {
			player.resume();
		}
				
		if (player.canStop()) {
			player.stop();
		}
		
		player.release();
		HciCloudSys.hciRelease();
		mediaPlayer = null;		
	}
	
	public void clearInterrupted() {
		interrupted = false;
	}

	public interface PlaybackListener {
		void onPlaybackEnd();
	}

	public void interrupt() {
		// Only state 2 is stopped and flagged; in any other state the interrupted flag is left
		// unchanged.
		if( player.getPlayerState() == 2 ) {
			player.stop();
			interrupted = true;
		}
		
	}
	
}
