/*
 * Runs at the start of every player tick and applies the armor set's effects in a fixed order. On
 * the server, every 40 ticks, each worn set piece loses one durability point but stops one point
 * short of breaking. The chestplate's charge then decides whether the nano blade may stay and
 * whether flight is allowed, and after that the boots, leggings and helmet apply their own charged
 * effects. The tick runs on both sides: inventory clearing and flight flags happen on both, while
 * effects, cooldowns and removal of nearby entities happen only on the server.
 */
package dorvetix.mixin;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dorvetix.RepulsorSkybladeArmor;

@Mixin(class_1657.class)
public abstract class PlayerFlightMixin {

	@Inject(method = "tick", at = @At("HEAD"))
	private void repulsorFlightArmor$enableFlight(CallbackInfo ci) {
		// The cast goes through Object because the mixin class is not statically the target type,
		// though at runtime its code runs inside it.
		class_1657 self = (class_1657) (Object) this;
		boolean isServer = !self.method_37908().field_9236;

		// Helper predicates
		Predicate<class_1799> isCharged = st -> !st.method_7960() && st.method_7963()
				&& st.method_7919() < st.method_7936() - 1;
		// isCharged counts a stack as charged while its damage is below max minus one. With a max
		// of 100, damage 98 is charged and 99 is not. isOur matches the four set items, so the
		// degrade step leaves other armor alone.
		Predicate<class_1799> isOur = st -> st.method_31574(RepulsorSkybladeArmor.REPULSOR_FLIGHT_ARMOR_ITEM)
				|| st.method_31574(RepulsorSkybladeArmor.IRON_MAN_HELMET_ITEM)
				|| st.method_31574(RepulsorSkybladeArmor.IRON_MAN_LEGGINGS_ITEM)
				|| st.method_31574(RepulsorSkybladeArmor.IRON_MAN_BOOTS_ITEM);

		// Auto-degrade every 2 seconds on server
		if (isServer && self.field_6012 % 40 == 0) {
			for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
				class_1799 armor = self.method_6118(slot);
				if (!armor.method_7960() && isOur.test(armor)) {
					if (armor.method_7963()) {
						int dmg = armor.method_7919();
						int max = armor.method_7936();
						// The cap of max minus one is exactly where isCharged turns false, so worn
						// pieces drain to uncharged but never break. Starting from 0 with a max of
						// 100, a piece reaches 99 after 99 steps, about 198 seconds.
						if (dmg < max - 1) armor.method_7974(dmg + 1);
					}
				}
			}
		}

		// Get Chestplate
		class_1799 chestStack = self.method_6118(class_1304.field_6174);
		// Only the flight armor item in the chest slot counts, and its charge alone controls both
		// the blade and flight.
		boolean isChestArmorOn = !chestStack.method_7960() && chestStack.method_31574(RepulsorSkybladeArmor.REPULSOR_FLIGHT_ARMOR_ITEM);
		boolean chestCharged = isChestArmorOn && isCharged.test(chestStack);

		// Nano Blade Logic
		// Auto-cleanup Nano Blade if armor is not equipped OR uncharged
		class_1661 inv = self.method_31548();
		// Without a charged chestplate, blades are removed from both hands and from every
		// inventory slot on either side.
		if (!chestCharged) {
			// Remove from hands
			if (self.method_6047().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) self.method_6122(class_1268.field_5808, class_1799.field_8037);
			if (self.method_6079().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) self.method_6122(class_1268.field_5810, class_1799.field_8037);
			// Remove from inventory
			for (int i = 0; i < inv.method_5439(); i++) {
				if (inv.method_5438(i).method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) {
					inv.method_5447(i, class_1799.field_8037);
				}
			}
			// Apply cooldown for a while (1 second)
			if (isServer) self.method_7357().method_62835(new class_1799(RepulsorSkybladeArmor.NANO_BLADE_ITEM), 20);
		} else if (isServer) {
			// Keep at most one Nano Blade, held in the main hand
			class_1799 handStack = self.method_6047();
			class_1799 offHandStack = self.method_6079();
			// Check if we already have it
			boolean hasAny = handStack.method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM) || offHandStack.method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM);
			// The inventory is scanned only when neither hand holds a blade. If no blade is found
			// anywhere, nothing is created; this branch only prunes.
			if (!hasAny) {
				for (int i = 0; i < inv.method_5439(); i++) {
					if (inv.method_5438(i).method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) {
						hasAny = true;
						break;
					}
				}
			}

			if (hasAny) {
				// Cleanup if in off-hand or duplicates
				boolean mainHandIsBlade = self.method_6047().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM);

				// With the blade in the main hand, only extra copies are stripped. Otherwise every
				// copy is removed, including a blade held only in the off-hand, and a 20-tick
				// cooldown is set.
				if (mainHandIsBlade) {
					if (self.method_6079().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) self.method_6122(class_1268.field_5810, class_1799.field_8037);
					// Clean inventory duplicates
					for (int i = 0; i < inv.method_5439(); i++) {
						// The slot whose index method_67532 returns is skipped, so the blade in
						// that slot is kept.
						if (i != self.method_31548().method_67532()) {
							if (inv.method_5438(i).method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) inv.method_5447(i, class_1799.field_8037);
						}
					}
				} else {
					// Not in main hand. Clean up hands
					if (self.method_6047().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) self.method_6122(class_1268.field_5808, class_1799.field_8037);
					if (self.method_6079().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) self.method_6122(class_1268.field_5810, class_1799.field_8037);
					// Clean inventory
					for (int i = 0; i < inv.method_5439(); i++) {
						if (inv.method_5438(i).method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM)) inv.method_5447(i, class_1799.field_8037);
					}
					// Apply cooldown
					self.method_7357().method_62835(new class_1799(RepulsorSkybladeArmor.NANO_BLADE_ITEM), 20);
				}

				// Remove dropped Nano Blades nearby
				class_1937 world = self.method_37908();
				// The player's bounding box is grown by 12 on each side. Matching item entities
				// not already flagged by method_31481 each get method_31472.
				class_238 box = self.method_5829().method_1014(12.0);
				List<class_1542> items = world.method_8390(class_1542.class, box,
						e -> !e.method_31481() && e.method_6983() != null && e.method_6983().method_31574(RepulsorSkybladeArmor.NANO_BLADE_ITEM));
				for (class_1542 it : items) it.method_31472();
			}
		}

		// Chestplate Pack Flight Logic
		if (chestCharged) {
			// The flag is set and method_7355 is called only when the flag actually changes, not
			// on every tick.
			if (!self.method_31549().field_7478) {
				self.method_31549().field_7478 = true;
				self.method_7355();
			}
		} else if (self.method_31549().field_7478 && !self.method_68878() && !self.method_7325()) {
			// Flight is revoked only when method_68878 and method_7325 are both false, and then
			// both ability flags are cleared.
			self.method_31549().field_7478 = false;
			self.method_31549().field_7479 = false;
			self.method_7355();
		}

		// Boots: Negate fall damage if charged
		class_1799 boots = self.method_6118(class_1304.field_6166);
		if (!boots.method_7960() && boots.method_31574(RepulsorSkybladeArmor.IRON_MAN_BOOTS_ITEM)) {
			if (isCharged.test(boots)) {
				// Fall distance is zeroed on every tick while the boots are charged, so it never
				// builds up before landing.
				self.field_6017 = 0.0;
			}
		}

		// Leggings: Speed + Jump Boost while sprinting when charged
		class_1799 legs = self.method_6118(class_1304.field_6172);
		if (isServer && !legs.method_7960() && legs.method_31574(RepulsorSkybladeArmor.IRON_MAN_LEGGINGS_ITEM)) {
			if (isCharged.test(legs) && self.method_5624()) {
				// Each effect lasts 10 ticks and is reapplied on every sprinting tick, so it
				// lapses within half a second after sprinting stops. Amplifiers 4 and 1 mean
				// levels 5 and 2.
				self.method_6092(new class_1293(class_1294.field_5904, 10, 4, true, false, true));
				self.method_6092(new class_1293(class_1294.field_5913, 10, 1, true, false, true));
			}
		}

		// Helmet: Hostile Detection
		class_1799 helmet = self.method_6118(class_1304.field_6169);
		if (isServer && !helmet.method_7960() && helmet.method_31574(RepulsorSkybladeArmor.IRON_MAN_HELMET_ITEM)) {
			if (isCharged.test(helmet)) {
				// Every second (20 ticks), check for hostile mobs
				if (self.field_6012 % 20 == 0) {
					class_1937 world = self.method_37908();
					class_238 box = new class_238(self.method_24515()).method_1014(32.0); // 32 block range regardless of light
					// Detect all hostile mobs within range
					List<class_1588> hostileMobs = world.method_8390(class_1588.class, box, e -> true);
					for (class_1588 mob : hostileMobs) {
						// Apply glowing effect for 2 seconds (40 ticks)
						mob.method_6092(new class_1293(class_1294.field_5912, 40, 0, true, false, true));
					}
				}
			}
		}
	}
}
