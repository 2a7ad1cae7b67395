package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

/**
 * Stand-in for Fabric Loader. As a java agent it reads fabric.mod.json and applies the mod's mixin
 * configs with the Mixin library to net/minecraft classes as they load; when the stand-in game
 * starts, it loads the mod's lang file and creates and calls its entrypoints.
 */
public final class StandInLoader implements ClassFileTransformer {
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (JsonElement config : modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new StandInLoader());
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		// Only net/minecraft classes get mixins here; Fabric Loader transforms every class it
		// loads.
		if (name == null || !name.startsWith("net/minecraft/")) return null;
		try {
			return MixinServiceStandIn.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
		} catch (Throwable failure) {
			// The JVM drops what a transformer throws, so it is printed here.
			failure.printStackTrace();
			throw failure;
		}
	}

	/** Loads the mod's lang file, then creates and calls the main and then the client entrypoints. */
	public static void boot() throws Exception {
		JsonObject mod = modJson();
		try (InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
			class_2561.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
		}
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Only main and client entrypoints run here, each a class name; Fabric Loader has more
		// kinds.
		for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
		for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
	}

	private static Object create(JsonElement className) throws Exception {
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}

	private static JsonObject modJson() throws IOException {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
		}
	}
}
