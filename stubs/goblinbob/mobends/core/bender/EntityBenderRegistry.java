// Stand-in for Mo' Bends' bender registry.
package goblinbob.mobends.core.bender;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.LivingEntity;

public class EntityBenderRegistry {
    public static final EntityBenderRegistry instance = new EntityBenderRegistry();
    private final Map<String, EntityBender<?>> benders = new HashMap<>();
    private final Map<Class<?>, EntityBender<?>> cache = new HashMap<>();

    public void register(EntityBender<?> bender) { benders.put(bender.key, bender); }

    @SuppressWarnings("unchecked")
    public <T extends LivingEntity> EntityBender<T> getForEntity(T entity) {
        return (EntityBender<T>) cache.computeIfAbsent(entity.getClass(), type -> benders.values().stream()
                .filter(bender -> bender.entityClass == type).findFirst().orElse(null));
    }

    public void setAnimateForKey(String key, boolean animate) {
        EntityBender<?> bender = benders.get(key);
        if (bender != null) bender.setAnimate(animate);
    }

    public void clearCache() { cache.clear(); }
}
