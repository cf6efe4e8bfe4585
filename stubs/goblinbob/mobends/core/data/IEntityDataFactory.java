// Stand-in for Mo' Bends' entity data factory.
package goblinbob.mobends.core.data;

import net.minecraft.world.entity.LivingEntity;

public interface IEntityDataFactory<E extends LivingEntity> {
    LivingEntityData<E> createInstance(E entity);
}
