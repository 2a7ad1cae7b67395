package net.minecraft;

/** Stand-in for the game's ItemStack: an item, a count and the damage taken. */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private int damage;

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 getItem() {
		return item;
	}

	public int getCount() {
		return count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return !method_7960() && this.item == item;
	}

	/**
	 * Unlike the game, an unbreakable stack would still count as damageable here, since only max
	 * damage is checked.
	 */
	public boolean method_7963() {
		return method_7936() > 0;
	}

	public int method_7919() {
		return damage;
	}

	public int method_7936() {
		return method_7960() ? 0 : item.maxDamage;
	}

	public void method_7974(int damage) {
		this.damage = Math.max(0, Math.min(damage, method_7936()));
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		return copy;
	}

	/** Takes up to n off this stack and returns them as a new stack. */
	public class_1799 method_7971(int n) {
		class_1799 taken = method_7972();
		taken.count = Math.min(n, count);
		count -= taken.count;
		return taken;
	}

	public void method_7934(int n) {
		count -= n;
	}

	@Override
	public String toString() {
		if (method_7960()) return "empty";
		return count + " " + item + (method_7963() ? " (damage " + damage + "/" + method_7936() + ")" : "");
	}
}
