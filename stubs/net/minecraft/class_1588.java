package net.minecraft;

/** Stand-in for the game's HostileEntity: a hostile mob that stands where it is placed. */
public class class_1588 extends class_1309 {
	/**
	 * Hostile mobs here are made with this one type; the game's HostileEntity is abstract.
	 */
	public static final class_1299<class_1588> TYPE = class_1299.vanilla("zombie", class_1588::new, class_1311.MONSTER, class_4048.method_18385(0.6f, 1.95f));

	public class_1588(class_1299<?> type, class_1937 world) {
		super(type, world);
	}
}
