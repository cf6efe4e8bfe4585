/*
 * Biped animation data for CNPC entity types that hands Mo' Bends an NpcAnimationController and
 * answers sneaking, crawling and sitting through NpcRules, with a sneaking override that the
 * disguise render path can set.
 */
package bin.cnpc.mobends;

import goblinbob.mobends.core.animation.controller.IAnimationController;
import goblinbob.mobends.standard.data.BipedEntityData;

import net.minecraft.world.entity.LivingEntity;

/**
 * 使用 {@link NpcAnimationController} 的 {@link BipedEntityData}，
 * 潜行、爬行与坐姿状态取自 {@link NpcRules}。
 */
public class NpcBendsData<E extends LivingEntity> extends BipedEntityData<E>
{
    /**
     * One controller per data instance, so bit and layer state belongs to this entity alone.
     */
    private final NpcAnimationController controller = new NpcAnimationController();

    /**
     * 替身渲染时由 DisguiseBendsHandler 设为 NPC 的潜行状态；
     * 为 null 时按实体自身状态判断。
     */
    private Boolean sneakingOverride = null;

    public NpcBendsData(E entity)
    {
        super(entity);
    }

    @Override
    public IAnimationController<?> getController()
    {
        return controller;
    }

    /**
     * This empty override replaces the parent's handling when ticks restart.
     */
    @Override
    public void onTicksRestart()
    {
        /* 计时重启时不做任何处理。 */
    }

    @Override
    public boolean isSneaking()
    {
        // Once set, the override wins on every call until unsetSneakingOverride clears it.
        if (sneakingOverride != null) return sneakingOverride;
        return NpcRules.isSneaking(getEntity());
    }

    /** 见 {@link #sneakingOverride}。 */
    public void overrideSneaking(boolean sneaking) { sneakingOverride = sneaking; }

    /** 取消潜行覆盖，恢复按实体自身状态判断。 */
    public void unsetSneakingOverride() { sneakingOverride = null; }

    /** NPC 是否处于爬行姿态。 */
    public boolean isCrawling() { return NpcRules.isCrawling(getEntity()); }

    /** NPC 是否处于坐姿。 */
    public boolean isSittingPose() { return NpcRules.isSitting(getEntity()); }
}
