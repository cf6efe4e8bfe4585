/*
 * Chooses, on each call to perform, one base animation plus optional sneak and torch overlays for
 * an NPC's biped data, then runs the layers and the held-item action controller. The checks in
 * perform run in priority order: crawling, sitting, riding, climbing, swimming, grounded, then
 * airborne. The first match wins. Only the grounded branch can keep overlays; every other branch
 * clears both through clearOverlays.
 */
package bin.cnpc.mobends;

import goblinbob.mobends.core.animation.bit.AnimationBit;
import goblinbob.mobends.core.animation.controller.IAnimationController;
import goblinbob.mobends.core.animation.layer.HardAnimationLayer;
import goblinbob.mobends.standard.animation.bit.biped.CrawlingAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.FallingAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.JumpAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.LadderClimbAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.RidingAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.SittingAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.SneakAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.SprintAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.StandAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.SwimmingAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.TorchHoldingAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.WalkAnimationBit;
import goblinbob.mobends.standard.animation.bit.biped.item.BipedActionController;
import goblinbob.mobends.standard.data.BipedEntityData;

import net.minecraft.world.entity.LivingEntity;

/**
 * NPC 的 Mo' Bends 动画控制器：按 NPC 状态选择基础层、潜行层与火把层的动画，
 * 并驱动手持物品动作。
 */
public class NpcAnimationController implements IAnimationController<NpcBendsData<?>>
{
    /**
     * The three layers run in the order base, sneak, torch at the end of perform.
     */
    protected final HardAnimationLayer<BipedEntityData<?>> layerBase = new HardAnimationLayer<>();
    protected final HardAnimationLayer<BipedEntityData<?>> layerSneak = new HardAnimationLayer<>();
    protected final HardAnimationLayer<BipedEntityData<?>> layerTorch = new HardAnimationLayer<>();

    /**
     * Bits are created per controller, and each NpcBendsData builds its own controller, so bit
     * instances are not shared between entities.
     */
    protected final AnimationBit<BipedEntityData<?>> bitStand = new StandAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitWalk = new WalkAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitSprint = new SprintAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitJump = new JumpAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitFalling = new FallingAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitRiding = new RidingAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitSitting = new SittingAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitSneak = new SneakAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitCrawling = new CrawlingAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitLadderClimb = new LadderClimbAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitSwimming = new SwimmingAnimationBit();
    protected final AnimationBit<BipedEntityData<?>> bitTorchHolding = new TorchHoldingAnimationBit();

    /**
     * Runs last in perform, with the entity's arm and item values passed in.
     */
    protected final BipedActionController actionController = new BipedActionController();

    @Override
    public void perform(NpcBendsData<?> data)
    {
        LivingEntity entity = data.getEntity();
        // Without an entity nothing runs, and the layers keep whatever bits they had.
        if (entity == null) return;

        // Read once; for a disguise this may be the NPC's sneaking state set through
        // NpcBendsData's override.
        boolean sneaking = data.isSneaking();

        // The priority order matters: for example, a crawling NPC that is also in water gets the
        // crawling bit, not swimming.
        if (data.isCrawling())
        {
            layerBase.playOrContinueBit(bitCrawling, data);
            clearOverlays();
        }
        else if (data.isSittingPose())
        {
            layerBase.playOrContinueBit(bitSitting, data);
            clearOverlays();
        }
        else if (data.isRiding())
        {
            // Riding something that is not a living entity uses the sitting bit instead.
            layerBase.playOrContinueBit(data.isRidingLivingEntity() ? bitRiding : bitSitting, data);
            clearOverlays();
        }
        else if (data.isClimbing())
        {
            layerBase.playOrContinueBit(bitLadderClimb, data);
            clearOverlays();
        }
        else if (data.isInWater() && !sneaking)
        {
            // Reached only when not sneaking; a sneaking NPC in water falls through to the
            // grounded or airborne branch.
            layerBase.playOrContinueBit(bitSwimming, data);
            clearOverlays();
        }
        else if (data.isOnGround() && !(data.getTicksAfterTouchdown() < 1.F))
        {
            /* 静止判断只看水平速度。 */
            if (data.isStillHorizontally())
            {
                // The grounded branch needs at least one tick since touchdown. With
                // getTicksAfterTouchdown at 0.5 the NPC still takes the airborne branch and,
                // unless it fell for over 10 ticks, plays jump.
                layerBase.playOrContinueBit(bitStand, data);
                layerTorch.playOrContinueBit(bitTorchHolding, data);
            }
            else
            {
                // Sneaking forces walk even at sprint speed; sprinting drops the torch-holding
                // overlay.
                if (data.isMovingAtSprintSpeed() && !sneaking)
                {
                    layerBase.playOrContinueBit(bitSprint, data);
                    layerTorch.clearAnimation();
                }
                else
                {
                    layerBase.playOrContinueBit(bitWalk, data);
                    layerTorch.playOrContinueBit(bitTorchHolding, data);
                }
            }

            // The sneak overlay is only ever started in this grounded branch.
            if (sneaking)
            {
                layerSneak.playOrContinueBit(bitSneak, data);
            }
            else
            {
                layerSneak.clearAnimation();
            }
        }
        else
        {
            // More than 10 ticks of falling switches jump to falling: 10.0 still plays jump, 10.5
            // plays falling.
            if (data.getTicksFalling() > 10.F)
            {
                layerBase.playOrContinueBit(bitFalling, data);
            }
            else
            {
                layerBase.playOrContinueBit(bitJump, data);
            }
            clearOverlays();
        }

        // Item rotations are zeroed before the layers run, so each call's rotations come only from
        // that call's bits and actions.
        data.renderLeftItemRotation.orientZero();
        data.renderRightItemRotation.orientZero();

        layerBase.perform(data);
        layerSneak.perform(data);
        layerTorch.perform(data);
        actionController.perform(data, entity.m_5737_(),
                entity.m_21205_(),
                entity.m_21206_(),
                entity.m_21211_().m_41720_());
    }

    /**
     * Used by every branch that shows neither overlay.
     */
    private void clearOverlays()
    {
        layerSneak.clearAnimation();
        layerTorch.clearAnimation();
    }
}
