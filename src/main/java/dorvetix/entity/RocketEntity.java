/*
 * Runs a rocket with gravity turned off, launched along the owner's look direction at 1.8 blocks
 * per tick, that explodes on first contact. Each tick it spawns trail particles on the server,
 * checks for a collision along its motion, passes any hit to the entity or block handler, and
 * moves itself by its velocity. Both handlers call the shared explode routine. On the server that
 * routine creates a strength-4 explosion at the rocket's position and discards the rocket. A
 * rocket still flying once its age passes 200 ticks is discarded without exploding.
 */
package dorvetix.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import dorvetix.RepulsorSkybladeArmor;

public class RocketEntity extends class_1676 implements class_3856 {

	public RocketEntity(class_1299<? extends RocketEntity> entityType, class_1937 world) {
		super(entityType, world);
		this.method_5875(true);
	}

	public RocketEntity(class_1937 world, class_1309 owner) {
		super(RepulsorSkybladeArmor.ROCKET_ENTITY_TYPE, world);
		this.method_7432(owner);
		this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		// 1.8 times the unit look vector; looking level along +Z launches the rocket at (0, 0,
		// 1.8).
		class_243 vel = owner.method_5828(1.0F).method_1021(1.8);
		this.method_18800(vel.field_1352, vel.field_1351, vel.field_1350);
		this.method_5875(true);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {}

	@Override
	public void method_5773() {
		super.method_5773();

		// Spawn particles
		if (this.method_37908() instanceof class_3218 sw) {
			sw.method_65096(class_2398.field_27783, this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.02, 0.02, 0.02, 0.0);
			sw.method_65096(class_2398.field_17430, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.01);
		}

		class_239 hitResult = class_1675.method_49998(this, this::method_26958, 1.0);
		if (hitResult.method_17783() != class_239.class_240.field_1333) {
			this.method_7488(hitResult);
		}

		this.method_5814(this.method_23317() + this.method_18798().field_1352, this.method_23318() + this.method_18798().field_1351, this.method_23321() + this.method_18798().field_1350);

		// Remove after 200 ticks (10 seconds) of flight
		if (this.field_6012 > 200 && !this.method_37908().field_9236) {
			// Age first exceeds 200 at age 201, so an unobstructed rocket travels about 362 blocks
			// before vanishing.
			this.method_31472();
		}
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);
		explode();
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		explode();
	}

	private void explode() {
		if (!method_37908().field_9236) {
			// Create explosion
			this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 4.0f, class_1937.class_7867.field_40891);
			// Discarding right after the blast stops a later collision from exploding the same
			// rocket again.
			this.method_31472();
		}
	}

	@Override
	public boolean method_5863() {
		return true;
	}

	@Override
	protected boolean method_26958(class_1297 entity) {
		// Excluding the owner stops the rocket from exploding inside its shooter on launch, when
		// it spawns within the owner's hitbox.
		return super.method_26958(entity) && entity != this.method_24921();
	}

	@Override
	public class_1799 method_7495() {
		// Item stack shown when the entity is rendered as a flying item.
		return new class_1799(class_1802.field_8639);
	}
}
