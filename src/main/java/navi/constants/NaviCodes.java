/*
 * Integer code constants, each named after its own value. They cover 4097 to 4138, 4142 to 4144,
 * 4196 to 4201, 4203, 4608 to 4610 and 100.
 */
package navi.constants;

public class NaviCodes {

    /**
     * Every value is a compile-time constant, so Java copies it into the code that uses it; that
     * code must be recompiled if a value changes. Because each name carries its number, changing a
     * value also calls for renaming the constant to keep them matched.
     */
    public static final int CODE_4123 = 4123;

    public static final int CODE_4124 = 4124;

    public static final int CODE_4125 = 4125;

    public static final int CODE_4126 = 4126;

    public static final int CODE_4127 = 4127;

    public static final int CODE_4128 = 4128;

    public static final int CODE_4129 = 4129;

    public static final int CODE_4130 = 4130;

    public static final int CODE_4131 = 4131;

    public static final int CODE_4132 = 4132;

    public static final int CODE_4133 = 4133;

    public static final int CODE_4134 = 4134;

    public static final int CODE_4135 = 4135;

    public static final int CODE_4136 = 4136;

    public static final int CODE_4137 = 4137;

    public static final int CODE_4138 = 4138;

    public static final int CODE_4142 = 4142;

    public static final int CODE_4143 = 4143;

    public static final int CODE_4144 = 4144;

    public static final int CODE_4196 = 4196;

    /**
     * Declared out of numeric order, like CODE_4097 further down; the order of static final
     * constants has no effect on their values.
     */
    public static final int CODE_100 = 100;

    public static final int CODE_4197 = 4197;

    public static final int CODE_4198 = 4198;

    public static final int CODE_4199 = 4199;

    public static final int CODE_4200 = 4200;

    public static final int CODE_4201 = 4201;

    public static final int CODE_4097 = 4097;

    public static final int CODE_4203 = 4203;

    /**
     * The only codes in the 4608 range; the next lowest is 4203.
     */
    public static final int CODE_4608 = 4608;

    public static final int CODE_4609 = 4609;

    public static final int CODE_4610 = 4610;

    public static final int CODE_4098 = 4098;

    public static final int CODE_4099 = 4099;

    public static final int CODE_4100 = 4100;

    public static final int CODE_4101 = 4101;

    public static final int CODE_4102 = 4102;

    public static final int CODE_4103 = 4103;

    public static final int CODE_4104 = 4104;

    public static final int CODE_4105 = 4105;

    public static final int CODE_4106 = 4106;

    public static final int CODE_4107 = 4107;

    public static final int CODE_4108 = 4108;

    public static final int CODE_4109 = 4109;

    public static final int CODE_4110 = 4110;

    public static final int CODE_4111 = 4111;

    public static final int CODE_4112 = 4112;

    public static final int CODE_4113 = 4113;

    public static final int CODE_4114 = 4114;

    public static final int CODE_4115 = 4115;

    public static final int CODE_4116 = 4116;

    public static final int CODE_4117 = 4117;

    public static final int CODE_4118 = 4118;

    public static final int CODE_4119 = 4119;

    public static final int CODE_4120 = 4120;

    public static final int CODE_4121 = 4121;

    public static final int CODE_4122 = 4122;
}
