// Stand-in for the SinoVoice HCI SDK's TtsInitParam (parameters of TTSPlayer.init).
package com.sinovoice.hcicloudsdk.common.tts;

import com.sinovoice.hcicloudsdk.common.ParamString;

public class TtsInitParam extends ParamString {
}
