// Stand-in for Mo' Bends' biped data, with the held items' rotations.
package goblinbob.mobends.standard.data;

import goblinbob.mobends.core.data.LivingEntityData;
import net.minecraft.world.entity.LivingEntity;

public class BipedEntityData<E extends LivingEntity> extends LivingEntityData<E> {
    public final Rotation renderLeftItemRotation = new Rotation(), renderRightItemRotation = new Rotation();

    public BipedEntityData(E entity) { super(entity); }

    public static class Rotation {
        public float x, y, z;

        public void orientZero() { x = y = z = 0; }
    }
}
