/*
 * The dispatcher calls handlesLayer to pick a listener, then calls requestLayerData on it to
 * obtain the layer's data.
 */
package com.baidu.nplatform.comjni.map.basemap;

import android.os.Bundle;

public interface LayerDataListener {
	 boolean handlesLayer(int layerId);

	 /**
	  * The value returned here becomes dispatchLayerData's result.
	  */
	 int requestLayerData(Bundle bundle,int layerId,int mode);

}
