package net.minecraft;

/** Stand-in for the game's Box: an axis-aligned box. */
public final class class_238 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	/** The one-block box at a block position. */
	public class_238(BlockPos pos) {
		this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
	}

	public class_238 method_1014(double d) {
		return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
	}

	public boolean intersects(class_238 o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	/** Where the segment from-to enters this box, as a fraction of the segment (0 when it starts inside), or -1 when it misses. */
	public double raycast(class_243 from, class_243 to) {
		double[] start = {from.field_1352, from.field_1351, from.field_1350};
		double[] delta = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
		double[] min = {minX, minY, minZ};
		double[] max = {maxX, maxY, maxZ};
		double enter = 0, exit = 1;
		for (int axis = 0; axis < 3; axis++) {
			if (Math.abs(delta[axis]) < 1.0E-9) {
				if (start[axis] < min[axis] || start[axis] > max[axis]) return -1;
				continue;
			}
			double t1 = (min[axis] - start[axis]) / delta[axis];
			double t2 = (max[axis] - start[axis]) / delta[axis];
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
			if (enter > exit) return -1;
		}
		return enter;
	}
}
