package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's PlayerEntity: inventory, abilities, item cooldowns, game mode and messages. */
public abstract class class_1657 extends class_1309 {
	public static final class_1299<class_3222> TYPE = class_1299.vanilla("player", (type, world) -> new class_3222((class_3218) world), class_1311.field_17715, new class_4048(0.6f, 1.8f, 1.62f));

	private final class_1661 inventory = new class_1661();
	private final Abilities abilities = new Abilities();
	private final Cooldowns cooldowns = new Cooldowns();
	public final List<String> messages = new ArrayList<>();
	private String gameMode = "survival";

	protected class_1657(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	/** The main hand is the selected hotbar slot. */
	@Override
	public class_1799 method_6118(class_1304 slot) {
		return slot == class_1304.MAINHAND ? inventory.method_5438(inventory.method_67532()) : super.method_6118(slot);
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		if (slot == class_1304.MAINHAND) inventory.method_5447(inventory.method_67532(), stack);
		else super.method_5673(slot, stack);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		cooldowns.tick();
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public Abilities method_31549() {
		return abilities;
	}

	/** The game sends the abilities to the client; here the client's player is this one, so there is nothing to send. */
	public void method_7355() {
	}

	public Cooldowns method_7357() {
		return cooldowns;
	}

	/** Drops the stack as an item entity at the player's hands. */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		// Dropped with no velocity or pickup delay here; the game throws the item forward.
		class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
		method_37908().method_8649(item);
		return item;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message.getString());
	}

	public boolean method_68878() {
		return gameMode.equals("creative");
	}

	public boolean method_7325() {
		return gameMode.equals("spectator");
	}

	public String gameMode() {
		return gameMode;
	}

	/** Creative and spectator may fly; survival may not, as in the game. */
	public void setGameMode(String gameMode) {
		this.gameMode = gameMode;
		abilities.field_7478 = !gameMode.equals("survival");
		// Flying is only switched off here; the game's spectator mode also switches it on.
		abilities.field_7479 &= abilities.field_7478;
	}

	/** Stand-in for the game's PlayerAbilities. */
	public static class Abilities {
		public boolean field_7478;
		public boolean field_7479;
	}

	/** Stand-in for the game's ItemCooldownManager: ticks left per item, counted down by the player's tick. */
	public static class Cooldowns {
		private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

		public void method_62835(class_1799 stack, int ticks) {
			ticksLeft.put(stack.getItem(), ticks);
		}

		public boolean method_7904(class_1799 stack) {
			return ticksLeft.containsKey(stack.getItem());
		}

		void tick() {
			ticksLeft.replaceAll((item, ticks) -> ticks - 1);
			ticksLeft.values().removeIf(ticks -> ticks <= 0);
		}

		@Override
		public String toString() {
			return ticksLeft.toString();
		}
	}
}
