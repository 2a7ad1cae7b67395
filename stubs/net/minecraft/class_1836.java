package net.minecraft;

/** Stand-in for the game's TooltipType. */
public enum class_1836 {
	BASIC, ADVANCED;

	public boolean method_8035() {
		return this == ADVANCED;
	}
}
