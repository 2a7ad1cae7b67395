package net.minecraft;

/** Stand-in for the game's ServerWorld. */
public class class_3218 extends class_1937 {
	public class_3218() {
		super(false);
	}

	/** Particles are only shown by a renderer, which the stand-in has not; it answers how many were asked for. */
	public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// The game returns how many players were sent them.
		return count;
	}
}
