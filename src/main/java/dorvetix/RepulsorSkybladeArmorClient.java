/*
 * Client-side setup: registers renderers for the three projectile types and binds three keys that
 * send FireRepulsorPayload actions 0, 1 and 2. A tick handler applies the same chest-charge gate
 * as the server. It either sends payloads or drains pending key presses, and it starts a short
 * blade overlay that the HUD callback counts down. The HUD goes black while the helmet is out of
 * charge. Otherwise, when all four pieces are worn, it draws a frame, a scanline, a crosshair and
 * four charge bars.
 */
package dorvetix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_953;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class RepulsorSkybladeArmorClient implements ClientModInitializer {

	private static class_304 fireRepulsorKey;
	private static class_304 nanoBladeKey;
	private static class_304 rocketKey;

	/**
	 * The tick handler sets this to 8 and each HUD render decrements it, so the sweep lasts eight
	 * rendered frames rather than eight ticks.
	 */
	private static int bladeOverlayFrames = 0;

	@Override
	public void onInitializeClient() {
		// Register entity renderers as flying item renderers
		EntityRendererRegistry.register(RepulsorSkybladeArmor.REPULSOR_BEAM_ENTITY_TYPE, (context) -> new class_953(context));
		EntityRendererRegistry.register(RepulsorSkybladeArmor.NANO_BLADE_ENTITY_TYPE, (context) -> new class_953(context));
		EntityRendererRegistry.register(RepulsorSkybladeArmor.ROCKET_ENTITY_TYPE, (context) -> new class_953(context));

		// The defaults are R for the beam, Y for the blades and X for the rocket, all in one
		// shared category.
		fireRepulsorKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.repulsor-skyblade-armor-dsnuvwau.fire_repulsor",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_R,
				"category.repulsor-skyblade-armor-dsnuvwau"
		));

		nanoBladeKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.repulsor-skyblade-armor-dsnuvwau.nano_blades",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_Y,
			"category.repulsor-skyblade-armor-dsnuvwau"
		));

		rocketKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.repulsor-skyblade-armor-dsnuvwau.rocket",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_X,
			"category.repulsor-skyblade-armor-dsnuvwau"
		));

		// Handle firing
		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			if (client.field_1724 != null) {
			class_1799 chest = client.field_1724.method_6118(class_1304.field_6174);
			boolean ok = !chest.method_7960() && chest.method_31574(RepulsorSkybladeArmor.REPULSOR_FLIGHT_ARMOR_ITEM)
				&& chest.method_7963() && chest.method_7919() < chest.method_7936() - 1;
			if (ok) {
				// Each call consumes one queued press, so each key sends at most one payload per
				// tick and extra presses wait for later ticks.
				if (fireRepulsorKey.method_1436()) net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(new dorvetix.network.FireRepulsorPayload(0));
				if (nanoBladeKey.method_1436()) {
					// This cooldown check applies to both summoning and putting away, so no
					// request is sent and no overlay starts while the blade is cooling down.
					if (!client.field_1724.method_7357().method_7904(new class_1799(RepulsorSkybladeArmor.NANO_BLADE_ITEM))) {
						net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(new dorvetix.network.FireRepulsorPayload(1));
					// kick off the sweep overlay for a few HUD frames
					bladeOverlayFrames = 8;
					}
				}
				if (rocketKey.method_1436()) net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.send(new dorvetix.network.FireRepulsorPayload(2));
				} else {
					// Presses the server would reject are read and dropped, not kept for later.
					while (fireRepulsorKey.method_1436() | nanoBladeKey.method_1436() | rocketKey.method_1436());
				}
			}
		});

		// HUD overlay: show status and iconography while full set is equipped
		HudRenderCallback.EVENT.register((context, tickDelta) -> {
			class_310 client = class_310.method_1551();
			if (client.field_1724 == null) return;

			// Only draw in first-person view
			if (!client.field_1690.method_31044().method_31034()) return;

			int w = context.method_51421();
			int h = context.method_51443();

			// If helmet is depleted, show black screen (charging moment)
			class_1799 helmStack = client.field_1724.method_6118(class_1304.field_6169);
			// Depleted means damage has reached max minus one, the complement of the charge gate.
			// The black fill returns at once, so nothing else on the HUD is drawn.
			boolean helmetDepleted = !helmStack.method_7960() && helmStack.method_31574(RepulsorSkybladeArmor.IRON_MAN_HELMET_ITEM) && helmStack.method_7963() && helmStack.method_7919() >= helmStack.method_7936() - 1;
			if (helmetDepleted) {
				context.method_25294(0, 0, w, h, 0xFF000000);
				return;
			}

			// Only render when full set equipped
			class_1799 chest = client.field_1724.method_6118(class_1304.field_6174);
			class_1799 legs = client.field_1724.method_6118(class_1304.field_6172);
			class_1799 boots = client.field_1724.method_6118(class_1304.field_6166);

			boolean hasFull = !helmStack.method_7960() && helmStack.method_31574(RepulsorSkybladeArmor.IRON_MAN_HELMET_ITEM)
				&& !chest.method_7960() && chest.method_31574(RepulsorSkybladeArmor.REPULSOR_FLIGHT_ARMOR_ITEM)
				&& !legs.method_7960() && legs.method_31574(RepulsorSkybladeArmor.IRON_MAN_LEGGINGS_ITEM)
				&& !boots.method_7960() && boots.method_31574(RepulsorSkybladeArmor.IRON_MAN_BOOTS_ITEM);
			if (!hasFull) return;

			// Subtle border glow + scanline + crosshair
			int border = Math.max(4, Math.min(w, h) / 40);
			int glow = 0x4019A1FF; // ARGB (translucent blue)
			// top/bottom bars
			context.method_25294(0, 0, w, border, glow);
			context.method_25294(0, h - border, w, h, glow);
			// left/right bars
			context.method_25294(0, 0, border, h, glow);
			context.method_25294(w - border, 0, w, h, glow);
			// scanline
			int scan = (client.field_1724.field_6012 % (h - border * 2)) + border;
			context.method_25294(border, scan, w - border, scan + 2, 0x80B3E5FF);
			// simple crosshair
			int cx = w / 2, cy = h / 2; int len = 20;
			context.method_25294(cx - len, cy - 1, cx + len, cy + 1, 0x80B3E5FF);
			context.method_25294(cx - 1, cy - len, cx + 1, cy + len, 0x80B3E5FF);

			// Charge percentages (Iron Man HUD style tiles)
			java.util.function.Function<class_1799, Integer> pct = (stack) -> {
				if (stack.method_7960() || !stack.method_7963()) return 0;
				int max = stack.method_7936();
				int dmg = stack.method_7919();
				int left = Math.max(0, max - 1 - dmg);
				int usable = Math.max(1, max - 1);
				return (int) Math.round((left * 100.0) / usable);
			};
			int helmetPct = pct.apply(helmStack);
			int chestPct = pct.apply(chest);
			int legsPct = pct.apply(legs);
			int bootsPct = pct.apply(boots);

			// Panels
			int tileW = Math.max(60, w / 6);
			int tileH = 6;
			int pad = 6;
			int x0 = border + pad;
			// Four 6-pixel rows with 6-pixel gaps stack upward from the bottom border; with h 480
			// and border 12, y0 is 480 - 12 - 6 - 48 = 414.
			int y0 = h - border - pad - (tileH + pad) * 4;
			int tileBg = 0x40202020;
			int fillC = 0x80B3E5FF;
			String[] labels = new String[]{"H", "C", "L", "B"};
			int[] vals = new int[]{helmetPct, chestPct, legsPct, bootsPct};
			for (int i = 0; i < 4; i++) {
				int tx = x0; int ty = y0 + i * (tileH + pad);
				context.method_25294(tx, ty, tx + tileW, ty + tileH, tileBg);
				// The fill is the percentage's share of the tile width, so 51% of a 142-pixel tile
				// (854 / 6) gives 72.
				int fillW = (int) Math.round(tileW * (vals[i] / 100.0));
				context.method_25294(tx, ty, tx + fillW, ty + tileH, fillC);
				context.method_25303(client.field_1772, labels[i] + " " + vals[i] + "%", tx + tileW + 6, ty - 2, 0xB3E5FF);
			}

			// Nano blade activation sweep
			if (bladeOverlayFrames > 0) {
				bladeOverlayFrames--;
				// Draw an angled bracket beside the crosshair
				int sx = cx + 8, sy = cy - 30;
				int ex = cx + 60, ey = cy + 20;
				int c = 0x40B3E5FF;
				context.method_25294(sx, sy, ex, sy + 2, c);
				context.method_25294(ex, sy + 2, ex + 2, ey, c);
			}
		});

		RepulsorSkybladeArmor.LOGGER.info("Repulsor Flight Armor Client initialized!");
	}
}
