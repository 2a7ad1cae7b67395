package net.minecraft;

/** Stand-in for the game's Items: the vanilla items that the projectiles show. */
public final class class_1802 {
	public static final class_1792 field_8747 = vanilla("field_8747");
	public static final class_1792 field_8626 = vanilla("field_8626");
	public static final class_1792 field_8639 = vanilla("field_8639");

	private static class_1792 vanilla(String name) {
		return new class_1792(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name))));
	}
}
