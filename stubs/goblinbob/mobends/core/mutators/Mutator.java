// Stand-in for Mo' Bends' mutator.
package goblinbob.mobends.core.mutators;

import goblinbob.mobends.core.data.IEntityDataFactory;
import goblinbob.mobends.core.data.LivingEntityData;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public abstract class Mutator<D extends LivingEntityData<E>, E extends LivingEntity, M extends EntityModel<E>> {
    private final IEntityDataFactory<E> dataFactory;
    private final Map<LivingEntity, D> data = new HashMap<>();
    private M vanillaModel;

    protected Mutator(IEntityDataFactory<E> dataFactory) { this.dataFactory = dataFactory; }

    @SuppressWarnings("unchecked")
    public D getData(LivingEntity entity) {
        return data.computeIfAbsent(entity, e -> (D) dataFactory.createInstance((E) e));
    }

    public boolean shouldModelBeSkipped(EntityModel<?> model) { return false; }

    public void updateModel(E entity, LivingEntityRenderer<E, M> renderer, float partialTicks) {
        vanillaModel = renderer.m_7200_();
    }

    public M getVanillaModel() { return vanillaModel; }
}
