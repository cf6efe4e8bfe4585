// Stand-in for Minecraft's entity render dispatcher.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
    private final Map<Class<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public void register(Class<? extends LivingEntity> type, EntityRenderer<?> renderer) { renderers.put(type, renderer); }

    @SuppressWarnings("unchecked")
    public <T extends LivingEntity> EntityRenderer<? super T> m_114382_(T entity) {
        // Matches exact class, not entity type as Minecraft does.
        return (EntityRenderer<? super T>) renderers.get(entity.getClass());
    }
}
