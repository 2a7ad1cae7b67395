package dorvetix;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.StandInGame;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/** A new stand-in world with its player for each test; the mod is booted once. */
abstract class GameTest {
	StandInGame game;

	@BeforeEach
	void start() throws Exception {
		game = StandInGame.start();
		// Presses that an earlier test left untaken would be sent in this one.
		KeyBindingHelper.BINDINGS.forEach(binding -> { while (binding.method_1436()) { } });
	}

	/**
	 * Puts a new stack with the given damage in the slot and returns it, so a test can change its
	 * charge later.
	 */
	class_1799 wear(class_1304 slot, class_1792 item, int damage) {
		class_1799 stack = new class_1799(item);
		stack.method_7974(damage);
		game.player.method_5673(slot, stack);
		return stack;
	}

	/**
	 * The chest at damage 0, the charged state most tests start from.
	 */
	class_1799 wearChest() {
		return wear(class_1304.field_6174, RepulsorSkybladeArmor.REPULSOR_FLIGHT_ARMOR_ITEM, 0);
	}

	<T extends class_1297> List<T> entities(Class<T> type) {
		return game.world.entities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	void tick(int n) {
		for (int i = 0; i < n; i++) game.tick();
	}
}
