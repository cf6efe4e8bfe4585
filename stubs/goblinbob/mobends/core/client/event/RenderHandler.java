// Stand-in for Mo' Bends' own render hook.
package goblinbob.mobends.core.client.event;

import goblinbob.mobends.api.animation.MoBendsAnimationControl;
import goblinbob.mobends.core.bender.EntityBender;
import goblinbob.mobends.core.bender.EntityBenderRegistry;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RenderHandler {
    @SubscribeEvent
    public void beforeLivingRender(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();
        EntityBender<LivingEntity> bender = EntityBenderRegistry.instance.getForEntity(entity);
        if (bender == null || !bender.isAnimated() || MoBendsAnimationControl.isDeferred(entity)) return;
        if (!bender.applyMutation(event.getRenderer(), entity, event.getPartialTick())) return;
        bender.beforeRender(bender.getMutator(event.getRenderer()).getData(entity), entity, event.getPartialTick(),
                event.getPoseStack());
    }
}
