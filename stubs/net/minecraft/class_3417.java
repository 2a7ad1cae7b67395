package net.minecraft;

/** Stand-in for the game's SoundEvents: the sounds that the mod plays, by name. */
public final class class_3417 {
	public static final String field_14698 = "field_14698";
	public static final String field_14706 = "field_14706";
	public static final String field_14862 = "field_14862";
	public static final String field_14891 = "field_14891";
	public static final String field_15191 = "field_15191";
}
