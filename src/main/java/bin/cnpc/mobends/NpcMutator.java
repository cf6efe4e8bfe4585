/*
 * Humanoid mutator for CNPC entities that leaves disguise proxy models alone. A model counts as a
 * proxy when its class is nested in RenderCustomNpc or a subclass. Such models are skipped by
 * shouldModelBeSkipped and by updateModel. The disguise handler uses the same test.
 */
package bin.cnpc.mobends;

import goblinbob.mobends.core.data.IEntityDataFactory;
import goblinbob.mobends.standard.mutators.HumanoidMobMutator;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.client.renderer.RenderCustomNpc;

/** CNPC NPC 的动画 Mutator，跳过替身代理模型。 */
public class NpcMutator<E extends LivingEntity> extends HumanoidMobMutator<E>
{
    public NpcMutator(IEntityDataFactory<E> dataFactory)
    {
        super(dataFactory);
    }

    @Override
    public boolean shouldModelBeSkipped(EntityModel<?> model)
    {
        // The parent's skip rules are checked first; a proxy model is skipped in addition.
        if (super.shouldModelBeSkipped(model)) return true;

        return isDisguiseProxyModel(model);
    }

    @Override
    public void updateModel(E entity, LivingEntityRenderer<E, HumanoidModel<E>> renderer, float partialTicks)
    {
        // 替身代理模型由替身渲染负责，不在此更新。
        if (renderer != null && isDisguiseProxyModel(renderer.m_7200_())) return;

        // Reached only for a null renderer or a non-proxy model.
        super.updateModel(entity, renderer, partialTicks);
    }

    /** 模型类的外部类为 RenderCustomNpc（或其子类）时，视为替身代理模型。 */
    public static boolean isDisguiseProxyModel(EntityModel<?> model)
    {
        // A null model is never treated as a proxy.
        if (model == null) return false;
        // Top-level model classes have no enclosing class and are not proxies; only a model class
        // declared inside RenderCustomNpc or one of its subclasses matches.
        Class<?> enclosing = model.getClass().getEnclosingClass();
        return enclosing != null && RenderCustomNpc.class.isAssignableFrom(enclosing);
    }
}
