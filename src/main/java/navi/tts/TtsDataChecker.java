/*
 * Singleton that builds a "tts" directory path under the app's files directory on first use.
 * checkResources reports whether initEngine, called with the value from i_2.b(), completed without
 * throwing.
 */
package navi.tts;

import android.content.Context;
import android.os.Handler;

import com.baidu.navisdk.i_2;

import java.io.File;

public class TtsDataChecker {
    
    private static TtsDataChecker instance = null;
    
    private String ttsDir;
    
    private TtsDataChecker( Context context ) {
        ttsDir = context.getFilesDir() + File.separator + "tts" + File.separator;
    }
    
    public static TtsDataChecker getInstance( Context context ) {
        if ( instance == null ) {
            // The first caller's context fixes ttsDir; later calls return the same instance
            // whatever context they pass.
            instance = new TtsDataChecker( context );        
        }
        return instance;
    }
    
    public void setHandler( Handler handler ) {
    }

    public void initEngine( int mode ) throws Exception {
    }

    public boolean checkResources() {
        // Starts true and turns false only when initEngine throws; the exception's stack trace is
        // printed first.
        boolean result = true;
        try {
            initEngine( i_2.b() );
        } catch ( Exception e ) {
            e.printStackTrace();
            result = false;
        }        
        return result;
    }
    
    
}
