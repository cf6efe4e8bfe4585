package bin.cnpc.mobends;

import goblinbob.mobends.core.bender.EntityBender;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.entity.EntityNPCInterface;

/**
 * 替身模型移除后的 Mo' Bends 渲染层恢复辅助。
 */
public final class LayerRestoreHook
{
    private LayerRestoreHook() {}

    /**
     * NPC 可能失去替身时调用；若 NPC 已无替身且有启用的 bender，则对该 renderer 撤销 mutation。
     *
     * @param renderer NPC 的 renderer
     * @param npc 可能刚移除替身的 NPC 实体
     */
    public static void onDisguiseMaybeRemoved(LivingEntityRenderer<?, ?> renderer, LivingEntity npc)
    {
        // All failures are logged at debug level and never reach the caller.
        try
        {
            if (!(npc instanceof EntityNPCInterface npcInterface)) return;
            // 仍有替身：不需要干预
            if (NpcRules.hasDisguise(npcInterface)) return;

            EntityBender bender = NpcBendsAddon.findEnabledBender(npc);
            if (bender == null) return;
            // This undoes the mutation on the NPC's own renderer, only when no disguise remains
            // and the NPC's bender is enabled.
            bender.deapplyMutation(renderer, npc);
        }
        catch (Throwable t)
        {
            CnpcMoBends.LOGGER.debug("替身移除后重建 layer 失败", t);
        }
    }
}
