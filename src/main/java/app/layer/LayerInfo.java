/*
 * Plain holder for the layer id of a tapped map item.
 */
package app.layer;

/**
 * A map layer item that was tapped (map event 265): the id of its layer.
 */
public class LayerInfo {
	public String layerId;
}
