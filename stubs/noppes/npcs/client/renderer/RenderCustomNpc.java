// Stand-in for Custom NPCs' NPC renderer.
package noppes.npcs.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import noppes.npcs.entity.EntityCustomNpc;

public class RenderCustomNpc<T extends EntityCustomNpc, M extends HumanoidModel<T>> extends LivingEntityRenderer<T, M> {
    public static class DisguiseModel<T> extends HumanoidModel<T> {}

    private final M humanoidModel;
    @SuppressWarnings("unchecked")
    private final M disguiseModel = (M) new DisguiseModel<T>();
    private LivingEntity entity;

    public RenderCustomNpc(M humanoidModel) {
        super(humanoidModel);
        this.humanoidModel = humanoidModel;
    }

    @Override
    public void m_7392_(T npc, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        entity = npc.modelData.getEntity(npc);
        model = entity != null ? disguiseModel : humanoidModel;
        super.m_7392_(npc, partialTick, poseStack, buffers, packedLight);
    }
}
