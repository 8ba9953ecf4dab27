// Stand-in for the SinoVoice ejTTS SDK's LongInt: an out-parameter holding one long.
package com.sinovoice.ejtts;

public class LongInt {
    public long nValue;
}
