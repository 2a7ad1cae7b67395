package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's item group events: one event per tab, fired when the host fills that tab. */
public final class ItemGroupEvents {
	private static final Map<class_5321<?>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	/** Adds entries to a tab. */
	public interface ModifyEntries {
		void modifyEntries(Entries entries);
	}

	/** The items of a tab, in the order they were added. */
	public static final class Entries {
		public final List<class_1792> items = new ArrayList<>();

		public void method_45421(class_1792 item) {
			items.add(item);
		}
	}

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<?> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>());
	}
}
