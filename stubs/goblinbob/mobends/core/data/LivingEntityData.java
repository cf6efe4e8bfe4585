// Stand-in for Mo' Bends' entity data.
package goblinbob.mobends.core.data;

import goblinbob.mobends.core.animation.controller.IAnimationController;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityData<E extends LivingEntity> {
    public static final double MIN_WALKING_SPEED = 0.01, SPRINTING_SPEED = 0.2;
    private final E entity;
    private Boolean onGroundOverride;
    private boolean airborne;
    private int ticksAfterTouchdown, ticksFalling;

    public LivingEntityData(E entity) { this.entity = entity; }

    public E getEntity() { return entity; }

    public IAnimationController<?> getController() { return null; }

    public void onTicksRestart() {}

    /** Counts a tick; each render is one. */
    public void update() {
        if (isOnGround()) {
            ticksAfterTouchdown = airborne ? 0 : ticksAfterTouchdown + 1;
            ticksFalling = 0;
        } else {
            ticksFalling++;
        }
        airborne = !isOnGround();
    }

    public void overrideOnGroundState(boolean onGround) { onGroundOverride = onGround; }

    public boolean isOnGround() { return onGroundOverride != null ? onGroundOverride : entity.m_20096_(); }

    public boolean isSneaking() { return entity.m_6144_(); }

    public boolean isRiding() { return entity.vehicle != null; }

    public boolean isRidingLivingEntity() { return entity.vehicle instanceof LivingEntity; }

    public boolean isClimbing() { return entity.climbing; }

    public boolean isInWater() { return entity.inWater; }

    public boolean isStillHorizontally() { return horizontalSpeed() < MIN_WALKING_SPEED; }

    public boolean isMovingAtSprintSpeed() { return horizontalSpeed() >= SPRINTING_SPEED; }

    public int getTicksAfterTouchdown() { return ticksAfterTouchdown; }

    public int getTicksFalling() { return ticksFalling; }

    private double horizontalSpeed() { return Math.hypot(entity.motionX, entity.motionZ); }
}
