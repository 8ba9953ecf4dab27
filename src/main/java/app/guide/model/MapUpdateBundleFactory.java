/*
 * Lazily created singleton that packs an update type, an assist type and a speed into a new Bundle
 * under the keys "updatetype", "assisttype" and "speed". Each call returns a fresh bundle.
 */
package app.guide.model;

import android.os.Bundle;

public class MapUpdateBundleFactory {
    private static MapUpdateBundleFactory instance;

    public static MapUpdateBundleFactory getInstance() {
        if(instance == null) {
            instance = new MapUpdateBundleFactory();
        }

        return instance;
    }

    public Bundle createUpdateBundle(int updateType, int assistType, int speed) {
        Bundle bundle = new Bundle();
        bundle.putInt("updatetype", updateType);
        bundle.putInt("assisttype", assistType);
        bundle.putInt("speed", speed);
        return bundle;
    }

    static {
        instance = null;
    }
}
