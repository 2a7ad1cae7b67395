package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for the game's ProjectileUtil. */
public final class class_1675 {
	/**
	 * The first solid block or hittable entity (its box grown by the margin) on the segment from the
	 * entity's position to that position plus its velocity; MISS when there is none.
	 */
	public static class_239 method_49998(class_1297 entity, Predicate<class_1297> canHit, double margin) {
		class_243 from = new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321());
		class_243 to = from.add(entity.method_18798());
		class_239 hit = class_239.MISS;
		double nearest = Double.MAX_VALUE;
		for (BlockPos block : entity.method_37908().blocks) {
			double t = new class_238(block).raycast(from, to);
			if (t >= 0 && t < nearest) {
				nearest = t;
				hit = new class_3965(block);
			}
		}
		for (class_1297 other : entity.method_37908().entities()) {
			if (other == entity || !canHit.test(other)) continue;
			double t = other.method_5829().method_1014(margin).raycast(from, to);
			if (t >= 0 && t <= nearest) {
				nearest = t;
				hit = new class_3966(other);
			}
		}
		return hit;
	}
}
