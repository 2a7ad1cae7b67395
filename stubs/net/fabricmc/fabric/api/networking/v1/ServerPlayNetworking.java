package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.StandInGame;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's server play networking: the receiver of each payload id. */
public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	/** Handles a payload that a player sent. */
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	/** The server that got the payload and the player who sent it. */
	public record Context(StandInGame server, class_3222 player) {
	}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	public static boolean hasReceiver(class_8710.class_9154<?> id) {
		return RECEIVERS.containsKey(id);
	}

	/** Hands a payload that arrived to its id's receiver. */
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> void receive(T payload, Context context) {
		((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479())).receive(payload, context);
	}
}
