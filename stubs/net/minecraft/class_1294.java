package net.minecraft;

/** Stand-in for the game's StatusEffects. */
public final class class_1294 {
	/**
	 * Effects are plain ids here, not the game's registered effects.
	 */
	public static final String field_5904 = "speed";
	public static final String field_5913 = "jump_boost";
	public static final String field_5912 = "glowing";
}
