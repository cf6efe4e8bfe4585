// Stand-in for Mo' Bends' addon registry.
package goblinbob.mobends.api.addon;

import goblinbob.mobends.core.bender.EntityBender;
import goblinbob.mobends.core.bender.EntityBenderRegistry;
import goblinbob.mobends.core.client.MutatedRenderer;
import goblinbob.mobends.core.data.IEntityDataFactory;
import goblinbob.mobends.core.mutators.Mutator;
import goblinbob.mobends.standard.previewer.BipedPreviewer;
import java.util.function.Function;
import net.minecraft.world.entity.LivingEntity;

public class AddonAnimationRegistry {
    public <T extends LivingEntity> String registerNewEntity(String key, String unlocalizedName, Class<? extends T> entityClass,
            IEntityDataFactory<T> dataFactory, Function<IEntityDataFactory<T>, Mutator<?, ?, ?>> mutatorFactory,
            MutatedRenderer<T> renderer, BipedPreviewer previewer, String[] animations, String... parts) {
        EntityBenderRegistry.instance.register(new EntityBender<>(key, entityClass, dataFactory, mutatorFactory));
        return key;
    }
}
