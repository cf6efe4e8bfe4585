// Stand-in for Custom NPCs' model data.
package noppes.npcs;

import java.util.function.Supplier;
import net.minecraft.world.entity.LivingEntity;
import noppes.npcs.entity.EntityNPCInterface;

public class ModelData {
    private Supplier<? extends LivingEntity> entityType;
    private LivingEntity entity;

    public void setEntity(Supplier<? extends LivingEntity> entityType) {
        this.entityType = entityType;
        entity = null;
    }

    public boolean hasEntity() { return entityType != null; }

    public LivingEntity getEntity(EntityNPCInterface npc) {
        if (entity == null && entityType != null) entity = entityType.get();
        return entity;
    }
}
