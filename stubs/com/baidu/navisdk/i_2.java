// Stand-in for the navigation engine SDK: voice-engine configuration; b is the mode the TTS data
// is checked for (0: local engine, the only one the stand-ins have).
package com.baidu.navisdk;

public class i_2 {
    public static int b() {
        return 0;
    }
}
