// Stand-in for Minecraft's entity renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

/**
 * Abstract here, unlike Minecraft's concrete render method.
 */
public abstract class EntityRenderer<T> {
    public abstract void m_7392_(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight);
}
