// Stand-in for Custom NPCs' NPC base entity.
package noppes.npcs.entity;

import net.minecraft.world.entity.LivingEntity;
import noppes.npcs.roles.JobInterface;

public class EntityNPCInterface extends LivingEntity {
    public int currentAnimation;
    public JobInterface job;
}
