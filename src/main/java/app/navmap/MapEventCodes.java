/*
 * Event codes for the map package. MapManager sends MapCallbackEvents codes with event type 1 and
 * GestureEvents codes with type 2. MapMessageHandler sends some of the same callback codes as
 * plain numbers.
 */
package app.navmap;

import app.search.SearchCallback;

public interface MapEventCodes extends SearchCallback 
{
  int MODE_FIRST = 1;
  int MODE_SECOND = 2;
  
  /**
   * Values run from 257 to 265 and then from 272 to 277.
   */
  class MapCallbackEvents {
      public static final int ANIMATION_FINISH = 257;
      public static final int NETWORK_CHANGED = 258;
      public static final int ZOOM_LEVEL_CHANGED = 259;
      public static final int MESSAGE_EVENT_B = 260;
      public static final int BASE_LAYER_CLICK = 261;
      public static final int COMPASS_CLICK = 262;
      public static final int POPUP_CLICK = 263;
      public static final int BASE_POI_CLICK = 264;
      public static final int POI_BKG_CLICK = 265;
      public static final int MAP_UPDATE = 272;
      public static final int OVERLAY_ITEM_SELECT = 273;
      public static final int ROUTE_UPDATE = 274;
      public static final int MESSAGE_EVENT = 275;
      public static final int FAV_POI_CLICK = 276;
      public static final int POI_CLICK = 277;
  }
  
  /**
   * Gesture codes run from 513 to 521 with no gaps, apart from the callback range, so subscribers
   * can tell the two groups apart by value as well as by type.
   */
  class GestureEvents {
      public static final int TAP_DOUBLE = 513;
      public static final int TAP_CONFIRMED = 514;
      public static final int DOWN = 515;
      public static final int FLING = 516;
      public static final int LONG_PRESS = 517;
      public static final int SCROLL = 518;
      public static final int OBVIOUS_MOVE = 519;
      public static final int STATE_CHANGE_A = 520;
      public static final int STATE_CHANGE_B = 521;
  }
}
