/*
 * Drives the chest piece's actions and the other items through the game, then reads back entities,
 * health, fire ticks and event strings. As the tests assert, payload code 0 fires a beam, 1
 * summons or puts away the nano blade and 2 fires a rocket. Hostiles start at 20 health, so each
 * expected health value gives the damage taken.
 */
package dorvetix;

import static dorvetix.RepulsorSkybladeArmor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import dorvetix.entity.NanoBladeEntity;
import dorvetix.entity.RepulsorBeamEntity;
import dorvetix.entity.RocketEntity;
import dorvetix.network.FireRepulsorPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.BlockPos;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

class ChestActionsTest extends GameTest {
	/**
	 * The payload is encoded and decoded with its registered codec before the receiver sees it, so
	 * a codec fault fails these tests too.
	 */
	private void send(int action) {
		ClientPlayNetworking.send(new FireRepulsorPayload(action));
	}

	private class_1588 hostileAt(double z) {
		return (class_1588) game.spawn("hostile", 0, 0, z);
	}

	@Test
	void repulsorBeamHitsTheFirstLivingEntityForTwelve() {
		wearChest();
		class_1588 near = hostileAt(5), far = hostileAt(8);
		send(0);
		game.tick();
		RepulsorBeamEntity beam = entities(RepulsorBeamEntity.class).get(0);
		assertEquals(2.8, beam.method_23321(), 1e-6);
		assertEquals(game.player.method_23320() - 0.1, beam.method_23318(), 1e-6);
		game.tick();
		assertEquals(8, near.health);
		assertSame(game.player, near.lastDamage.attacker());
		assertTrue(near.method_18798().field_1350 > 1 && near.field_6037);
		assertEquals(20, far.health);
		assertTrue(beam.method_31481());
	}

	/**
	 * The block at z 3 lies between the player and the hostile at z 6, so the beam must be gone
	 * within three ticks and the hostile unhurt.
	 */
	@Test
	void beamStopsAtABlockAndLastsHundredTicks() {
		wearChest();
		game.world.blocks.add(new BlockPos(0, 1, 3));
		class_1588 behind = hostileAt(6);
		send(0);
		tick(3);
		assertEquals(List.of(), entities(RepulsorBeamEntity.class));
		assertEquals(20, behind.health);
		assertFiredStraightUpLasts(0, RepulsorBeamEntity.class, 100);
	}

	/** Fired where nothing is met, the projectile is there after the given ticks and gone one tick later. */
	private void assertFiredStraightUpLasts(int action, Class<? extends class_1297> type, int ticks) {
		game.player.pitch = -90;
		send(action);
		tick(ticks);
		assertEquals(1, entities(type).size());
		// One entity after the given ticks and none a tick later pin the lifetime exactly: 100
		// ticks for the beam and 200 for the rocket.
		game.tick();
		assertEquals(List.of(), entities(type));
	}

	/**
	 * Four sends that must all do nothing: with no chest, with only a helmet, with a chest at max
	 * minus one trying codes 2 and 1, and with a full chest and the unknown code 7.
	 */
	@Test
	void actionsNeedAChargedChestAndAKnownCode() {
		send(0);
		game.tick();
		wear(class_1304.field_6174, IRON_MAN_HELMET_ITEM, 0);
		send(0);
		game.tick();
		class_1799 chest = wearChest();
		chest.method_7974(chest.method_7936() - 1);
		send(2);
		send(1);
		game.tick();
		chest.method_7974(0);
		send(7);
		game.tick();
		assertEquals(List.of(game.player), game.world.entities());
		assertTrue(game.player.method_6047().method_7960());
	}

	/**
	 * The rocket is at z 1.8 after one tick, and within two more it meets the hostile at z 6 and
	 * leaves an explosion event of power 4.0.
	 */
	@Test
	void rocketExplodesOnWhatItMeets() {
		wearChest();
		class_1588 target = hostileAt(6);
		send(2);
		game.tick();
		assertEquals(1.8, entities(RocketEntity.class).get(0).method_23321(), 1e-6);
		tick(2);
		assertTrue(game.world.events.get(0).startsWith("explosion power 4.0"));
		assertEquals(List.of(), entities(RocketEntity.class));
		// After method_31472 on that hostile, the block at z 4 is what the second rocket meets to
		// give the second explosion event.
		target.method_31472();
		game.world.blocks.add(new BlockPos(0, 1, 4));
		send(2);
		tick(3);
		assertEquals(2, game.world.events.size());
		assertFiredStraightUpLasts(2, RocketEntity.class, 200);
	}

	/**
	 * The summon puts the blade in hand and moves the three chargers to slot 1; a dropped blade at
	 * x 14 is taken and one at x 20 is not.
	 */
	@Test
	void nanoBladeSummonAndPutAway() {
		wearChest();
		class_1661 inv = game.player.method_31548();
		inv.method_7394(new class_1799(ARMOR_CHARGER_ITEM, 3));
		class_1297 dropped = dropBladeAt(14), farAway = dropBladeAt(20);
		send(1);
		game.tick();
		assertTrue(game.player.method_6047().method_31574(NANO_BLADE_ITEM));
		assertEquals("3 " + MOD_ID + ":armor_charger", inv.method_5438(1).toString());
		assertTrue(dropped.method_31481());
		assertFalse(farAway.method_31481());
		send(1);
		game.tick();
		assertTrue(game.player.method_6047().method_7960());
		assertTrue(game.world.events.get(game.world.events.size() - 1).startsWith("sound field_15191"));
		// A summon handled one tick after the put-away does nothing, and the hand is still empty
		// 19 ticks on; one handled 20 ticks after the put-away works.
		send(1);
		tick(19);
		assertTrue(game.player.method_6047().method_7960());
		send(1);
		game.tick();
		assertTrue(game.player.method_6047().method_31574(NANO_BLADE_ITEM));
	}

	/**
	 * All 36 slots are full, with 10 chargers in slots 0 and 5. The summon moves the held 10: 6
	 * fill slot 5 up to 16 and the other 4 are dropped as an item.
	 */
	@Test
	void summonDropsWhatOfTheHeldStackDoesNotFit() {
		wearChest();
		class_1661 inv = game.player.method_31548();
		for (int i = 0; i < 36; i++) inv.method_5447(i, i == 0 || i == 5 ? new class_1799(ARMOR_CHARGER_ITEM, 10) : new class_1799(IRON_MAN_BOOTS_ITEM));
		send(1);
		game.tick();
		assertTrue(game.player.method_6047().method_31574(NANO_BLADE_ITEM));
		assertEquals(16, inv.method_5438(5).getCount());
		assertEquals("4 " + MOD_ID + ":armor_charger", entities(class_1542.class).get(0).method_6983().toString());
	}

	private class_1297 dropBladeAt(double x) {
		class_1542 item = new class_1542(game.world, x, 0, 0, new class_1799(NANO_BLADE_ITEM));
		game.world.method_8649(item);
		return item;
	}

	/**
	 * Thrown by the player, the blade hits the hostile at z 5 for 6 (20 to 14) and sets 80 fire
	 * ticks. One spawned with no owner also deals 6, but no attacker is recorded.
	 */
	@Test
	void nanoBladeProjectileBurnsWhatItHits() {
		class_1588 target = hostileAt(5);
		game.world.method_8649(new NanoBladeEntity(game.world, game.player));
		tick(2);
		assertEquals(14, target.health);
		assertSame(game.player, target.lastDamage.attacker());
		assertEquals(80, target.fireTicks);
		class_1588 other = hostileAt(-5);
		game.spawn(MOD_ID + ":nano_blade", 0, 1, -5);
		game.tick();
		assertEquals(14, other.health);
		assertNull(other.lastDamage.attacker());
		NanoBladeEntity idle = (NanoBladeEntity) game.spawn(MOD_ID + ":nano_blade", 50, 50, 50);
		tick(40);
		assertFalse(idle.method_31481());
		game.tick();
		assertTrue(idle.method_31481());
	}

	/**
	 * ARMOR must list the slots in the order of pieces. A first use fills the empty slot and
	 * returns field_5812; a second use returns field_5811 and keeps the piece in hand.
	 */
	@Test
	void armourPiecesGoIntoTheirEmptySlotFromTheHand() {
		class_1792[] pieces = {IRON_MAN_HELMET_ITEM, REPULSOR_FLIGHT_ARMOR_ITEM, IRON_MAN_LEGGINGS_ITEM, IRON_MAN_BOOTS_ITEM};
		for (int i = 0; i < 4; i++) {
			game.player.method_31548().method_5447(0, new class_1799(pieces[i]));
			assertEquals(class_1269.field_5812, game.use());
			assertTrue(game.player.method_6118(class_1304.ARMOR[i]).method_31574(pieces[i]));
			assertTrue(game.player.method_6047().method_7960());
			game.player.method_31548().method_5447(0, new class_1799(pieces[i]));
			assertEquals(class_1269.field_5811, game.use());
			assertTrue(game.player.method_6047().method_31574(pieces[i]));
		}
	}

	/**
	 * One use zeroes both worn pieces and takes one of the two chargers. With nothing to charge,
	 * the use returns field_5811 and takes none, and a use in creative takes none either.
	 */
	@Test
	void chargerRepairsTheWornSet() {
		class_1799 helmet = wear(class_1304.field_6169, IRON_MAN_HELMET_ITEM, 100);
		class_1799 chest = wearChest();
		chest.method_7974(chest.method_7936() - 1);
		class_1799 chargers = new class_1799(ARMOR_CHARGER_ITEM, 2);
		game.player.method_31548().method_5447(0, chargers);
		assertEquals(class_1269.field_5812, game.use());
		assertEquals(0, helmet.method_7919() + chest.method_7919());
		assertEquals(1, chargers.getCount());
		assertTrue(game.world.events.get(0).startsWith("sound field_14891"));
		assertEquals(class_1269.field_5811, game.use());
		assertEquals(List.of("No armor needs charging"), game.player.messages);
		assertEquals(1, chargers.getCount());
		game.player.setGameMode("creative");
		helmet.method_7974(5);
		game.use();
		assertEquals(1, chargers.getCount());
	}

	@Test
	void nanoBladeMeleeSetsTheTargetOnFire() {
		game.player.method_31548().method_5447(0, new class_1799(NANO_BLADE_ITEM));
		class_1588 target = hostileAt(1.5);
		assertSame(target, game.attack());
		assertEquals(80, target.fireTicks);
		assertEquals(16, target.health);
	}

	@Test
	void tooltipsReadAsTheLangFileSays() {
		List<String> basic = game.tooltip(new class_1799(REPULSOR_FLIGHT_ARMOR_ITEM), false);
		assertEquals(List.of("Repulsor Skyblade Chestplate", "Flight pack with repulsor weapons", "", "Grants flight while charged",
			"Fires repulsor beams and rockets, summons nano blades", "", "R: repulsor beam, Y: nano blades, X: rocket"), basic);
		assertEquals(List.of("", "Advanced Arc Reactor Technology"), game.tooltip(new class_1799(REPULSOR_FLIGHT_ARMOR_ITEM), true).subList(7, 9));
		assertEquals(List.of("Repulsor Helmet", "Heads-up display and hostile scanner", "Makes hostile mobs within 32 blocks glow while charged"),
			game.tooltip(new class_1799(IRON_MAN_HELMET_ITEM), true));
		assertEquals("Speed and jump boost while sprinting and charged", game.tooltip(new class_1799(IRON_MAN_LEGGINGS_ITEM), false).get(2));
		assertEquals("No fall damage while charged", game.tooltip(new class_1799(IRON_MAN_BOOTS_ITEM), false).get(2));
	}

	@Test
	void combatTabShowsTheSetAndTheChargerButNotTheBlade() {
		assertEquals(List.of(REPULSOR_FLIGHT_ARMOR_ITEM, IRON_MAN_HELMET_ITEM, IRON_MAN_LEGGINGS_ITEM, IRON_MAN_BOOTS_ITEM, ARMOR_CHARGER_ITEM), game.combatTab());
	}
}
