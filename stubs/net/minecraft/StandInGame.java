package net.minecraft;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.StandInLoader;

/**
 * Stand-in for the game itself, integrated: one server world with one player, who is also the
 * client's player. It boots the mod through the stand-in loader, runs the server's queued tasks,
 * ticks the world and then the client, takes key presses and renders HUD frames. Its main is the
 * example: the player's actions are read as typed commands from standard input.
 */
public class StandInGame {
	private static boolean booted;

	public final class_3218 world = new class_3218();
	public final class_3222 player = new class_3222(world);
	private final List<Runnable> tasks = new ArrayList<>();

	/** Boots the mod the first time, then puts a new player in a new world. */
	public static StandInGame start() throws Exception {
		if (!booted) StandInLoader.boot();
		booted = true;
		StandInGame game = new StandInGame();
		game.world.method_8649(game.player);
		class_310 client = class_310.method_1551();
		client.server = game;
		client.field_1724 = game.player;
		return game;
	}

	/** Queues a task for the next server tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public int pendingTasks() {
		return tasks.size();
	}

	/** One tick: the server runs the tasks queued before it and ticks every entity, then the client's tick ends. */
	public void tick() {
		List<Runnable> queued = new ArrayList<>(tasks);
		tasks.clear();
		queued.forEach(Runnable::run);
		world.tick();
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(class_310.method_1551()));
	}

	/** Presses every key binding on the key; false when none is bound to it. */
	public boolean pressKey(char key) {
		boolean bound = false;
		for (class_304 binding : KeyBindingHelper.BINDINGS) {
			if (binding.code == Character.toUpperCase(key)) {
				binding.press();
				bound = true;
			}
		}
		return bound;
	}

	/** One HUD frame, in first or third person. */
	public DrawContext renderHud(boolean firstPerson) {
		class_310.method_1551().field_1690.perspective = firstPerson ? class_310.Perspective.FIRST_PERSON : class_310.Perspective.THIRD_PERSON_BACK;
		// The canvas is a fixed 480 by 270 image and the tick delta is fixed at 1, where the
		// game's HUD takes the scaled window size and the real frame's progress.
		DrawContext context = new DrawContext(480, 270);
		HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, 1.0f));
		return context;
	}

	/** The combat tab's items, filled through its event. */
	public List<class_1792> combatTab() {
		ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners().forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	/** The stack's name and the lines that its item adds. */
	public List<String> tooltip(class_1799 stack, boolean advanced) {
		List<String> lines = new ArrayList<>();
		lines.add(stack.getItem().getName().getString());
		stack.getItem().method_67187(stack, new class_1792.class_9635(), new class_10712(), text -> lines.add(text.getString()), advanced ? class_1836.ADVANCED : class_1836.BASIC);
		return lines;
	}

	/** Uses the main-hand item. */
	public class_1269 use() {
		class_1799 stack = player.method_6047();
		return stack.method_7960() ? class_1269.field_5811 : stack.getItem().method_7836(world, player, class_1268.field_5808);
	}

	/** Hits the nearest living entity within 3 blocks of the player's eye along the look with the main-hand item; null when there is none. */
	public class_1309 attack() {
		class_243 eye = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
		class_243 reach = eye.add(player.method_5828(1.0f).method_1021(3));
		class_1309 target = null;
		double nearest = Double.MAX_VALUE;
		for (class_1297 entity : world.entities()) {
			double t = entity.method_5829().raycast(eye, reach);
			if (entity instanceof class_1309 living && entity != player && !entity.method_31481() && t >= 0 && t < nearest) {
				nearest = t;
				target = living;
			}
		}
		if (target == null) return null;
		class_1799 stack = player.method_6047();
		// Damage here is 1 plus the item's attack damage, with no attack cooldown, critical hits
		// or enchantments, all of which the game's player attack applies.
		target.method_64397(world, player.method_48923().method_48802(player), 1 + (stack.method_7960() ? 0 : stack.getItem().attackDamage));
		if (!stack.method_7960()) stack.getItem().method_7873(stack, target, player);
		return target;
	}

	/** Places an entity of a registered type, or a hostile mob. */
	public class_1297 spawn(String type, double x, double y, double z) {
		class_1299<?> entityType = type.equals("hostile") ? class_1588.TYPE : class_7923.field_41177.entries().get(class_2960.parse(type));
		class_1297 entity = entityType.create(world);
		entity.method_5814(x, y, z);
		world.method_8649(entity);
		return entity;
	}

	public String status() {
		StringBuilder out = new StringBuilder();
		out.append(String.format(Locale.ROOT, "player: health %.1f at (%.2f, %.2f, %.2f), %s, allowFlying %b, flying %b, fall distance %.1f%n", player.health,
			player.method_23317(), player.method_23318(), player.method_23321(), player.gameMode(), player.method_31549().field_7478, player.method_31549().field_7479, player.field_6017));
		out.append("  effects: ").append(player.effects.values()).append(", fire ").append(player.fireTicks).append(" ticks\n");
		out.append("  main hand: ").append(player.method_6047()).append(", off hand: ").append(player.method_6079()).append('\n');
		for (class_1304 slot : class_1304.ARMOR) out.append("  ").append(slot).append(": ").append(player.method_6118(slot)).append('\n');
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			if (!player.method_31548().method_5438(i).method_7960()) out.append("  slot ").append(i).append(": ").append(player.method_31548().method_5438(i)).append('\n');
		}
		out.append("  cooldowns: ").append(player.method_7357()).append(", messages: ").append(player.messages).append('\n');
		player.messages.clear();
		for (class_1297 entity : world.entities()) {
			if (entity == player) continue;
			out.append(String.format(Locale.ROOT, "%s at (%.2f, %.2f, %.2f)", entity.type, entity.method_23317(), entity.method_23318(), entity.method_23321()));
			if (entity instanceof class_1309 living) out.append(String.format(Locale.ROOT, ", health %.1f, effects %s", living.health, living.effects.values()));
			if (entity instanceof class_1542 item) out.append(", ").append(item.method_6983());
			out.append(", fire ").append(entity.fireTicks).append(" ticks\n");
		}
		world.events.forEach(event -> out.append(event).append('\n'));
		world.events.clear();
		return out.toString().trim();
	}

	private static final String USAGE = """
		commands: give <item id> [count] | select <hotbar slot 0-8> | use | attack | drop | key R|Y|X | look <yaw> <pitch>
		  | sprint on|off | fall <blocks> | mode survival|creative|spectator | spawn <hostile | entity type id> <x> <y> <z>
		  | block <x> <y> <z> | tick [n] | tooltip [advanced] | tab | hud <file.png> [third] | status | quit""";

	/** Carries out one typed command and says what it did. */
	public String command(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
			case "give" -> {
				class_1792 item = class_7923.field_41178.entries().get(class_2960.parse(a[1]));
				if (item == null) break;
				class_1799 stack = new class_1799(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
				int count = stack.getCount();
				return player.method_31548().method_7394(stack) ? "gave " + (count - stack.getCount()) + " " + item : "inventory full";
			}
			case "select" -> {
				int slot = Integer.parseInt(a[1]);
				if (slot < 0 || slot > 8) break;
				player.method_31548().setSelectedSlot(slot);
				return "main hand: " + player.method_6047();
			}
			case "use" -> {
				return "use: " + use();
			}
			case "attack" -> {
				class_1309 target = attack();
				return target == null ? "nothing in reach" : String.format(Locale.ROOT, "hit %s, health %.1f, fire %d ticks", target.type, target.health, target.fireTicks);
			}
			case "drop" -> {
				class_1542 dropped = player.method_7328(player.method_6047(), false);
				player.method_6122(class_1268.field_5808, class_1799.field_8037);
				return "dropped " + dropped.method_6983();
			}
			case "key" -> {
				if (a[1].length() == 1 && pressKey(a[1].charAt(0))) return "pressed " + a[1].toUpperCase(Locale.ROOT);
			}
			case "look" -> {
				player.yaw = Float.parseFloat(a[1]);
				player.pitch = Float.parseFloat(a[2]);
				return "looking along " + player.method_5828(1.0f);
			}
			case "sprint" -> {
				if (!a[1].matches("on|off")) break;
				player.setSprinting(a[1].equals("on"));
				return "sprinting " + player.method_5624();
			}
			case "fall" -> {
				player.field_6017 = Double.parseDouble(a[1]);
				return "falling " + a[1] + " blocks; landing next tick";
			}
			case "mode" -> {
				if (!a[1].matches("survival|creative|spectator")) break;
				player.setGameMode(a[1]);
				return "mode " + a[1];
			}
			case "spawn" -> {
				class_1297 entity = spawn(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				return "spawned " + entity.type;
			}
			case "block" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				world.blocks.add(pos);
				return "solid block at " + pos;
			}
			case "tick" -> {
				int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
				for (int i = 0; i < n; i++) tick();
				return "ticked " + n;
			}
			case "tooltip" -> {
				return String.join("\n", tooltip(player.method_6047(), a.length > 1 && a[1].equals("advanced")));
			}
			case "tab" -> {
				return "combat tab: " + combatTab().stream().map(item -> item.key.value().toString()).toList();
			}
			case "hud" -> {
				DrawContext frame = renderHud(!(a.length > 2 && a[2].equals("third")));
				ImageIO.write(frame.image, "png", new File(a[1]));
				return "wrote " + a[1] + ", texts " + frame.texts;
			}
			case "status" -> {
				return status();
			}
			default -> {
			}
		}
		return USAGE;
	}

	public static void main(String[] args) throws Exception {
		StandInGame game = start();
		System.out.println("Stand-in game started; the player is in the world. " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			if (line.isBlank()) continue;
			try {
				System.out.println(game.command(line));
			} catch (RuntimeException wrongArgument) {
				System.out.println(USAGE);
			}
		}
	}
}
