package net.minecraft;

import java.awt.Font;

/** Stand-in for the game's MinecraftClient: the client's player, options and text renderer, in an integrated game. */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_3222 field_1724;
	public final Options field_1690 = new Options();
	public final Font field_1772 = new Font(Font.MONOSPACED, Font.PLAIN, 8);
	/** The integrated server. */
	public StandInGame server;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/** Stand-in for the game's GameOptions. */
	public static class Options {
		public Perspective perspective = Perspective.FIRST_PERSON;

		public Perspective method_31044() {
			return perspective;
		}
	}

	/** Stand-in for the game's Perspective. */
	public enum Perspective {
		FIRST_PERSON, THIRD_PERSON_BACK;

		public boolean method_31034() {
			return this == FIRST_PERSON;
		}
	}
}
