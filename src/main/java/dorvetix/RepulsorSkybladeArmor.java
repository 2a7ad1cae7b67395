/*
 * Registers the mod's items and three projectile entity types, then connects one client-to-server
 * payload to three server actions. The entity types are registered by static initializers when the
 * class is initialized. Items are registered later, in onInitialize after
 * ModArmorMaterials.init(), and kept in static fields that the payload receiver and the client
 * class read. Each payload is handled on the server thread: it checks that the chest slot holds
 * the flight armor with charge left, then spawns a beam (action 0), toggles the nano blade (action
 * 1) or spawns a rocket (action 2).
 */
package dorvetix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1311;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dorvetix.entity.NanoBladeEntity;
import dorvetix.entity.RepulsorBeamEntity;
import dorvetix.entity.RocketEntity;
import dorvetix.item.ArmorChargerItem;
import dorvetix.item.IronManBootsItem;
import dorvetix.item.IronManHelmetItem;
import dorvetix.item.IronManLeggingsItem;
import dorvetix.item.NanoBladeItem;
import dorvetix.item.RepulsorSkybladeArmorItem;

public class RepulsorSkybladeArmor implements ModInitializer {
	/**
	 * Namespace for every registry id made here and in ModArmorMaterials, and the logger name; the
	 * client's key-binding translation keys repeat this string literally instead of reading it.
	 */
	public static final String MOD_ID = "repulsor-skyblade-armor-dsnuvwau";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * These stay null until onInitialize assigns them; the payload receiver and the client tick
	 * and HUD code compare stacks against them, so that code must not run earlier.
	 */
	public static class_1792 REPULSOR_FLIGHT_ARMOR_ITEM;
	public static class_1792 IRON_MAN_HELMET_ITEM;
	public static class_1792 IRON_MAN_LEGGINGS_ITEM;
	public static class_1792 IRON_MAN_BOOTS_ITEM;
	public static class_1792 ARMOR_CHARGER_ITEM;
	public static class_1792 NANO_BLADE_ITEM;

	public static final class_5321<class_1299<?>> REPULSOR_BEAM_ENTITY_TYPE_KEY = class_5321.method_29179(
		class_7924.field_41266,
		class_2960.method_60655(MOD_ID, "repulsor_beam")
	);

	public static final class_5321<class_1299<?>> NANO_BLADE_ENTITY_TYPE_KEY = class_5321.method_29179(
		class_7924.field_41266,
		class_2960.method_60655(MOD_ID, "nano_blade")
	);

	public static final class_5321<class_1299<?>> ROCKET_ENTITY_TYPE_KEY = class_5321.method_29179(
		class_7924.field_41266,
		class_2960.method_60655(MOD_ID, "rocket")
	);

	/**
	 * Unlike the items, these entity types are registered as soon as the class is initialized; the
	 * beam uses a 0.25 box and a tracking range of 4 blocks, and the blade uses the same settings
	 * with a 0.3 box.
	 */
	public static final class_1299<RepulsorBeamEntity> REPULSOR_BEAM_ENTITY_TYPE = class_2378.method_39197(
		class_7923.field_41177,
		REPULSOR_BEAM_ENTITY_TYPE_KEY,
		FabricEntityTypeBuilder.create(class_1311.field_17715, RepulsorBeamEntity::new)
			.dimensions(class_4048.method_18385(0.25f, 0.25f))
			.trackRangeBlocks(4).trackedUpdateRate(20)
			.build(REPULSOR_BEAM_ENTITY_TYPE_KEY)
	);

	public static final class_1299<NanoBladeEntity> NANO_BLADE_ENTITY_TYPE = class_2378.method_39197(
		class_7923.field_41177,
		NANO_BLADE_ENTITY_TYPE_KEY,
		FabricEntityTypeBuilder.create(class_1311.field_17715, NanoBladeEntity::new)
			.dimensions(class_4048.method_18385(0.3f, 0.3f))
			.trackRangeBlocks(4).trackedUpdateRate(20)
			.build(NANO_BLADE_ENTITY_TYPE_KEY)
	);

	/**
	 * The rocket is the only type with a tracking range of 8 blocks instead of 4.
	 */
	public static final class_1299<RocketEntity> ROCKET_ENTITY_TYPE = class_2378.method_39197(
		class_7923.field_41177,
		ROCKET_ENTITY_TYPE_KEY,
		FabricEntityTypeBuilder.create(class_1311.field_17715, RocketEntity::new)
			.dimensions(class_4048.method_18385(0.3f, 0.3f))
			.trackRangeBlocks(8).trackedUpdateRate(20)
			.build(ROCKET_ENTITY_TYPE_KEY)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Repulsor Flight Armor Mod!");

		// Register custom armor material
		ModArmorMaterials.init();

		// Register items with their registry key set in the settings
		class_2960 chestId = class_2960.method_60655(MOD_ID, "dorvetix");
		class_5321<class_1792> chestKey = class_5321.method_29179(class_7924.field_41197, chestId);
		// The settings already carry the key and a stack limit of 1; registerItem sets the same
		// key again and the factory sets the same limit again, so the values do not change.
		REPULSOR_FLIGHT_ARMOR_ITEM = registerItem(chestKey,
			s -> new RepulsorSkybladeArmorItem(s.method_7889(1)),
			new class_1792.class_1793().method_63686(chestKey).method_7889(1));

	class_2960 helmetId = class_2960.method_60655(MOD_ID, "iron_man_helmet");
	class_5321<class_1792> helmetKey = class_5321.method_29179(class_7924.field_41197, helmetId);
	IRON_MAN_HELMET_ITEM = registerItem(helmetKey,
			s -> new IronManHelmetItem(s.method_7889(1)),
			new class_1792.class_1793().method_63686(helmetKey).method_7889(1));

	class_2960 leggingsId = class_2960.method_60655(MOD_ID, "iron_man_leggings");
	class_5321<class_1792> leggingsKey = class_5321.method_29179(class_7924.field_41197, leggingsId);
	IRON_MAN_LEGGINGS_ITEM = registerItem(leggingsKey,
			s -> new IronManLeggingsItem(s.method_7889(1)),
			new class_1792.class_1793().method_63686(leggingsKey).method_7889(1));

	class_2960 bootsId = class_2960.method_60655(MOD_ID, "iron_man_boots");
	class_5321<class_1792> bootsKey = class_5321.method_29179(class_7924.field_41197, bootsId);
	IRON_MAN_BOOTS_ITEM = registerItem(bootsKey,
			s -> new IronManBootsItem(s.method_7889(1)),
			new class_1792.class_1793().method_63686(bootsKey).method_7889(1));

	class_2960 chargerId = class_2960.method_60655(MOD_ID, "armor_charger");
	class_5321<class_1792> chargerKey = class_5321.method_29179(class_7924.field_41197, chargerId);
	// The charger is the only item here that stacks, up to 16 per stack.
	ARMOR_CHARGER_ITEM = registerItem(chargerKey,
			s -> new ArmorChargerItem(s.method_7889(16)),
			new class_1792.class_1793().method_63686(chargerKey).method_7889(16));

		class_2960 bladeId = class_2960.method_60655(MOD_ID, "nano_blade");
		class_5321<class_1792> bladeKey = class_5321.method_29179(class_7924.field_41197, bladeId);
		NANO_BLADE_ITEM = registerItem(bladeKey,
			s -> new NanoBladeItem(s.method_7889(1)),
			new class_1792.class_1793().method_63686(bladeKey).method_7889(1));

		// Register custom payload
		net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry.playC2S().register(
			dorvetix.network.FireRepulsorPayload.ID,
			dorvetix.network.FireRepulsorPayload.CODEC);

		// Handle firing on server
		net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.registerGlobalReceiver(
			dorvetix.network.FireRepulsorPayload.ID,
			(payload, context) -> {
				// Networking receivers run off the server's main thread, so every world and
				// inventory change is queued onto it through execute.
				context.server().execute(() -> {
					class_3222 player = context.player();
					if (player == null) return;

					int action = payload.action();
					// Gate: chest must be equipped and have charge left
					class_1799 chest = player.method_6118(class_1304.field_6174);
					// Same gate as the client tick handler: the chest must be the flight armor, be
					// damageable, and keep at least one point beyond its last. With a max damage
					// of 100, damage 98 passes and 99 fails. A failing request does nothing and
					// sends nothing back.
					boolean ok = !chest.method_7960() && chest.method_31574(REPULSOR_FLIGHT_ARMOR_ITEM)
						&& chest.method_7963() && chest.method_7919() < chest.method_7936() - 1;
					if (!ok) return;
					// Action codes other than 0, 1 and 2 pass the gate and are then ignored.
					if (action == 0) {
						// Spawn server-authoritative beam
						RepulsorBeamEntity beam = new RepulsorBeamEntity(player.method_37908(), player);
						player.method_37908().method_8649(beam);
				} else if (action == 1) {
					// Toggle nano blades: if held or in inventory, put away; otherwise summon to main hand
					class_1661 inv = player.method_31548();
					boolean hasBlade = false;
					// Check both hands, then the inventory
					if (player.method_6047().method_31574(NANO_BLADE_ITEM) || player.method_6079().method_31574(NANO_BLADE_ITEM)) {
						hasBlade = true;
					} else {
						for (int i = 0; i < inv.method_5439(); i++) {
							if (inv.method_5438(i).method_31574(NANO_BLADE_ITEM)) { hasBlade = true; break; }
						}
					}
						if (hasBlade) {
							// Put-away clears every blade stack, not just one: both hands first,
							// then each inventory slot.
							if (player.method_6047().method_31574(NANO_BLADE_ITEM)) player.method_6122(class_1268.field_5808, class_1799.field_8037);
							if (player.method_6079().method_31574(NANO_BLADE_ITEM)) player.method_6122(class_1268.field_5810, class_1799.field_8037);
							for (int i = 0; i < inv.method_5439(); i++) if (inv.method_5438(i).method_31574(NANO_BLADE_ITEM)) inv.method_5447(i, class_1799.field_8037);
							// The summon branch below and the client's key handler both test this
							// 20-tick blade cooldown before acting, so a summon cannot follow a
							// put-away within that window.
							player.method_7357().method_62835(new class_1799(NANO_BLADE_ITEM), 20);
							player.method_37908().method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(), net.minecraft.class_3417.field_15191, net.minecraft.class_3419.field_15248, 0.6f, 0.5f);
						} else {
							if (player.method_7357().method_7904(new class_1799(NANO_BLADE_ITEM))) return;
							// Before summoning, every blade item entity within 16 blocks of the
							// player's bounding box is removed, so blades dropped earlier do not
							// pile up beside the new one.
							java.util.List<class_1542> near = player.method_37908().method_8390(class_1542.class, player.method_5829().method_1014(16.0),
								e -> !e.method_31481() && e.method_6983() != null && e.method_6983().method_31574(NANO_BLADE_ITEM));
							for (class_1542 it : near) it.method_31472();
							class_1799 blade = new class_1799(NANO_BLADE_ITEM);
							class_1799 current = player.method_6047();
							// The item in the main hand moves into the inventory once the blade holds
							// the hand. What does not fit is dropped, so the blade never overwrites
							// and destroys it.
							player.method_6122(class_1268.field_5808, blade);
							// The second emptiness test on the same stack object works because the
							// inventory insert shrinks that stack by the amount it took.
							if (!current.method_7960()) { inv.method_7394(current); if (!current.method_7960()) { player.method_7328(current, false); } }
							player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), net.minecraft.class_3417.field_14698, net.minecraft.class_3419.field_15248, 0.6f, 1.6f);
						}
					} else if (action == 2) {
						// Spawn server-authoritative rocket
						RocketEntity rocket = new RocketEntity(player.method_37908(), player);
						player.method_37908().method_8649(rocket);
					}
				});
			});

	// Add items to creative mode inventory
	net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(net.minecraft.class_7706.field_40202).register((entries) -> {
		// Five of the six items are added to this creative tab; NANO_BLADE_ITEM is not listed.
		entries.method_45421(REPULSOR_FLIGHT_ARMOR_ITEM);
		entries.method_45421(IRON_MAN_HELMET_ITEM);
		entries.method_45421(IRON_MAN_LEGGINGS_ITEM);
		entries.method_45421(IRON_MAN_BOOTS_ITEM);
		entries.method_45421(ARMOR_CHARGER_ITEM);
	});

		LOGGER.info("Repulsor Flight Armor Mod initialized successfully!");
	}

	/**
	 * Sets the key on the settings, builds the item from them through the factory, and registers
	 * it under the same key. It returns the registered instance, typed as the factory's item
	 * class.
	 */
	@SuppressWarnings({"deprecation", "unchecked"})
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// Items get their registry key in the settings before registration
		class_1792.class_1793 withId = settings.method_63686(key);
		T item = factory.apply(withId);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
