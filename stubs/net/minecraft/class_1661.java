package net.minecraft;

import java.util.Arrays;

/** Stand-in for the game's PlayerInventory: 36 slots, the first 9 the hotbar. */
public class class_1661 {
	private final class_1799[] slots = new class_1799[36];
	private int selected;

	public class_1661() {
		Arrays.fill(slots, class_1799.field_8037);
	}

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		slots[slot] = stack;
	}

	/** Puts the stack into the first empty slot; false when the inventory is full. */
	public boolean method_7394(class_1799 stack) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].method_7960()) {
				slots[i] = stack;
				return true;
			}
		}
		return false;
	}

	public int method_67532() {
		return selected;
	}

	public void setSelectedSlot(int slot) {
		selected = slot;
	}
}
