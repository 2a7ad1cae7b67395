package net.minecraft;

/** Stand-in for the game's ProjectileEntity: an owner, and hits passed on by kind. */
public abstract class class_1676 extends class_1297 {
	private class_1297 owner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public void method_7432(class_1297 owner) {
		this.owner = owner;
	}

	public class_1297 method_24921() {
		return owner;
	}

	protected void method_7488(class_239 hitResult) {
		if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
		else if (hitResult instanceof class_3965 blockHit) method_24920(blockHit);
	}

	protected void method_7454(class_3966 entityHitResult) {
	}

	protected void method_24920(class_3965 blockHitResult) {
	}

	/**
	 * Unlike the game, there is no owner check here, so a projectile can hit its shooter at once.
	 */
	protected boolean method_26958(class_1297 entity) {
		return entity.method_5863() && !entity.method_31481();
	}
}
