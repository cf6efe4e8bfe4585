// Stand-in for Mo' Bends' spider mutator.
package goblinbob.mobends.standard.mutators;

import goblinbob.mobends.core.data.IEntityDataFactory;
import goblinbob.mobends.core.data.LivingEntityData;
import goblinbob.mobends.core.mutators.Mutator;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public class SpiderMutator<E extends LivingEntity> extends Mutator<LivingEntityData<E>, E, EntityModel<E>> {
    public SpiderMutator(IEntityDataFactory<E> dataFactory) { super(dataFactory); }
}
