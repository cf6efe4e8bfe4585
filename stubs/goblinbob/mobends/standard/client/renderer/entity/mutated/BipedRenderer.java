// Stand-in for Mo' Bends' biped renderer.
package goblinbob.mobends.standard.client.renderer.entity.mutated;

import goblinbob.mobends.core.client.MutatedRenderer;
import net.minecraft.world.entity.LivingEntity;

public class BipedRenderer<T extends LivingEntity> extends MutatedRenderer<T> {}
