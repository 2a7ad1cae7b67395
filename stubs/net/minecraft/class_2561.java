package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's Text: a literal string or a translation key read from the loaded lang files, with its formatting. */
public class class_2561 {
	/** The translations of the lang files that the loader read. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String content;
	private final boolean translatable;
	public final List<class_124> formatting = new ArrayList<>();

	private class_2561(String content, boolean translatable) {
		this.content = content;
		this.translatable = translatable;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, true);
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal, false);
	}

	public class_2561 method_27692(class_124 formatting) {
		this.formatting.add(formatting);
		return this;
	}

	public class_2561 method_27695(class_124... formattings) {
		for (class_124 formatting : formattings) method_27692(formatting);
		return this;
	}

	public String getString() {
		return translatable ? LANGUAGE.getOrDefault(content, content) : content;
	}

	@Override
	public String toString() {
		return getString();
	}
}
