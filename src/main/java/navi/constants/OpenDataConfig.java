/*
 * Groups string constants for an open data API: a base server address, four query parameter names
 * and an empty class.
 */
package navi.constants;

/**
 * 开放数据API配置
 */
public class OpenDataConfig {

    /**
     * An inner class, but its compile-time constants are still read statically, as
     * OpenDataConfig.ServerUrls.BASE_URL.
     */
    public class ServerUrls {

        public static final String BASE_URL = "http://opendata.baidu.com";
    }

    public class ResourceParams {

        public static final String TN_PARAM = "tn";

        public static final String RESOURCE_NAME_PARAM = "resource_name";

        public static final String QUERY_PARAM = "query";

        public static final String RESOURCE_ID_PARAM = "resource_id";
    }

    public class Reserved {

    }
}
