package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's Item: what its settings gave it, and the behaviour that items override. */
public class class_1792 {
	public final int maxCount;
	public final int maxDamage;
	public final float attackDamage;
	public final class_5321<class_1792> key;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.maxDamage = settings.maxDamage;
		this.attackDamage = settings.attackDamage;
		this.key = settings.key;
	}

	/** Use from the hand; an item that does nothing passes. */
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public boolean method_7886(class_1799 stack) {
		return false;
	}

	/** After a melee hit with this item. */
	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
	}

	public class_2561 getName() {
		return class_2561.method_43471("item." + key.value().namespace() + "." + key.value().path());
	}

	@Override
	public String toString() {
		return key == null ? "?" : key.value().toString();
	}

	/** Stand-in for the game's Item.Settings. */
	public static class class_1793 {
		int maxCount = 64;
		int maxDamage;
		float attackDamage;
		class_5321<class_1792> key;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		/** Armour: its durability is the piece's base durability times the material's. */
		public class_1793 method_66332(class_1741 material, class_8051 type) {
			// In the game, giving an item durability also caps its stack at 1; here maxCount stays
			// 64.
			this.maxDamage = type.baseDurability * material.durability();
			return this;
		}

		/**
		 * attackSpeed is ignored here; the game turns it into an attribute modifier.
		 */
		public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
			this.maxDamage = material.durability();
			this.attackDamage = attackDamage;
			return this;
		}
	}

	/** Stand-in for the game's Item.TooltipContext. */
	public static class class_9635 {
	}
}
