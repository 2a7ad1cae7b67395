package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's LivingEntity: health, equipment and status effects. */
public abstract class class_1309 extends class_1297 {
	public float health = 20;
	public class_1282 lastDamage;
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	public final Map<String, class_1293> effects = new LinkedHashMap<>();

	protected class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public class_1799 method_6047() {
		return method_6118(class_1304.MAINHAND);
	}

	public class_1799 method_6079() {
		return method_6118(class_1304.OFFHAND);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? method_6047() : method_6079();
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		method_5673(hand == class_1268.field_5808 ? class_1304.MAINHAND : class_1304.OFFHAND, stack);
	}

	public boolean method_6092(class_1293 effect) {
		effects.put(effect.effect, effect);
		return true;
	}

	public class_1282.Sources method_48923() {
		return new class_1282.Sources();
	}

	/** Health goes down by the amount; a mob at 0 is dead and leaves the world. */
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if (health <= 0) return false;
		// No armour and no hurt cooldown here: every hit takes its full amount, where the game
		// ignores hits during its invulnerability ticks.
		health = Math.max(0, health - amount);
		lastDamage = source;
		if (health == 0 && !(this instanceof class_1657)) method_31472();
		return true;
	}

	@Override
	public boolean method_5863() {
		return !method_31481();
	}

	/** Effects run down; a fall distance is landed on (the stand-in has no gravity) and all but 3 blocks of it hurt. */
	@Override
	public void method_5773() {
		super.method_5773();
		effects.values().removeIf(effect -> --effect.duration <= 0);
		if (field_6017 > 3 && method_37908() instanceof class_3218 world) method_64397(world, new class_1282("fall", null), (float) Math.ceil(field_6017 - 3));
		field_6017 = 0;
	}
}
