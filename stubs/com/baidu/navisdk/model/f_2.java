// Stand-in for the navigation engine SDK: registry of the SDK's models by name; b creates one on first use
// ("RoutePlanModel", "PoiSearchModel"), a drops it.
package com.baidu.navisdk.model;

import java.util.HashMap;

public class f_2 {
    private static final f_2 instance = new f_2();
    private final HashMap<String, Object> models = new HashMap<>();

    public static f_2 a() {
        return instance;
    }

    public synchronized Object b(String name) {
        Object model = models.get(name);
        if (model == null && "RoutePlanModel".equals(name)) {
            model = new j_2();
            models.put(name, model);
        } else if (model == null && "PoiSearchModel".equals(name)) {
            model = new h_2();
            models.put(name, model);
        }
        return model;
    }

    public synchronized void a(String name) {
        models.remove(name);
    }
}
