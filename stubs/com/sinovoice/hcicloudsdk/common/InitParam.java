// Stand-in for the SinoVoice HCI SDK's InitParam (parameters of HciCloudSys.hciInit).
package com.sinovoice.hcicloudsdk.common;

public class InitParam extends ParamString {
}
