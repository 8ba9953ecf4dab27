// Stand-in for the SinoVoice HCI SDK's TtsConfig (parameters of one synthesis).
package com.sinovoice.hcicloudsdk.common.tts;

import com.sinovoice.hcicloudsdk.common.ParamString;

public class TtsConfig extends ParamString {
}
