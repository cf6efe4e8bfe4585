// Stand-in for Mo' Bends' entity bender.
package goblinbob.mobends.core.bender;

import com.mojang.blaze3d.vertex.PoseStack;
import goblinbob.mobends.core.animation.controller.IAnimationController;
import goblinbob.mobends.core.data.IEntityDataFactory;
import goblinbob.mobends.core.data.LivingEntityData;
import goblinbob.mobends.core.mutators.Mutator;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public class EntityBender<T extends LivingEntity> {
    public final String key;
    final Class<? extends T> entityClass;
    private final IEntityDataFactory<T> dataFactory;
    private final Function<IEntityDataFactory<T>, Mutator<?, ?, ?>> mutatorFactory;
    private final Map<LivingEntityRenderer<?, ?>, Mutator> mutators = new HashMap<>();
    private boolean animate = true;

    public EntityBender(String key, Class<? extends T> entityClass, IEntityDataFactory<T> dataFactory,
            Function<IEntityDataFactory<T>, Mutator<?, ?, ?>> mutatorFactory) {
        this.key = key;
        this.entityClass = entityClass;
        this.dataFactory = dataFactory;
        this.mutatorFactory = mutatorFactory;
    }

    public boolean isAnimated() { return animate; }

    void setAnimate(boolean animate) { this.animate = animate; }

    public boolean applyMutation(LivingEntityRenderer<?, ?> renderer, T entity, float partialTicks) {
        Mutator mutator = mutators.get(renderer);
        if (mutator == null) {
            mutator = mutatorFactory.apply(dataFactory);
            if (mutator.shouldModelBeSkipped(renderer.m_7200_())) return false;
            mutators.put(renderer, mutator);
        }
        mutator.updateModel(entity, (LivingEntityRenderer) renderer, partialTicks);
        return true;
    }

    public void deapplyMutation(LivingEntityRenderer<?, ?> renderer, T entity) { mutators.remove(renderer); }

    public Mutator<?, ?, ?> getMutator(LivingEntityRenderer<?, ?> renderer) { return mutators.get(renderer); }

    public void beforeRender(LivingEntityData<?> data, T entity, float partialTicks, PoseStack poseStack) {
        data.update();
        IAnimationController controller = data.getController();
        if (controller != null) controller.perform(data);
    }

    public void afterRender(T entity, float partialTicks, PoseStack poseStack) {}
}
