// Stand-in for Mo' Bends' biped mutator.
package goblinbob.mobends.standard.mutators;

import goblinbob.mobends.core.data.IEntityDataFactory;
import goblinbob.mobends.core.mutators.Mutator;
import goblinbob.mobends.standard.data.BipedEntityData;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

public class BipedMutator<D extends BipedEntityData<E>, E extends LivingEntity, M extends HumanoidModel<E>> extends Mutator<D, E, M> {
    public BipedMutator(IEntityDataFactory<E> dataFactory) { super(dataFactory); }

    @Override
    public boolean shouldModelBeSkipped(EntityModel<?> model) { return !(model instanceof HumanoidModel); }

    public HumanoidModel<?> humanoidViewOf(EntityModel<?> model) { return model instanceof HumanoidModel<?> humanoid ? humanoid : null; }

    public void syncPosesToVanillaModel(HumanoidModel<?> model) {}
}
