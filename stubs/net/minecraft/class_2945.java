package net.minecraft;

/** Stand-in for the game's DataTracker; the mod's entities track nothing. */
public class class_2945 {
	/** Stand-in for DataTracker.Builder. */
	public static class class_9222 {
	}
}
