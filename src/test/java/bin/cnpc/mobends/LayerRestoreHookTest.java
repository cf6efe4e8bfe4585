/*
 * Checks when the layer restore hook takes the mutation off an NPC's renderer: only after the
 * disguise is gone and animation is enabled for the NPC key. A later plain render mutates the
 * renderer again.
 */
package bin.cnpc.mobends;

import static org.junit.jupiter.api.Assertions.*;

import goblinbob.mobends.core.bender.EntityBender;
import goblinbob.mobends.core.bender.EntityBenderRegistry;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.Test;

class LayerRestoreHookTest
{
    @Test
    void undoesTheMutationOnceTheDisguiseIsGone()
    {
        Example.start();
        EntityCustomNpc npc = new EntityCustomNpc();
        LivingEntityRenderer<?, ?> renderer = Example.rendererOf(npc);
        EntityBender<LivingEntity> bender = NpcBendsAddon.findEnabledBender(npc);
        // An undisguised render mutates the renderer, then a disguised render follows. While the
        // disguise is still set, the hook must keep the mutator.
        Example.render(npc);
        npc.modelData.setEntity(Example.Zombie::new);
        Example.render(npc);
        LayerRestoreHook.onDisguiseMaybeRemoved(renderer, npc);
        assertNotNull(bender.getMutator(renderer));

        npc.modelData.setEntity(null);
        // With animation switched off for the NPC key, the hook keeps the mutator even though the
        // disguise is gone.
        EntityBenderRegistry.instance.setAnimateForKey("customnpcs:customnpc", false);
        LayerRestoreHook.onDisguiseMaybeRemoved(renderer, npc);
        assertNotNull(bender.getMutator(renderer));
        EntityBenderRegistry.instance.setAnimateForKey("customnpcs:customnpc", true);
        // Only with no disguise and animation back on does the hook remove the mutator.
        LayerRestoreHook.onDisguiseMaybeRemoved(renderer, npc);
        assertNull(bender.getMutator(renderer));
        Example.render(npc);
        assertNotNull(bender.getMutator(renderer));
    }
}
