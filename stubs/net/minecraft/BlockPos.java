package net.minecraft;

/** Stand-in for the game's block position. */
public record BlockPos(int x, int y, int z) {
	public static BlockPos of(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
