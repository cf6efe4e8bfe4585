/*
 * Runs LayerRestoreHook at the start of each RenderCustomNpc render, but only while the accessor
 * still reports a disguise entity; otherwise the injection does nothing.
 */
package bin.cnpc.mobends.mixin;

import bin.cnpc.mobends.LayerRestoreHook;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityCustomNpc;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Before a RenderCustomNpc renders, lets LayerRestoreHook check whether the disguise it held last frame is gone. */
@Mixin(value = RenderCustomNpc.class, remap = false)
public abstract class RenderCustomNpcMixin {
    /**
     * remap is off because the target is given by its runtime name, m_7392_.
     */
    @Inject(method = "m_7392_", at = @At("HEAD"), remap = false)
    private void cnpcmobends$onRender(EntityCustomNpc npc, float partialTick, PoseStack poseStack,
            MultiBufferSource buffers, int packedLight, CallbackInfo ci) {
        if (((RenderCustomNpcAccessor) this).cnpcmobends$getDisguiseEntity() != null) {
            // The cast through Object is needed because the mixin class isn't a
            // LivingEntityRenderer at compile time.
            LayerRestoreHook.onDisguiseMaybeRemoved((LivingEntityRenderer<?, ?>) (Object) this, npc);
        }
    }
}
