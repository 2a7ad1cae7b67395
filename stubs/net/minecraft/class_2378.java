package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's Registry: its entries by id, in the order they were registered. */
public class class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, T> entries = new LinkedHashMap<>();

	public class_2378(class_5321<? extends class_2378<T>> key) {
		this.key = key;
	}

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		// A repeated id overwrites the entry here; the game throws.
		registry.entries.put(key.value(), value);
		return value;
	}

	public class_5321<? extends class_2378<T>> method_46765() {
		return key;
	}

	public Map<class_2960, T> entries() {
		return entries;
	}
}
