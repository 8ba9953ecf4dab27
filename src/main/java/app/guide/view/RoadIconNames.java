/*
 * Fixed lookup tables filled once when the class loads: 29 icon-name slots and, for each assist
 * type with several icons, a subtype-to-icon-index array.
 */
package app.guide.view;

/**
 * Names of the maneuver icons the engine reports, at the index of their icon in
 * AssistIconRes.typeIconsPrimary (the destination, then via points 1 to 4), and the icon index of
 * each subtype of the assist types with several icons.
 */
public class RoadIconNames {
	/**
	 * Slots 0 to 23 stay null; only 24 to 28 get names.
	 */
	public static final String[] iconNames = new String[29];

	static {
		iconNames[24] = "turn_dest";
		// via 1 to 4 gives turn_via_1 at 25 through turn_via_4 at 28, the last slot of the 29.
		for (int via = 1; via <= 4; via++) {
			iconNames[24 + via] = "turn_via_" + via;
		}
	}

	/** Assist type 0 (cameras) by subtype; the refresh table is read when the slots are redrawn. */
	public static final int[] assistType0Index = {0, 1, 2, 3};
	public static final int[] assistType0RefreshIndex = {0, 1, 2, 3};
	public static final int[] assistType4Index = {0, 1, 2, 3};
	public static final int[] assistType5Index = {0, 1, 2, 3};
	/**
	 * Type 6 has three entries, so subtype 3 would be out of range here.
	 */
	public static final int[] assistType6Index = {0, 1, 2};
	public static final int[] assistType13Index = {0, 1, 2, 3};
}
