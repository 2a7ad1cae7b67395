package net.minecraft;

/** Stand-in for the game's ServerPlayerEntity. */
public class class_3222 extends class_1657 {
	public class_3222(class_3218 world) {
		super(TYPE, world);
	}
}
