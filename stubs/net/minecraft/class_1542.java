package net.minecraft;

/** Stand-in for the game's ItemEntity: a dropped stack lying in the world. */
public class class_1542 extends class_1297 {
	/**
	 * Never picked up, merged or despawned here, unlike the game's item entity.
	 */
	public static final class_1299<class_1542> TYPE = class_1299.vanilla("item", class_1542::new, class_1311.field_17715, class_4048.method_18385(0.25f, 0.25f));

	private class_1799 stack = class_1799.field_8037;

	public class_1542(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		this(TYPE, world);
		method_5814(x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() {
		return stack;
	}
}
