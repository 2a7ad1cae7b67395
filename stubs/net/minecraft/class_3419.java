package net.minecraft;

/** Stand-in for the game's SoundCategory. */
public final class class_3419 {
	public static final String field_15248 = "field_15248";
}
