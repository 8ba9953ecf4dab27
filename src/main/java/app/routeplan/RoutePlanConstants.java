/*
 * Holds shared constants for route planning: bundle and fragment keys, display labels, route and
 * calculation modes, phase and status numbers, result and error codes, and two positional int
 * tables. Values in the nested classes are compile-time constants, so they are read as, for
 * example, RoutePlanConstants.PlanPhase.PHASE_1 without any instance. RoutePlanHandler's literal
 * numbers line up with several of them.
 */
package app.routeplan;

import android.annotation.SuppressLint;

import com.evvonix.ooshopclient.R;

@SuppressLint("ValidFragment")
public class RoutePlanConstants {

    /**
     * Keys are matched by exact string, so changing a value breaks any reader or writer still
     * using the old text.
     */
    public static final String SETTING_MODE_KEY = "setting_mode";
    public static final String NAV_NODE_KEY = "nav_node";

    /**
     * Plan states run from 0 to 4, with 0 meaning no plan.
     */
    public static final int PLAN_STATE_NONE = 0;
    public static final int PLAN_STATE_READY = 1;
    public static final int PLAN_STATE_ACTIVE = 2;
    public static final int PLAN_STATE_DONE = 3;
    public static final int PLAN_STATE_CANCELLED = 4;

    // fragment标签
    public class FragmentTags {
        /**
         * Tags used to find or replace the quick plan and setting fragments.
         */
        public static final String QUICK_PLAN_TAG = "quick_route_plan_fragment";
        public static final String SETTING_TAG = "setting_fragment";
    }

    // 清除展示路线的key
    public static final String CLEAR_ROUTE_INFO_KEY = "clear_route_info";

    /**
     * Keys for an hour and minute pair stored as separate entries.
     */
    public static final String HOUR_KEY = "hour";
    public static final String MINUTE_KEY = "minute";

    /**
     * Tab and page indexes start at 1, not 0.
     */
    public static final int DEFAULT_TAB_INDEX = 1;
    public static final int DEFAULT_PAGE = 1;
    public static final int SECOND_PAGE = 2;
    public static final int THIRD_PAGE = 3;
    public static final int FOURTH_PAGE = 4;

    public static final int MAX_HISTORY_SIZE = 50;
    public static final int MAX_ROUTE_COUNT = 5;
    /**
     * Display labels: my location, start point, destination, waypoint, and national base package.
     */
    public static final String PLACE_LABEL_1 = "我的位置";
    public static final String PLACE_LABEL_2 = "起始地";
    public static final String PLACE_LABEL_3 = "目的地";
    public static final String PLACE_LABEL_4 = "途经点";
    public static final String PLACE_LABEL_5 = "全国基础包";

    /**
     * Walk and bike use 2 and 3, the same numbers as RESULT_2 and RESULT_3. They live in a
     * separate namespace, so mixing them up is not caught.
     */
    public static final int ROUTE_TYPE_WALK = 2;
    public static final int ROUTE_TYPE_BIKE = 3;

    /**
     * STATUS_INVALID is -1, below every valid status, so a check for greater than or equal to 0
     * separates invalid from known.
     */
    public class PlanStatus {
        public static final int STATUS_INVALID = -1;
        public static final int STATUS_IDLE = 0;
        public static final int STATUS_BUSY = 1;
        public static final int STATUS_READY = 2;
    }

    /**
     * The numeric phases match the first or second argument passed to RoutePlanner.updatePhase.
     */
    public class PlanPhase {
        public static final int PHASE_1 = 1;
        public static final int PHASE_2 = 2;
        public static final int PHASE_3 = 3;
        public static final int PHASE_4 = 4;
        public static final int PHASE_5 = 5;
        public static final int PHASE_6 = 6;
    }

    /**
     * RoutePlanHandler treats a result of 0 as success and every other value as a failure or
     * retry.
     */
    public class ResultCodes {
        public static final int RESULT_0 = 0;
        public static final int RESULT_1 = 1;
        public static final int RESULT_2 = 2;
        public static final int RESULT_3 = 3;
        public static final int RESULT_4 = 4;
        public static final int RESULT_5 = 5;
        public static final int RESULT_6 = 6;

        /**
         * The error bases are multiples of 0x1000000: 16777216 times 1, 16, 32, 48, 64 and 80, so
         * the low 24 bits stay free under each base.
         */
        public static final int ERROR_BASE_16M = 0x1000000;
        public static final int ERROR_BASE_268M = 268435456;
        public static final int ERROR_BASE_536M = 0x20000000;

        public static final int ERROR_BASE_805M = 0x30000000;
        public static final int ERROR_BASE_1G = 0x40000000;
        public static final int ERROR_BASE_1342M = 0x50000000;

        /**
         * In a Java int, 0xffffffff is -1.
         */
        public static final int ERROR_NONE = 0xffffffff;
        /**
         * Each ERROR_NEG_n equals Integer.MIN_VALUE + n; for example, -2147483648 + 7 =
         * -2147483641.
         */
        public static final int ERROR_NEG_1 = -2147483647;
        public static final int ERROR_NEG_2 = -2147483646;
        public static final int ERROR_NEG_3 = -2147483645;
        public static final int ERROR_NEG_4 = -2147483644;
        public static final int ERROR_NEG_5 = -2147483643;
        public static final int ERROR_NEG_6 = -2147483642;
        public static final int ERROR_NEG_7 = -2147483641;
        /**
         * -2147483632 is the code that makes RoutePlanHandler replan in mode 1 instead of
         * reporting a failure.
         */
        public static final int ERROR_NEG_16 = -2147483632;
    }

    public class SettingKeys {
        public static final String HOME_KEY = "seting_home";
        public static final String COMPANY_KEY = "setting_comp";
    }

    public class ExtraKeys {
        /**
         * FROM_FRAGMENT_KEY and FROM_FRAGMENT_ARG differ only in the case of F, so they are
         * distinct keys and do not read each other's value.
         */
        public static final String FROM_FRAGMENT_KEY = "from_fragment";
        public static final String SETTING_TYPE_KEY = "setting_type";
    }

    public class ActionArgs {
        public static final String SELECT_POINT_ACTION = "select_point_action";
        public static final String FROM_FRAGMENT_ARG = "from_Fragment";
    }

    // 算路模式取值
    public class CalcModes {
        /**
         * Each mode is a distinct power of two, so no two share a bit. RoutePlanHandler logs
         * per-mode failure events for 1, 4, 8 and 32, but never for 2.
         */
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
        public static final int MODE_4 = 4;
        public static final int MODE_8 = 8;
        public static final int MODE_32 = 32;
    }

    /**
     * Positional table of 60 entries, indexes 0 to 59. Several indexes point to the same drawable,
     * such as four newback and five index_tg and map_ion entries, so a lookup by index must not
     * assume the drawables are distinct.
     */
    public static final int[] DRAWABLE_IDS = {
            R.drawable.icon_loc_reflush,
            R.drawable.icon_right_take,
            R.drawable.map_icon1,
            R.drawable.map_ion,
            R.drawable.login_user_pwd,
            R.drawable.icon_loc_reflush,
            R.drawable.iconfont_shijian,
            R.drawable.index_tg,
            R.drawable.image_clear,
            R.drawable.my_check,
            R.drawable.my_bg,
            R.drawable.jianhuao,
            R.drawable.my,
            R.drawable.jiahao34554334,
            R.drawable.icon_product_cancle,
            R.drawable.menu_product,
            R.drawable.icon_product_title,
            R.drawable.icon_pick,
            R.drawable.indicator_bg_bottom,
            R.drawable.menu_order,
            R.drawable.icon_product_add,
            R.drawable.icon_product_storage,
            R.drawable.icon_pick,
            R.drawable.my_on,
            R.drawable.icon_refund_processing,
            R.drawable.newback,
            R.drawable.newback,
            R.drawable.newback,
            R.drawable.newback,
            R.drawable.iconfont_dianhua,
            R.drawable.iconfont_dianhua,
            R.drawable.my_pwd,
            R.drawable.jiahao34554334,
            R.drawable.menu_product,
            R.drawable.jiahao34554334,
            R.drawable.menu_product,
            R.drawable.icon_product_cancle,
            R.drawable.icon_pick,
            R.drawable.icon_product_title,
            R.drawable.icon_product_add,
            R.drawable.icon_pick,
            R.drawable.icon_product_storage,
            R.drawable.icon_product_cancle,
            R.drawable.icon_pick,
            R.drawable.icon_product_title,
            R.drawable.jiahao34554334,
            R.drawable.menu_product,
            R.drawable.icon_product_cancle,
            R.drawable.icon_pick,
            R.drawable.icon_product_title,
            R.drawable.index_tg,
            R.drawable.index_tg,
            R.drawable.index_tg,
            R.drawable.index_tg,
            R.drawable.index_tg,
            R.drawable.map_ion,
            R.drawable.map_ion,
            R.drawable.map_ion,
            R.drawable.map_ion,
            R.drawable.map_ion,
    };
    /**
     * 34 consecutive values from 2131230865 to 2131230898, so entry i equals 2131230865 + i.
     */
    public static final int[] RESOURCE_IDS = {
            2131230865, 2131230866, 2131230867, 2131230868, 2131230869, 2131230870, 2131230871,
            2131230872, 2131230873, 2131230874, 2131230875, 2131230876, 2131230877, 2131230878,
            2131230879, 2131230880, 2131230881, 2131230882, 2131230883, 2131230884, 2131230885,
            2131230886, 2131230887, 2131230888, 2131230889, 2131230890, 2131230891, 2131230892,
            2131230893, 2131230894, 2131230895, 2131230896, 2131230897, 2131230898,
    };
}
