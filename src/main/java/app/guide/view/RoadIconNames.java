package app.guide.view;

/**
 * Names of the maneuver icons the engine reports, in the order of AssistIconRes.typeIconsPrimary,
 * and the icon index of each subtype of the assist types with several icons.
 */
public class RoadIconNames {
	public static final String[] iconNames = {
			"turn_invalid", "turn_right_front", "turn_right", "turn_right_back",
			"turn_back", "turn_front", "turn_left_back", "turn_left",
			"turn_left_front", "turn_ring", "turn_ring_out", "turn_left_side",
			"turn_right_side", "turn_left_side_main", "turn_branch_left_main", "turn_right_side_main",
			"turn_branch_right_main", "turn_center_main", "turn_left_side_ic", "turn_right_side_ic",
			"turn_branch_left", "turn_branch_right", "turn_branch_center", "turn_start",
			"turn_dest", "turn_via_1", "turn_via_2", "turn_via_3",
			"turn_via_4", "turn_inferry", "turn_outferry", "turn_tollgate",
			"turn_left_side_main_32", "turn_right_side_main_33", "turn_left_side_main_34", "turn_right_side_main_35",
			"turn_branch_left_main_36", "turn_center_main_37", "turn_branch_right_main_38", "turn_branch_left_39",
			"turn_center_main_40", "turn_branch_right_41", "turn_branch_left_main_42", "turn_center_main_43",
			"turn_branch_right_main_44", "turn_left_side_main_45", "turn_right_side_main_46", "turn_branch_left_main_47",
			"turn_center_main_48", "turn_branch_right_main_49", "turn_left_50", "turn_left_51",
			"turn_left_52", "turn_left_53", "turn_left_54", "turn_right_back_55",
			"turn_right_back_56", "turn_right_back_57", "turn_right_back_58", "turn_right_back_59",
	};

	/** Assist type 0 (cameras) by subtype; the refresh table is read when the slots are redrawn. */
	public static final int[] assistType0Index = {0, 1, 2, 3};
	public static final int[] assistType0RefreshIndex = {0, 1, 2, 3};
	public static final int[] assistType4Index = {0, 1, 2, 3};
	public static final int[] assistType5Index = {0, 1, 2, 3};
	public static final int[] assistType6Index = {0, 1, 2};
	public static final int[] assistType13Index = {0, 1, 2, 3};
}
