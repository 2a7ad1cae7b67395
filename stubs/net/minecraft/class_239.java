package net.minecraft;

/** Stand-in for the game's HitResult. */
public class class_239 {
	/** Stand-in for HitResult.Type. */
	public enum class_240 {
		field_1333, BLOCK, ENTITY
	}

	public static final class_239 MISS = new class_239(class_240.field_1333);

	private final class_240 type;

	protected class_239(class_240 type) {
		this.type = type;
	}

	public class_240 method_17783() {
		return type;
	}
}
