package net.minecraft;

/** Stand-in for the game's ParticleTypes: the particles that the projectiles spawn, by name. */
public final class class_2398 {
	public static final String field_11205 = "field_11205";
	public static final String field_11207 = "field_11207";
	public static final String field_11227 = "field_11227";
	public static final String field_11236 = "field_11236";
	public static final String field_17430 = "field_17430";
	public static final String field_27783 = "field_27783";
	public static final String field_29644 = "field_29644";
}
