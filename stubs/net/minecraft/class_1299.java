package net.minecraft;

/** Stand-in for the game's EntityType: makes its entities with the factory it was built with. */
public class class_1299<T extends class_1297> {
	/** Makes an entity of the given type in a world. */
	public interface Factory<T> {
		@SuppressWarnings("rawtypes")
		T create(class_1299 type, class_1937 world);
	}

	private final Factory<T> factory;
	private final class_1311 spawnGroup;
	private final class_4048 dimensions;
	private final class_5321<class_1299<?>> key;

	public class_1299(Factory<T> factory, class_1311 spawnGroup, class_4048 dimensions, class_5321<class_1299<?>> key) {
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.dimensions = dimensions;
		this.key = key;
	}

	public T create(class_1937 world) {
		return factory.create(this, world);
	}

	public class_4048 dimensions() {
		return dimensions;
	}

	@Override
	public String toString() {
		return key.value().toString();
	}

	static <T extends class_1297> class_1299<T> vanilla(String path, Factory<T> factory, class_1311 group, class_4048 dimensions) {
		return new class_1299<>(factory, group, dimensions, class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", path)));
	}
}
