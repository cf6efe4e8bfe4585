/*
 * Checks how rendering a disguised NPC drives the bending animation of its disguise entity, and
 * what the shared render context holds afterwards. Each case puts a disguise supplier on the NPC's
 * modelData, renders through Example and returns the summary string Example.context. Every
 * disguise expected to be left alone reads "empty". The class setup registers benders for Ghost
 * and Broken and gives all three local entity types a renderer before any test runs.
 */
package bin.cnpc.mobends;

import static org.junit.jupiter.api.Assertions.*;

import goblinbob.mobends.api.addon.AddonAnimationRegistry;
import goblinbob.mobends.core.client.MoBendsRenderContext;
import goblinbob.mobends.core.data.LivingEntityData;
import goblinbob.mobends.core.mutators.Mutator;
import goblinbob.mobends.standard.mutators.SpiderMutator;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNpcAlex;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DisguiseBendsHandlerTest
{
    /** 无 bender、mutator 类型未知、数据无法建立的生物。 */
    static class Cow extends LivingEntity {}
    static class Ghost extends LivingEntity {}
    static class Broken extends LivingEntity {}

    @BeforeAll
    static void start()
    {
        Example.start();
        AddonAnimationRegistry registry = new AddonAnimationRegistry();
        // Ghost's mutator is an anonymous Mutator subclass, none of the biped, spider, squid or
        // wolf mutators, so it stands for a mutator of unknown kind.
        registry.registerNewEntity("ghost", "ghost", Ghost.class, LivingEntityData::new,
            factory -> new Mutator<LivingEntityData<Ghost>, Ghost, EntityModel<Ghost>>(factory) {}, null, null, null);
        // Broken's data factory throws IllegalStateException, so building its data always fails.
        // Its SpiderMutator does not skip any model, so the mutation step itself still succeeds.
        registry.<Broken>registerNewEntity("broken", "broken", Broken.class,
            entity -> { throw new IllegalStateException(); }, SpiderMutator::new, null, null, null);
        // Each of the three types gets the same kind of renderer, so a missing bender, an unknown
        // mutator or failing data is the only difference between them.
        for (Class<? extends LivingEntity> type : List.of(Cow.class, Ghost.class, Broken.class))
        {
            Minecraft.m_91087_().m_91290_().register(type, new LivingEntityRenderer<>(new EntityModel<>()));
        }
    }

    /** 渲染伪装的 NPC；PoseStack 须回到原处。 */
    private static String render(EntityCustomNpc npc, Supplier<? extends LivingEntity> disguise)
    {
        npc.modelData.setEntity(disguise);
        assertEquals(1, Example.render(npc).depth());
        return Example.context;
    }

    @Test
    void drivesTheDisguiseWithTheNpcState()
    {
        Example.Zombie zombie = new Example.Zombie();
        // The zombie itself is airborne, yet the expected bits are Stand and Sneak: the sneaking
        // NPC's state picks the bits, not the disguise's own ground flag.
        zombie.onGround = false;
        assertEquals("Zombie HumanoidMobMutator vanillaModel mainModel buffers light=15 poses=2",
            render(Example.npc(NpcRules.ANIM_SNEAKING), () -> zombie));
        assertEquals("Stand Sneak TorchHolding", Example.bits(zombie));
        // A spider disguise goes through SpiderMutator and expects "-" where the biped case above
        // shows vanillaModel.
        assertEquals("Spider SpiderMutator - mainModel buffers light=15 poses=2", render(new EntityCustomNpc(), Example.Spider::new));
        // The shared render context must be cleared again once the render is done.
        assertNull(MoBendsRenderContext.entity);
    }

    @Test
    void drivesNothingForDisguisesItDoesNotAnimate()
    {
        // A null disguise supplier.
        assertEquals("empty", render(new EntityCustomNpc(), null));
        // A lying NPC keeps its own pose even when its disguise could be animated.
        assertEquals("empty", render(Example.npc(NpcRules.ANIM_LYING), Example.Zombie::new));
        // A disguise that is itself an NPC type is not driven here.
        assertEquals("empty", render(new EntityCustomNpc(), EntityNpcAlex::new));
        // Cow has a renderer but no registered bender.
        assertEquals("empty", render(new EntityCustomNpc(), Cow::new));
        // Ghost's bender exists, but its mutator is of none of the known kinds.
        assertEquals("empty", render(new EntityCustomNpc(), Ghost::new));
    }

    @Test
    void abortsAndStillRendersWhenPreparingFails()
    {
        // A stale Cow is left in the render context first. The PoseStack check in render means the
        // exception from Broken's data factory must not escape the render, and the context still
        // has to read "empty".
        MoBendsRenderContext.setCurrentEntity(new Cow());
        assertEquals("empty", render(new EntityCustomNpc(), Broken::new));
    }
}
