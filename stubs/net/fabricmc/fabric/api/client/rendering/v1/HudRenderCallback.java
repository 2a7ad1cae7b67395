package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.DrawContext;

/** Stand-in for Fabric API's HUD render callback, called once per HUD frame. */
public interface HudRenderCallback {
	Event<HudRenderCallback> EVENT = new Event<>();

	void onHudRender(DrawContext drawContext, float tickDelta);
}
