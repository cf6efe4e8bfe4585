// Stand-in for Mo' Bends' animation control.
package goblinbob.mobends.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class MoBendsAnimationControl {
    public static final Map<String, Predicate<LivingEntity>> deferrals = new LinkedHashMap<>();

    public static void registerAnimationDeferral(String id, Predicate<LivingEntity> deferral) { deferrals.put(id, deferral); }

    public static boolean isDeferred(LivingEntity entity) {
        return deferrals.values().stream().anyMatch(deferral -> deferral.test(entity));
    }
}
