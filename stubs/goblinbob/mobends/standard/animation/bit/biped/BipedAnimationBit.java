// Stand-in for the common base of Mo' Bends' biped animation bits.
package goblinbob.mobends.standard.animation.bit.biped;

import goblinbob.mobends.core.animation.bit.AnimationBit;
import goblinbob.mobends.standard.data.BipedEntityData;

public abstract class BipedAnimationBit extends AnimationBit<BipedEntityData<?>> {}
