package app.routeguide2;

/**
 * What the guidance panels and dialogs ask of the guidance controller (RouteGuide).
 */
public interface GuideCallback {
	/** The enlarged junction view was touched. */
	void onTouchZoom();

	/** The user confirmed leaving guidance. */
	void onNavigationExit();

	/** Guidance ended at the destination. */
	void onNavigationStop();

	void onNavStartHook();

	void onNavStopHook();

	/** The route popup was shown. */
	void onNavResumeHook();

	/** The route popup was closed. */
	void onNavExitHook();

	/** The enlarged junction view has gone. */
	void onNavUiReset();

	/** The enlarged junction view starts to show. */
	void onLayoutChanged();

	/** The enlarged junction view finished showing or starts to hide. */
	default void onRasterStateChanged() {
	}
}
