/*
 * Base for the guidance panels. show and hide set the visibility flag first and then call the
 * onShow or onHide hook, which subclasses override.
 */
package app.routeguide2;

public abstract class PanelBase {

    private boolean shown;

    protected GuideCallback callback;

    /**
     * Show this panel.
     */
    public void show() {
        shown = true;
        onShow();
    }

    /**
     * Hide this panel.
     */
    public void hide() {
        shown = false;
        onHide();
    }

    protected void onShow() {}

    protected void onHide() {}
}
