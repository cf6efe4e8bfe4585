// Stand-in for Minecraft's living entity renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public LivingEntityRenderer(M model) { this.model = model; }

    public M m_7200_() { return model; }

    @Override
    public void m_7392_(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // A cancelled Pre doesn't stop rendering here, and no pose is pushed.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, buffers, packedLight));
        // The model is drawn here; the stand-in draws nothing.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTick, poseStack, buffers, packedLight));
    }
}
