package net.minecraft;

/** Stand-in for the game's DamageSource: what kind of damage, and who dealt it. */
public record class_1282(String name, class_1297 attacker) {
	/** Stand-in for the game's DamageSources. */
	public static class Sources {
		public class_1282 method_48802(class_1657 player) {
			// Damage is named by a string here, where the game's source holds a registered damage
			// type.
			return new class_1282("player", player);
		}

		public class_1282 method_48812(class_1309 mob) {
			return new class_1282("mob", mob);
		}

		public class_1282 method_48831() {
			return new class_1282("generic", null);
		}
	}
}
