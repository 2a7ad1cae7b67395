package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Stand-in for the game's World: its entities, the solid blocks placed in it, and the sounds and explosions that happen. */
public abstract class class_1937 {
	/** Stand-in for World.ExplosionSourceType. */
	public enum class_7867 {
		field_40891
	}

	public final boolean field_9236;
	private final List<class_1297> entities = new ArrayList<>();
	public final Set<BlockPos> blocks = new HashSet<>();
	/** Sounds and explosions, as lines, until a reader takes them. */
	public final List<String> events = new ArrayList<>();

	protected class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public List<class_1297> entities() {
		return entities;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}

	public void method_43128(class_1657 source, double x, double y, double z, String sound, String category, float volume, float pitch) {
		events.add(String.format("sound %s at (%.2f, %.2f, %.2f) volume %.1f pitch %.1f", sound, x, y, z, volume, pitch));
	}

	public void method_60511(class_1297 source, double x, double y, double z, String sound, String category, float volume, float pitch) {
		method_43128(null, x, y, z, sound, category, volume, pitch);
	}

	/**
	 * This only logs the explosion; the game's also damages entities and breaks blocks.
	 */
	public void method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
		events.add(String.format("explosion power %.1f at (%.2f, %.2f, %.2f)", power, x, y, z));
	}

	/** Ticks every entity in the world, players first, then drops the removed ones. */
	public void tick() {
		List<class_1297> ticking = new ArrayList<>(entities);
		ticking.sort(Comparator.comparing(entity -> !(entity instanceof class_1657)));
		for (class_1297 entity : ticking) {
			if (!entity.method_31481()) entity.method_5773();
		}
		entities.removeIf(class_1297::method_31481);
	}
}
