/*
 * Turns the five message ids subscribed in registerMessages into actions on the MapManager given
 * at construction: four become type 1 dispatches, and one calls pauseMap.
 */
package app.navmap;

import android.os.Message;

import app.message.MessageHandler;

class MapMessageHandler extends MessageHandler 
{
	final MapManager manager;

	MapMessageHandler(final MapManager mapManager) 
	{
	  manager = mapManager;
	}

	@Override
	public void handleMessage(Message message) 
	{
      // The codes 274, 275, 259 and 260 equal ROUTE_UPDATE, MESSAGE_EVENT, ZOOM_LEVEL_CHANGED and
      // MESSAGE_EVENT_B; unlisted ids are ignored.
      switch (message.what) {
          case 4097:
              manager.dispatchEvent(1, 274, null);
              break;
          case 4138:
              manager.pauseMap();
              break;
          case 4196:
              manager.dispatchEvent(1, 275, message);
              break;
          case 4200:
              // Only arg2 is forwarded, boxed as an Integer.
              manager.dispatchEvent(1, 259, Integer.valueOf(message.arg2));
              break;
          case 4201:
              manager.dispatchEvent(1, 260, message);
              break;
      }
	}

	// Message ids this handler receives
	@Override
	public void registerMessages() 
	{
      observe(4200);
      observe(4097);
      observe(4196);
      observe(4138);
      observe(4201);
	}
  }
