package bin.cnpc.mobends;

import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.roles.JobPuppet;

/**
 * Decides whether MoBends should stand down for a CustomNPC+ NPC and leave its posing to CNPC:
 * puppeteered NPCs, disguised NPCs, and NPCs playing a CNPC animation MoBends doesn't map.
 */
public final class NpcRules {

    /** Job type id of CNPC's puppet job. */
    private static final int JOB_TYPE_PUPPET = 9;

    // --- CNPC animation ids ------------------------------------------------------------------------------

    public static final int ANIM_NONE      = 0;
    public static final int ANIM_SITTING   = 1;
    public static final int ANIM_LYING     = 2;
    public static final int ANIM_SNEAKING  = 4;
    public static final int ANIM_AIMING    = 6;
    public static final int ANIM_CRAWLING  = 7;
    public static final int ANIM_BLANK     = 14;

    /**
     * Indexed by CNPC animation id: true where MoBends animates the pose itself. Ids outside the
     * array count as unknown and are left to CNPC.
     */
    private static final boolean[] HANDLED_BY_MOBENDS = new boolean[16];
    static {
        // Ids left unset here, such as ANIM_LYING, stay false and are posed by CNPC. The array
        // length must stay above the largest id set here (14).
        HANDLED_BY_MOBENDS[ANIM_NONE]     = true;
        HANDLED_BY_MOBENDS[ANIM_SITTING]  = true;
        HANDLED_BY_MOBENDS[ANIM_SNEAKING] = true;
        HANDLED_BY_MOBENDS[ANIM_AIMING]   = true;
        HANDLED_BY_MOBENDS[ANIM_CRAWLING] = true;
        HANDLED_BY_MOBENDS[ANIM_BLANK]    = true;
    }

    private NpcRules() {}

    /**
     * Whether MoBends should NOT pose this entity: a {@link EntityNPCInterface} that is disguised,
     * puppeteered, or playing a CNPC animation this mod doesn't map.
     */
    public static boolean shouldDeferToCnpc(LivingEntity entity) {
        if (entity instanceof EntityNPCInterface npc) {
            // Disguise is checked first, so a disguised NPC defers whatever animation it plays.
            if (hasDisguise(npc)) return true;
            return isPosedByCnpc(npc);
        }

        return false;
    }

    /**
     * True when CNPC alone holds this NPC's pose: either CNPC is puppeteering it, or it is playing
     * an animation MoBends doesn't handle.
     */
    public static boolean isPosedByCnpc(EntityNPCInterface npc) {
        if (isPuppet(npc)) return true;
        // Any unmapped or out-of-range animation id means MoBends stands down.
        return !isAnimationHandledByMoBends(npc.currentAnimation);
    }

    /**
     * Whether MoBends owns this CNPC animation id. Ids outside the array are {@code false}, so they
     * fall to {@link #isPosedByCnpc} and CNPC animates them.
     */
    public static boolean isAnimationHandledByMoBends(int animationId) {
        // Negative or too-large ids return false instead of throwing, so unknown ids defer to
        // CNPC.
        if (animationId < 0 || animationId >= HANDLED_BY_MOBENDS.length) return false;
        return HANDLED_BY_MOBENDS[animationId];
    }

    // --- CNPC data --------------------------------------------------------------------------------------

    /** True for an NPC in CNPC's sneaking animation; other entities use their own crouching state. */
    public static boolean isSneaking(LivingEntity entity) {
        // For NPCs only the animation id counts; the entity's own crouch flag is ignored.
        if (entity instanceof EntityNPCInterface npc) return npc.currentAnimation == ANIM_SNEAKING;

        // A null entity is never sneaking.
        return entity != null && entity.m_6144_();
    }

    /** True for an NPC in CNPC's crawling animation. */
    public static boolean isCrawling(LivingEntity entity) {
        return entity instanceof EntityNPCInterface npc && npc.currentAnimation == ANIM_CRAWLING;
    }

    /** True for an NPC in CNPC's sitting animation. */
    public static boolean isSitting(LivingEntity entity) {
        return entity instanceof EntityNPCInterface npc && npc.currentAnimation == ANIM_SITTING;
    }

    /**
     * Whether CNPC is puppeteering this NPC right now: it has the puppet job and, when that job is a
     * {@link JobPuppet}, the job is active. Any failure reading the job counts as not puppeteered.
     */
    public static boolean isPuppet(EntityNPCInterface npc) {
        try {
            // A missing job or any other job type means not puppeteered.
            if (npc.job == null || npc.job.getType() != JOB_TYPE_PUPPET) return false;

            // A puppet-type job that is not a JobPuppet can't report activity, so it counts as
            // puppeteered.
            return !(npc.job instanceof JobPuppet puppet) || puppet.isActive();
        } catch (Throwable ignored) {
            // Catches Errors as well as exceptions, so a failed job read never stops the pose
            // check.
            return false;
        }
    }

    /** True when the NPC is a custom NPC whose model data carries an entity to render it as. */
    public static boolean hasDisguise(EntityNPCInterface npc) {
        if (npc instanceof EntityCustomNpc customNpc) {
            // Null model data counts as no disguise.
            return customNpc.modelData != null && customNpc.modelData.hasEntity();
        }

        return false;
    }

    /**
     * The entity this NPC is disguised as, or {@code null} if there is none or it can't be built.
     * Not cached: it is fetched from the NPC's model data on every call.
     */
    public static LivingEntity getDisguise(EntityNPCInterface npc) {
        if (npc instanceof EntityCustomNpc customNpc && customNpc.modelData != null) {
            try {
                return customNpc.modelData.getEntity(npc);
            } catch (Throwable ignored) {
                // treated as no disguise
            }
        }

        return null;
    }
}
