/*
 * Checks what each player tick does to the worn set: drain, flight, blade removal, fall damage,
 * sprint effects and glowing hostiles. Each test wears pieces, ticks and reads the values back.
 */
package dorvetix;

import static dorvetix.RepulsorSkybladeArmor.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_8051;

/** The mixin's handler, run at the head of each player tick. */
class PlayerTickTest extends GameTest {
	/**
	 * The tests expect this to be true once a blade is taken away, and false while the main-hand
	 * blade is kept.
	 */
	private boolean bladeCooling() {
		return game.player.method_7357().method_7904(new class_1799(NANO_BLADE_ITEM));
	}

	@Test
	void drainTakesOneFromEachPieceEveryFortyTicksDownToMaxMinusOne() {
		class_1799 helmet = wear(class_1304.field_6169, IRON_MAN_HELMET_ITEM, 0);
		class_1799 chest = wearChest();
		chest.method_7974(chest.method_7936() - 2);
		// This boot item uses REPULSOR_MAT but is not one of the mod's items, and it stays at 0,
		// so the drain goes by item and not by material.
		class_1799 other = wear(class_1304.field_6166, new class_1792(new class_1792.class_1793().method_66332(ModArmorMaterials.REPULSOR_MAT, class_8051.field_41937)), 0);
		tick(40);
		// The helmet reads 1 after 40 ticks and 2 after 41. The chest, starting at max minus two,
		// takes one drain and then stays at max minus one.
		assertEquals(1, helmet.method_7919());
		assertEquals(chest.method_7936() - 1, chest.method_7919());
		game.tick();
		assertEquals(2, helmet.method_7919());
		assertEquals(chest.method_7936() - 1, chest.method_7919());
		assertEquals(0, other.method_7919());
	}

	/**
	 * Losing charge clears field_7478 and also field_7479, which was set by hand. In creative with
	 * no chest, field_7478 stays true.
	 */
	@Test
	void chargedChestGrantsFlightAndLosingItRevokesIt() {
		class_1799 chest = wearChest();
		game.tick();
		assertTrue(game.player.method_31549().field_7478);
		game.player.method_31549().field_7479 = true;
		chest.method_7974(chest.method_7936() - 1);
		game.tick();
		assertFalse(game.player.method_31549().field_7478 || game.player.method_31549().field_7479);
		game.player.setGameMode("creative");
		game.player.method_5673(class_1304.field_6174, class_1799.field_8037);
		game.tick();
		assertTrue(game.player.method_31549().field_7478);
	}

	@Test
	void withoutAChargedChestEveryBladeGoes() {
		game.player.method_31548().method_5447(0, new class_1799(NANO_BLADE_ITEM));
		game.player.method_31548().method_5447(7, new class_1799(NANO_BLADE_ITEM));
		game.player.method_5673(class_1304.OFFHAND, new class_1799(NANO_BLADE_ITEM));
		game.tick();
		assertTrue(game.player.method_6047().method_7960() && game.player.method_6079().method_7960());
		assertTrue(game.player.method_31548().method_5438(7).method_7960());
		assertTrue(bladeCooling());
	}

	/**
	 * Only the main-hand blade survives the tick: the ground blade at x 10 goes, the one at x 14
	 * stays, and no cooldown starts. With the main hand empty, the offhand blade goes and the
	 * cooldown starts.
	 */
	@Test
	void withAChargedChestOnlyTheMainHandBladeStays() {
		wearChest();
		game.player.method_31548().method_5447(0, new class_1799(NANO_BLADE_ITEM));
		game.player.method_31548().method_5447(7, new class_1799(NANO_BLADE_ITEM));
		game.player.method_5673(class_1304.OFFHAND, new class_1799(NANO_BLADE_ITEM));
		class_1542 near = new class_1542(game.world, 10, 0, 0, new class_1799(NANO_BLADE_ITEM));
		class_1542 far = new class_1542(game.world, 14, 0, 0, new class_1799(NANO_BLADE_ITEM));
		game.world.method_8649(near);
		game.world.method_8649(far);
		game.tick();
		assertTrue(game.player.method_6047().method_31574(NANO_BLADE_ITEM));
		assertTrue(game.player.method_6079().method_7960() && game.player.method_31548().method_5438(7).method_7960());
		assertTrue(near.method_31481());
		assertFalse(far.method_31481() || bladeCooling());
		game.player.method_31548().method_5447(0, class_1799.field_8037);
		game.player.method_5673(class_1304.OFFHAND, new class_1799(NANO_BLADE_ITEM));
		game.tick();
		assertTrue(game.player.method_6079().method_7960());
		assertTrue(bladeCooling());
	}

	/**
	 * With field_6017 at 10, boots at 0 keep all 20 health; at max minus one, the same value costs
	 * 7 (20 to 13).
	 */
	@Test
	void chargedBootsTakeNoFallDamage() {
		class_1799 boots = wear(class_1304.field_6166, IRON_MAN_BOOTS_ITEM, 0);
		game.player.field_6017 = 10;
		game.tick();
		assertEquals(20, game.player.health);
		boots.method_7974(boots.method_7936() - 1);
		game.player.field_6017 = 10;
		game.tick();
		assertEquals(13, game.player.health);
	}

	@Test
	void chargedLeggingsGiveSpeedAndJumpBoostWhileSprinting() {
		wear(class_1304.field_6172, IRON_MAN_LEGGINGS_ITEM, 0);
		game.tick();
		assertTrue(game.player.effects.isEmpty());
		game.player.setSprinting(true);
		// After 20 sprinting ticks the amplifiers are 4 and 1. Once sprinting stops, the effects
		// stay for 8 ticks and are gone on the 9th.
		tick(20);
		assertEquals(4, game.player.effects.get("speed").amplifier);
		assertEquals(1, game.player.effects.get("jump_boost").amplifier);
		game.player.setSprinting(false);
		tick(8);
		assertFalse(game.player.effects.isEmpty());
		game.tick();
		assertTrue(game.player.effects.isEmpty());
	}

	@Test
	void chargedHelmetMakesHostilesWithin32BlocksGlow() {
		wear(class_1304.field_6169, IRON_MAN_HELMET_ITEM, 0);
		class_1588 near = (class_1588) game.spawn("hostile", 30, 0, 0);
		class_1588 far = (class_1588) game.spawn("hostile", 0, 0, 34);
		game.tick();
		// Glowing reads 39 after the first tick, 20 after 19 more and 39 again on the next, so it
		// is applied anew 20 ticks later; z 34 is outside the 32 blocks.
		assertEquals(39, near.effects.get("glowing").duration);
		assertTrue(far.effects.isEmpty());
		tick(19);
		assertEquals(20, near.effects.get("glowing").duration);
		game.tick();
		assertEquals(39, near.effects.get("glowing").duration);
		assertTrue(far.effects.isEmpty());
	}
}
