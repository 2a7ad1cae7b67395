package net.minecraft;

/** Stand-in for the game's ToolMaterial: a vanilla tool material and its durability. */
public record class_9886(int durability) {
	public static final class_9886 field_52587 = new class_9886(250);
}
