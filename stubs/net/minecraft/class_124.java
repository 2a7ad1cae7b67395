package net.minecraft;

/** Stand-in for the game's Formatting: the codes that the mod's texts use. */
public enum class_124 {
	/**
	 * Only these seven, where the game's Formatting has 22 codes.
	 */
	field_1056, field_1061, field_1064, field_1065, field_1067, field_1075, field_1080
}
