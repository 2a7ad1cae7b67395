/*
 * Checks in one test what starting the game leaves in place for the mod: six item ids, three
 * entity types in its namespace including the rocket, a receiver for the repulsor payload, five
 * combat-tab entries, and flight one tick after the chest is worn.
 */
package dorvetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import dorvetix.network.FireRepulsorPayload;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class BootTest extends GameTest {
	private static final String MOD = RepulsorSkybladeArmor.MOD_ID;

	@Test
	void bootsTheModThroughFabricModJson() {
		for (String item : List.of("dorvetix", "iron_man_helmet", "iron_man_leggings", "iron_man_boots", "armor_charger", "nano_blade")) {
			assertTrue(class_7923.field_41178.entries().containsKey(class_2960.method_60655(MOD, item)), item);
		}
		assertEquals(RepulsorSkybladeArmor.ROCKET_ENTITY_TYPE, class_7923.field_41177.entries().get(class_2960.method_60655(MOD, "rocket")));
		// An extra or missing entity type in the mod's namespace breaks this count of three.
		assertEquals(3, class_7923.field_41177.entries().keySet().stream().filter(id -> id.namespace().equals(MOD)).count());
		assertTrue(ServerPlayNetworking.hasReceiver(FireRepulsorPayload.ID));
		assertEquals(5, game.combatTab().size());
		// Only the mixin's code grants flight.
		wearChest();
		game.tick();
		assertTrue(game.player.method_31549().field_7478);
	}
}
