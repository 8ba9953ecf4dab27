/*
 * Routes requests for layer data to Java listeners kept in one static SparseArray shared by every
 * dispatcher instance. registerLayer stores a listener under an int key. The static
 * dispatchLayerData asks each stored listener whether it handles the layer and returns the first
 * match's result.
 */
package com.baidu.nplatform.comjni.map.basemap;

import android.os.Bundle;
import android.util.SparseArray;

import com.baidu.navisdk.util.common.LogUtil;

public class LayerDataDispatcher {
   
    /**
     * Static, so a listener registered through any controller is seen by all of them. put replaces
     * an earlier listener stored under the same key.
     */
    private static SparseArray<LayerDataListener> layers = new SparseArray<LayerDataListener>(2);

    public boolean registerLayer(int nLayerID, LayerDataListener callback) {
        if (callback == null || nLayerID == 0) {
            return false;
        }
        layers.put(nLayerID,callback);
        return true;
    }

    @SuppressWarnings("unused")
    public static int dispatchLayerData(Bundle data, int layerId, int reqMode) {
        LogUtil.log("layer", "ReqLayerData layerID = " + layerId);
        int size = layers.size();
        if(size == 0){
            return 0;
        }
        // SparseArray iterates in ascending key order, so when two listeners claim the same layer,
        // the one under the smaller key answers. If no listener claims it, the method returns 0.
        for(int index = 0 ; index < size ; ++index) {
            LayerDataListener listener = layers.valueAt(index);
            if(listener != null) {
                if(listener.handlesLayer(layerId))
                    return listener.requestLayerData(data, layerId,reqMode);
            }
        }
        return 0;
    }
   
}
