/*
 * Checks which animation bits the NPC controller plays for each NPC state, and that a disguise
 * keeps the NPC's own renderer unmutated. Example.bits gives one name per layer, with "-" for a
 * layer that plays nothing.
 */
package bin.cnpc.mobends;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;

import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityCustomNpc;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NpcAnimationControllerTest
{
    @BeforeAll
    static void start()
    {
        Example.start();
    }

    /** 先潜行站立一帧（三层都在播放），再按 state 渲染 frames 帧。 */
    private static String play(int frames, Consumer<EntityCustomNpc> state)
    {
        EntityCustomNpc npc = Example.npc(NpcRules.ANIM_SNEAKING);
        Example.render(npc);
        // Each case starts from the same frame where all three layers were playing, so a "-" shows
        // the layer was cleared, not just never started.
        npc.currentAnimation = NpcRules.ANIM_NONE;
        state.accept(npc);
        for (int frame = 0; frame < frames; frame++)
        {
            Example.render(npc);
        }
        return Example.bits(npc);
    }

    @Test
    void playsTheBitsOfTheNpcState()
    {
        assertEquals("Crawling - -", play(1, npc -> npc.currentAnimation = NpcRules.ANIM_CRAWLING));
        assertEquals("Sitting - -", play(1, npc -> npc.currentAnimation = NpcRules.ANIM_SITTING));
        assertEquals("Riding - -", play(1, npc -> npc.vehicle = new Example.Zombie()));
        // A vehicle that is not a LivingEntity fails isRidingLivingEntity, so the NPC expects
        // Sitting instead of Riding.
        assertEquals("Sitting - -", play(1, npc -> npc.vehicle = new Entity()));
        assertEquals("LadderClimb - -", play(1, npc -> npc.climbing = true));
        assertEquals("Swimming - -", play(1, npc -> npc.inWater = true));
        // Water alone gives Swimming, but sneaking wins over water and keeps all three layers.
        assertEquals("Stand Sneak TorchHolding", play(1, npc ->
        {
            npc.currentAnimation = NpcRules.ANIM_SNEAKING;
            npc.inWater = true;
        }));
        assertEquals("Stand - TorchHolding", play(1, npc -> {}));
        // The speed is hypot(0.1, 0) = 0.1. That is at least MIN_WALKING_SPEED (0.01) and below
        // SPRINTING_SPEED (0.2), so it walks and keeps the torch layer.
        assertEquals("Walk - TorchHolding", play(1, npc -> npc.motionX = 0.1));
        // 0.3 reaches SPRINTING_SPEED, and the expected result clears the other two layers.
        assertEquals("Sprint - -", play(1, npc -> npc.motionX = 0.3));
        // hypot(0, 0.3) = 0.3 is sprint speed, yet sneaking turns it into Walk with Sneak.
        assertEquals("Walk Sneak TorchHolding", play(1, npc ->
        {
            npc.currentAnimation = NpcRules.ANIM_SNEAKING;
            npc.motionZ = 0.3;
        }));
        // Each render counts one update, so after 10 airborne frames the falling count is 10 and
        // Jump is expected. At 11 frames the next line expects Falling.
        assertEquals("Jump - -", play(10, npc -> npc.onGround = false));
        assertEquals("Falling - -", play(11, npc -> npc.onGround = false));
    }

    @Test
    void neitherMutatesNorUpdatesTheDisguiseProxyModel()
    {
        // The NPC is drawn through its own RenderCustomNpc while disguised as a zombie.
        EntityCustomNpc npc = new EntityCustomNpc();
        var renderer = new RenderCustomNpc<>(new HumanoidModel<EntityCustomNpc>());
        var humanoidModel = renderer.m_7200_();
        var bender = NpcBendsAddon.findEnabledBender(npc);
        npc.modelData.setEntity(Example.Zombie::new);
        renderer.m_7392_(npc, 0, new PoseStack(), null, 0);
        // applyMutation returns false only when a fresh mutator skips the renderer's current
        // model. So after a disguised render, the model left on the renderer is one the NPC
        // mutator refuses, and no mutator is stored.
        assertFalse(bender.applyMutation(renderer, npc, 0));
        assertNull(bender.getMutator(renderer));

        // An undisguised render, then a disguised one, then a mutation. Mutator.updateModel copies
        // the renderer's current model, so assertSame proves the renderer held its original
        // humanoid model again when applyMutation ran.
        npc.modelData.setEntity(null);
        renderer.m_7392_(npc, 0, new PoseStack(), null, 0);
        npc.modelData.setEntity(Example.Zombie::new);
        renderer.m_7392_(npc, 0, new PoseStack(), null, 0);
        bender.applyMutation(renderer, npc, 0);
        assertSame(humanoidModel, bender.getMutator(renderer).getVanillaModel());
    }
}
