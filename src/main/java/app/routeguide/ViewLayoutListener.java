/*
 * A one-shot layout listener. On a global layout with a non-null container it unregisters itself,
 * stores the container's height in GuideSettings.mapX and its width in mapY, and then calls
 * owner.updateCompassLocation.
 */
package app.routeguide;

import android.view.ViewTreeObserver;

import app.guide.model.GuideSettings;

class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final RouteGuide owner;

	ViewLayoutListener(RouteGuide owner) {
		this.owner = owner;
	}

	@Override
	public void onGlobalLayout() {
		// While the container is null the listener stays registered and tries again on the next
		// layout pass.
		if (owner.container != null) {
			owner.container.getViewTreeObserver().removeGlobalOnLayoutListener(
					this);
			GuideSettings.mapX = owner.container.getHeight();
			GuideSettings.mapY = owner.container.getWidth();
			owner.updateCompassLocation(owner.appContext);
		}
	}
}
