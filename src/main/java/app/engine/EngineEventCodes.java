/*
 * Names the seven arg1 codes that EngineEventDispatcher forwards; its switch repeats these
 * literals, so a new code has to be added in both places.
 */
package app.engine;

public class EngineEventCodes {
    public static final int EVENT_61 = 61;
    /**
     * Still forwarded, because the dispatcher's switch keeps case 62.
     */
    @Deprecated
    public static final int EVENT_62 = 62;
    public static final int EVENT_66 = 66;
    public static final int EVENT_69 = 69;
    public static final int EVENT_70 = 70;
    public static final int EVENT_90 = 90;
    public static final int EVENT_91 = 91;
}
