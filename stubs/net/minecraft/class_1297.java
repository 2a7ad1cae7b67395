package net.minecraft;

/** Stand-in for the game's Entity: position, velocity, look, age and fire in a world. Nothing moves an entity but its own code. */
public abstract class class_1297 {
	public final class_1299<?> type;
	private final class_1937 world;
	private double x, y, z;
	private class_243 velocity = class_243.ZERO;
	public float yaw, pitch;
	public int field_6012;
	public boolean field_6037;
	public double field_6017;
	public int fireTicks;
	private boolean removed, sprinting;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		method_5693(new class_2945.class_9222());
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	public class_1937 method_37908() {
		return world;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public double method_23320() {
		return y + type.dimensions().eyeHeight();
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public void method_5762(double x, double y, double z) {
		velocity = velocity.add(new class_243(x, y, z));
	}

	/** The unit vector the entity looks along, from its yaw and pitch in degrees. */
	public class_243 method_5828(float tickDelta) {
		double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
		return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public class_238 method_5829() {
		double half = type.dimensions().width() / 2;
		return new class_238(x - half, y, z - half, x + half, y + type.dimensions().height(), z + half);
	}

	public BlockPos method_24515() {
		return BlockPos.of(x, y, z);
	}

	/** One tick: the entity ages and its fire burns down. */
	public void method_5773() {
		field_6012++;
		// Burning only counts down here; a burning entity in the game also takes fire damage.
		if (fireTicks > 0) fireTicks--;
	}

	/** The stand-in has no gravity: an entity moves only as its own code moves it. */
	public void method_5875(boolean noGravity) {
	}

	public boolean method_5863() {
		return false;
	}

	public void method_31472() {
		removed = true;
	}

	public boolean method_31481() {
		return removed;
	}

	public void method_5639(float seconds) {
		fireTicks = Math.max(fireTicks, (int) (seconds * 20));
	}

	public boolean method_5624() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}
}
