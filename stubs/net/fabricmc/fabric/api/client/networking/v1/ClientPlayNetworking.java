package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's client play networking: a payload goes through its codec to the integrated server's receiver. */
public final class ClientPlayNetworking {
	public static <T extends class_8710> void send(T payload) {
		class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		class_310 client = class_310.method_1551();
		// Fabric sends this over the connection; here, directly.
		ServerPlayNetworking.receive(codec.decode(buf), new ServerPlayNetworking.Context(client.server, client.field_1724));
	}
}
