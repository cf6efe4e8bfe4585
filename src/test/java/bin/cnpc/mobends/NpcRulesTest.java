/*
 * Checks the deferral rule that leaves an NPC to its own animation, and which NPC types keep an
 * enabled bender under the config.
 */
package bin.cnpc.mobends;

import static goblinbob.mobends.api.animation.MoBendsAnimationControl.isDeferred;
import static org.junit.jupiter.api.Assertions.*;

import goblinbob.mobends.api.addon.AddonHelper;
import goblinbob.mobends.core.configuration.CoreClientConfig;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNpcAlex;
import noppes.npcs.roles.JobPuppet;

import org.junit.jupiter.api.Test;

class NpcRulesTest
{
    @Test
    void leavesToCustomNpcsOnlyThePosesItHolds()
    {
        Example.start();
        EntityCustomNpc disguised = new EntityCustomNpc();
        disguised.modelData.setEntity(Example.Zombie::new);
        // A disguise alone makes the NPC deferred.
        assertTrue(isDeferred(disguised));
        // Lying and values outside the named set, such as 3, -1 and 16, are deferred.
        for (int animation : new int[] {NpcRules.ANIM_LYING, 3, -1, 16})
        {
            assertTrue(isDeferred(Example.npc(animation)), "animation " + animation);
        }
        // These named poses, including none, stay with the bending animation.
        for (int animation : new int[] {NpcRules.ANIM_NONE, NpcRules.ANIM_SITTING, NpcRules.ANIM_SNEAKING,
            NpcRules.ANIM_AIMING, NpcRules.ANIM_CRAWLING, NpcRules.ANIM_BLANK})
        {
            assertFalse(isDeferred(Example.npc(animation)), "animation " + animation);
        }
        // A plain zombie is not deferred by this rule.
        assertFalse(isDeferred(new Example.Zombie()));

        // A puppet job defers the NPC only once it is active.
        JobPuppet job = new JobPuppet();
        disguised.modelData.setEntity(null);
        disguised.job = job;
        assertFalse(isDeferred(disguised));
        job.active = true;
        assertTrue(isDeferred(disguised));
    }

    @Test
    void animatesTheTypesThatMoBendsConfigLeavesOn()
    {
        // Mo' Bends 配置尚未建立：全部启用。
        AddonHelper.registerAddon(CnpcMoBends.MODID, new NpcBendsAddon());
        assertNotNull(NpcBendsAddon.findEnabledBender(new EntityNpcAlex()));

        // After load() turns one key off, the addon is registered again. Only the Alex type is
        // then expected to have no enabled bender, while the base NPC type keeps its own.
        CoreClientConfig.load().setEntityAnimated("customnpcs:customnpcalex", false);
        AddonHelper.registerAddon(CnpcMoBends.MODID, new NpcBendsAddon());
        assertNull(NpcBendsAddon.findEnabledBender(new EntityNpcAlex()));
        assertNotNull(NpcBendsAddon.findEnabledBender(new EntityCustomNpc()));
    }
}
