/*
 * Mixin merges this interface into RenderCustomNpc, so a renderer cast to it can read its entity
 * field; with remap off, names match as written.
 */
package bin.cnpc.mobends.mixin;

import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.client.renderer.RenderCustomNpc;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the disguise entity held by a RenderCustomNpc. */
@Mixin(value = RenderCustomNpc.class, remap = false)
public interface RenderCustomNpcAccessor {
    /**
     * The cnpcmobends$ prefix keeps this generated getter from clashing with other methods on
     * RenderCustomNpc.
     */
    @Accessor("entity")
    LivingEntity cnpcmobends$getDisguiseEntity();
}
