// Stand-in for Mo' Bends' render context: keeps what it is given until cleared.
package goblinbob.mobends.core.client;

import goblinbob.mobends.core.mutators.Mutator;
import goblinbob.mobends.standard.mutators.BipedMutator;
import goblinbob.mobends.standard.mutators.SpiderMutator;
import goblinbob.mobends.standard.mutators.SquidMutator;
import goblinbob.mobends.standard.mutators.WolfMutator;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public class MoBendsRenderContext {
    public static LivingEntity entity;
    /** The biped, spider, squid or wolf mutator. */
    public static Mutator<?, ?, ?> mutator;
    public static HumanoidModel<?> vanillaModel;
    public static MultiBufferSource renderBuffers;
    public static int packedLight;
    public static boolean mainModelRender;

    public static void setCurrentEntity(LivingEntity e) { entity = e; }

    public static void setCurrentBipedMutator(BipedMutator<?, ?, ?> biped) { mutator = biped; }

    public static void setCurrentSpiderMutator(SpiderMutator<?> spider) { mutator = spider; }

    public static void setCurrentSquidMutator(SquidMutator<?> squid) { mutator = squid; }

    public static void setCurrentWolfMutator(WolfMutator<?> wolf) { mutator = wolf; }

    public static void setCurrentVanillaModel(HumanoidModel<?> model) { vanillaModel = model; }

    public static void setCurrentRenderBuffers(MultiBufferSource buffers, int light) {
        renderBuffers = buffers;
        packedLight = light;
    }

    public static void beginMainModelRender() { mainModelRender = true; }

    public static void clear() {
        entity = null;
        mutator = null;
        vanillaModel = null;
        renderBuffers = null;
        packedLight = 0;
        mainModelRender = false;
    }
}
