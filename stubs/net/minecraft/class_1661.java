package net.minecraft;

import java.util.Arrays;

/** Stand-in for the game's PlayerInventory: 36 slots, the first 9 the hotbar. */
public class class_1661 {
	/**
	 * Only the 36 main slots; the game's inventory also holds armour and the off hand.
	 */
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

	/**
	 * Like the game: an undamaged stack first fills stacks of its item with room, the held one
	 * first, then the first empty slot. What did not fit is left in the stack; true when any went in.
	 */
	public boolean method_7394(class_1799 stack) {
		int before = stack.getCount();
		for (int i = -1; i < slots.length && stack.method_7919() == 0 && !stack.method_7960(); i++) {
			class_1799 in = slots[i < 0 ? selected : i];
			if (in.method_31574(stack.getItem()) && in.method_7919() == 0) {
				int n = Math.min(stack.getCount(), stack.getItem().maxCount - in.getCount());
				in.method_7934(-n);
				stack.method_7934(n);
			}
		}
		for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
			if (slots[i].method_7960()) slots[i] = stack.method_7971(stack.getItem().maxCount);
		}
		return stack.getCount() < before;
	}

	public int method_67532() {
		return selected;
	}

	public void setSelectedSlot(int slot) {
		selected = slot;
	}
}
