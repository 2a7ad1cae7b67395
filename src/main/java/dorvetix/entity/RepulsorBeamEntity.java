/*
 * Runs a fast beam projectile with gravity turned off. It is either fired along the owner's look
 * direction at 2.8 blocks per tick or placed at a given point with no owner and no velocity. Each
 * tick it spawns trail particles on the server, checks for a collision along its motion, and sends
 * any hit to the entity or block handler. It then moves itself and counts up its own flight timer.
 * Living targets take fixed damage credited to the owner plus a push along the beam's heading. A
 * hit on a non-owner entity, a block hit, or the timer passing 100 ends the beam.
 */
package dorvetix.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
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

public class RepulsorBeamEntity extends class_1676 implements class_3856 {

	/**
	 * Damage per living target: 12.0 points, which is six hearts.
	 */
	private static final float DAMAGE = 12.0f;

	/**
	 * Counts ticks since spawn on each side separately; it lives only in this object, so a
	 * reloaded beam starts again at 0.
	 */
	private int ticksInAir = 0;

	public RepulsorBeamEntity(class_1299<? extends RepulsorBeamEntity> entityType, class_1937 world) {
		super(entityType, world);
		this.method_5875(true);
	}

	public RepulsorBeamEntity(class_1937 world, class_1309 owner) {
		super(RepulsorSkybladeArmor.REPULSOR_BEAM_ENTITY_TYPE, world);
		this.method_7432(owner);
		this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		// 2.8 times the unit look vector; an owner looking straight down fires at (0, -2.8, 0).
		class_243 vel = owner.method_5828(1.0F).method_1021(2.8);
		this.method_18800(vel.field_1352, vel.field_1351, vel.field_1350);
		this.method_5875(true);
	}

	/**
	 * Places an ownerless beam with zero velocity, so it stays where it is until something sets
	 * its velocity, and it despawns after 100 ticks.
	 */
	public RepulsorBeamEntity(class_1937 world, double x, double y, double z) {
		super(RepulsorSkybladeArmor.REPULSOR_BEAM_ENTITY_TYPE, world);
		this.method_5814(x, y, z);
		this.method_5875(true);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {}

	@Override
	public void method_5773() {
		super.method_5773();

		class_1937 world = this.method_37908();

		// Beam trail particles
		if (world instanceof class_3218 serverWorld) {
			serverWorld.method_65096(class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.1, 0.1, 0.1, 0.01);
			serverWorld.method_65096(class_2398.field_11207, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.05, 0.05, 0.05, 0.01);
		}

		// Collision check
		class_239 hitResult = class_1675.method_49998(this, this::method_26958, 1.0);
		if (hitResult.method_17783() != class_239.class_240.field_1333) {
			this.method_7488(hitResult);
		}

		// Move forward
		class_243 motion = this.method_18798();
		this.method_5814(
				this.method_23317() + motion.field_1352,
				this.method_23318() + motion.field_1351,
				this.method_23321() + motion.field_1350
		);

		// Incremented after the move, so the check below first passes on the 101st tick.
		ticksInAir++;

		// Despawn after 100 ticks or once removed
		if (ticksInAir > 100 || (!world.field_9236 && this.method_31481())) {
			// At 2.8 blocks per tick, 101 ticks carry an owner-fired beam about 283 blocks.
			this.method_31472();
		}
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);

		class_1297 hitEntity = entityHitResult.method_17782();
		class_1297 owner = this.method_24921();

		// Checking for the owner here as well means a hit reported on the owner does nothing; on
		// the client nothing in this branch runs either.
		if (!this.method_37908().field_9236 && hitEntity != owner) {
			if (hitEntity instanceof class_1309 living && this.method_37908() instanceof class_3218 serverWorld) {
				// The owner is tested as a player first, then as any living entity, giving a
				// player-attack, mob-attack or generic damage source in that order.
				class_1657 pOwner = this.method_24921() instanceof class_1657 p ? p : null;
				class_1309 lOwner = this.method_24921() instanceof class_1309 l ? l : null;

				class_1282 source = pOwner != null
					? living.method_48923().method_48802(pOwner)
					: (lOwner != null ? living.method_48923().method_48812(lOwner) : living.method_48923().method_48831());

				living.method_64397(serverWorld, source, DAMAGE);

				// Knockback
				class_243 dir = this.method_18798().method_1029().method_1021(1.5);
				living.method_5762(dir.field_1352, 0.3, dir.field_1350);
				// Marks the velocity as changed so the push is sent to clients; without the flag a
				// player target would not feel the knockback.
				living.field_6037 = true;
			}

			// Impact particles
			if (this.method_37908() instanceof class_3218 serverWorld) {
				serverWorld.method_65096(class_2398.field_11236, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
			}

			// Discarded after hitting any non-owner entity, living or not, so one beam strikes
			// only one target.
			this.method_31472();
		}
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		// A block hit only ends the beam, with no damage and no impact particles.
		if (!this.method_37908().field_9236) {
			this.method_31472();
		}
	}

	@Override
	public boolean method_5863() {
		return true;
	}

	@Override
	protected boolean method_26958(class_1297 entity) {
		// Excluding the owner stops the beam from hitting its shooter on the first tick, while it
		// still overlaps the owner's hitbox.
		return super.method_26958(entity) && entity != this.method_24921();
	}

	@Override
	public class_1799 method_7495() {
		// Item stack shown when the entity is rendered as a flying item.
		return new class_1799(class_1802.field_8626);
	}
}
