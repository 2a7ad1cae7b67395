/*
 * Drives the client side through key presses and drawn HUD frames, checking what each press sends
 * and what the HUD draws for a given set of charges. Pixel checks take alpha as getRGB >>> 24, so
 * 0 means that pixel was left transparent.
 */
package dorvetix;

import static dorvetix.RepulsorSkybladeArmor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import dorvetix.entity.RepulsorBeamEntity;
import dorvetix.entity.RocketEntity;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.DrawContext;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_953;

/** The client entrypoint's key handling, HUD and renderers. */
class ClientTest extends GameTest {
	/**
	 * Helmet and leggings are at 0, the boots at max minus one and the chest at (max − 1) / 2,
	 * which the HUD shows as H 100%, L 100%, B 0% and C 50%.
	 */
	private class_1799 wearFullSet() {
		wear(class_1304.field_6169, IRON_MAN_HELMET_ITEM, 0);
		wear(class_1304.field_6172, IRON_MAN_LEGGINGS_ITEM, 0);
		class_1799 boots = wear(class_1304.field_6166, IRON_MAN_BOOTS_ITEM, 0);
		boots.method_7974(boots.method_7936() - 1);
		class_1799 chest = wearChest();
		chest.method_7974((chest.method_7936() - 1) / 2);
		return chest;
	}

	@Test
	void keysSendTheirActionOncePerPressWhileTheChestIsCharged() {
		// Each binding reads as its translation key and its code cast to a char, so the codes must
		// be R, Y and X, in registration order.
		assertEquals(List.of("key.repulsor-skyblade-armor-dsnuvwau.fire_repulsor:R", "key.repulsor-skyblade-armor-dsnuvwau.nano_blades:Y", "key.repulsor-skyblade-armor-dsnuvwau.rocket:X"),
			KeyBindingHelper.BINDINGS.stream().map(key -> key.translationKey + ":" + (char) key.code).toList());
		assertTrue(KeyBindingHelper.BINDINGS.stream().allMatch(key -> key.category.equals("category.repulsor-skyblade-armor-dsnuvwau")));
		class_1799 chest = wearChest();
		// Blades stay away for 20 ticks after the chest piece was uncharged.
		tick(20);
		game.pressKey('X');
		tick(2);
		assertEquals(1, entities(RocketEntity.class).size());
		// The beam goes the other way, so that it does not meet the rocket.
		game.player.yaw = 180;
		"RYR".chars().forEach(key -> game.pressKey((char) key));
		// After R, Y and R in one tick, the pending task count reads 2 and then 1 a tick later,
		// when one beam, the rocket and the summoned blade are all there.
		game.tick();
		assertEquals(2, game.pendingTasks());
		game.tick();
		assertEquals(1, game.pendingTasks());
		assertEquals(1, entities(RepulsorBeamEntity.class).size());
		assertEquals(1, entities(RocketEntity.class).size());
		assertTrue(game.player.method_6047().method_31574(NANO_BLADE_ITEM));
		// With the chest at max minus one, the X press leaves no task at all.
		chest.method_7974(chest.method_7936() - 1);
		game.pressKey('X');
		game.tick();
		assertEquals(0, game.pendingTasks());
	}

	@Test
	void bladeKeyDuringTheCooldownSendsNothingAndStartsNoSweep() {
		wearFullSet();
		// Eight frames are drawn first, as in the HUD test, so that (301, 150) is transparent
		// before the press.
		for (int i = 0; i < 8; i++) game.renderHud(true);
		game.player.method_7357().method_62835(new class_1799(NANO_BLADE_ITEM), 20);
		game.pressKey('Y');
		game.tick();
		assertEquals(0, game.pendingTasks());
		assertEquals(0, game.renderHud(true).image.getRGB(301, 150) >>> 24);
	}

	@Test
	void hudShowsTheChargeOfTheFullSetAndTheSweep() {
		wearFullSet();
		for (int i = 0; i < 8; i++) game.renderHud(true);
		DrawContext frame = game.renderHud(true);
		assertEquals(List.of("H 100%", "C 50%", "L 100%", "B 0%"), frame.texts);
		assertNotEquals(0, frame.image.getRGB(0, 0) >>> 24);
		assertEquals(0, frame.image.getRGB(301, 150) >>> 24);
		game.pressKey('Y');
		game.tick();
		// The sweep drawn after the Y press covers (301, 150) for eight frames and is gone on the
		// ninth.
		for (int i = 0; i < 8; i++) assertNotEquals(0, game.renderHud(true).image.getRGB(301, 150) >>> 24);
		assertEquals(0, game.renderHud(true).image.getRGB(301, 150) >>> 24);
		assertEquals(List.of(), game.renderHud(false).texts);
		// Without the boots, nothing is drawn at (0, 0).
		game.player.method_5673(class_1304.field_6166, class_1799.field_8037);
		assertEquals(0, game.renderHud(true).image.getRGB(0, 0) >>> 24);
	}

	@Test
	void depletedHelmetBlacksOutTheScreen() {
		wearFullSet();
		wear(class_1304.field_6169, IRON_MAN_HELMET_ITEM, IRON_MAN_HELMET_ITEM.maxDamage - 1);
		DrawContext frame = game.renderHud(true);
		assertEquals(List.of(), frame.texts);
		assertEquals(0xFF000000, frame.image.getRGB(240, 135));
		assertEquals(0xFF000000, frame.image.getRGB(479, 269));
	}

	@Test
	void projectilesHaveFlyingItemRenderers() {
		for (class_1299<?> type : List.of(REPULSOR_BEAM_ENTITY_TYPE, NANO_BLADE_ENTITY_TYPE, ROCKET_ENTITY_TYPE)) {
			assertInstanceOf(class_953.class, EntityRendererRegistry.FACTORIES.get(type).apply(null));
		}
	}
}
