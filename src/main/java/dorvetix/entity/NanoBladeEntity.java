/*
 * Runs a short-lived projectile with gravity turned off, which the owner-based constructor
 * launches from just below the owner's eye along their look direction at 2 blocks per tick. Each
 * tick it spawns trail particles on the server and asks the projectile collision helper for a hit
 * along its current motion. It sends any hit to the entity or block handler, then moves itself by
 * its velocity. An entity hit deals fixed damage credited to the owner and sets the target alight.
 * Any hit, or an age past 40 ticks, discards it on the server side.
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

public class NanoBladeEntity extends class_1676 implements class_3856 {

	/**
	 * Damage dealt per entity hit: 6.0 points, which is three hearts.
	 */
	private static final float DAMAGE = 6.0f;

	/**
	 * Used when the game creates the entity from its type alone; it only turns gravity off and
	 * sets no owner or velocity.
	 */
	public NanoBladeEntity(class_1299<? extends NanoBladeEntity> type, class_1937 world) {
		super(type, world);
		this.method_5875(true);
	}

	public NanoBladeEntity(class_1937 world, class_1309 owner) {
		super(RepulsorSkybladeArmor.NANO_BLADE_ENTITY_TYPE, world);
		this.method_7432(owner);
		// Starting 0.1 below eye height makes the blade leave from the owner's face rather than
		// from their feet.
		this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		// Scaling the unit look vector by 2.0 gives a speed of 2 blocks per tick; an owner looking
		// level along +X launches it at (2, 0, 0).
		class_243 vel = owner.method_5828(1.0F).method_1021(2.0);
		this.method_18800(vel.field_1352, vel.field_1351, vel.field_1350);
		this.method_5875(true);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {}

	@Override
	public void method_5773() {
		super.method_5773();

		// Spawn trail particles
		if (this.method_37908() instanceof class_3218 sw) {
			sw.method_65096(class_2398.field_11227, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
			sw.method_65096(class_2398.field_11205, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.02, 0.02, 0.02, 0.0);
		}

		// Collision is checked before the move, so hits are found along the stretch the blade is
		// about to travel; the canHit override keeps the owner out of the results.
		class_239 hitResult = class_1675.method_49998(this, this::method_26958, 1.0);
		if (hitResult.method_17783() != class_239.class_240.field_1333) {
			this.method_7488(hitResult);
		}

		// Position is advanced by the full velocity with no drag, so the speed stays constant for
		// the whole flight.
		this.method_5814(this.method_23317() + this.method_18798().field_1352, this.method_23318() + this.method_18798().field_1351, this.method_23321() + this.method_18798().field_1350);

		// Remove after 40 ticks (2 seconds) of flight
		if (this.field_6012 > 40 && !this.method_37908().field_9236) {
			// Age counts from spawn and first exceeds 40 at age 41, so at 2 blocks per tick an
			// unobstructed blade covers about 82 blocks.
			this.method_31472();
		}
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);

		if (!method_37908().field_9236) {
			class_1297 target = entityHitResult.method_17782();

			// Apply damage, attributed to the owner when there is one
			if (target instanceof class_1309 living && method_37908() instanceof class_3218 serverWorld) {
				// The owner is tested as a player first, then as any living entity: a player owner
				// gives a player-attack source, another mob gives a mob-attack source, and no
				// owner gives a generic source.
				class_1657 pOwner = this.method_24921() instanceof class_1657 p ? p : null;
				class_1309 lOwner = this.method_24921() instanceof class_1309 l ? l : null;

				class_1282 source = pOwner != null
					? living.method_48923().method_48802(pOwner)
					: (lOwner != null ? living.method_48923().method_48812(lOwner) : living.method_48923().method_48831());

				living.method_64397(serverWorld, source, DAMAGE);
				// Sets the target on fire for 4 seconds on top of the damage.
				living.method_5639(4.0F);
			}

			// The blade is discarded after hitting any entity, living or not, so it never passes
			// through one target to reach another.
			this.method_31472();
		}
	}

	@Override
	protected void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		// A block hit only ends the flight; no damage is dealt and the block is left unchanged.
		if (!method_37908().field_9236) {
			this.method_31472();
		}
	}

	@Override
	public boolean method_5863() {
		return true;
	}

	@Override
	protected boolean method_26958(class_1297 entity) {
		// Excluding the owner stops the blade from hitting its shooter on the first tick, when it
		// spawns inside the owner's hitbox.
		return super.method_26958(entity) && entity != this.method_24921();
	}

	@Override
	public class_1799 method_7495() {
		// Item stack shown when the entity is rendered as a flying item.
		return new class_1799(class_1802.field_8747);
	}
}
