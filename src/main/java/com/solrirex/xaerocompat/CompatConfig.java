/*
 * Declares and builds a Forge config spec with two sections, "display" and "interaction", inside a
 * static initializer. Each public field is a typed handle that other code reads through get(), so
 * later changes to the config file show up without reassigning fields. The order matters: every
 * value is defined between its push and pop, and SPEC is built only after both sections are
 * closed.
 */
package com.solrirex.xaerocompat;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Shared configuration for the Xaero bridge.
 */
public final class CompatConfig {

	/**
	 * Assigned last in the static block, after every value handle has been defined on the builder.
	 */
	public static final ForgeConfigSpec SPEC;

	public static final ForgeConfigSpec.IntValue DISPLAY_MODE;

	public static final ForgeConfigSpec.BooleanValue SHOW_CONTEXT_MENU;
	public static final ForgeConfigSpec.BooleanValue CONFIRM_LARGE_OPERATIONS;
	public static final ForgeConfigSpec.IntValue CONFIRM_THRESHOLD;

	public static final ForgeConfigSpec.IntValue FILL_OPACITY;
	public static final ForgeConfigSpec.IntValue BORDER_OPACITY;

	static {
		var b = new ForgeConfigSpec.Builder();

		b.comment("Display settings shared by Xaero's World Map and Minimap.").push("display");

		// Forge checks the stored value against the range 0 to 2 and falls back to the default of
		// 1 when it is outside it.
		DISPLAY_MODE = b
				.comment(
						"FTB Chunks display mode: 0 = hidden, 1 = claims, 2 = claims + force-loaded.",
						"The FTB button in the bottom-left corner of the world map cycles this value.")
				.defineInRange("displayMode", 1, 0, 2);

		// The highlighters add 32 to both opacities for force-loaded chunks and cap the result at
		// 255, so the defaults of 72 and 190 become 104 and 222.
		FILL_OPACITY = b.comment("Opacity of the inside of claimed chunks (0-255).")
				.defineInRange("fillOpacity", 72, 0, 255);
		BORDER_OPACITY = b.comment("Opacity of the border between different claims (0-255).")
				.defineInRange("borderOpacity", 190, 0, 255);

		// Closes "display" so the interaction keys are not nested under it.
		b.pop();

		b.comment("Interaction settings for the Xaero's World Map context menu.").push("interaction");

		SHOW_CONTEXT_MENU = b.comment(
						"Add FTB Chunks claim/force-load actions to the world map context menu.")
				.define("showContextMenu", true);
		CONFIRM_LARGE_OPERATIONS = b.comment("Ask for confirmation before changing a large"
						+ " number of chunks.")
				.define("confirmLargeOperations", true);
		CONFIRM_THRESHOLD = b.comment(
						"Number of chunks at which the confirmation screen is shown.")
				.defineInRange("confirmThreshold", 256, 1, 100000);

		b.pop();

		// Built only after both pops, so the spec holds the full two-section tree.
		SPEC = b.build();
	}

	private CompatConfig() {}
}
