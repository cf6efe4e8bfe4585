// Stand-in for Mo' Bends' hard animation layer.
package goblinbob.mobends.core.animation.layer;

import goblinbob.mobends.core.animation.bit.AnimationBit;

public class HardAnimationLayer<D> {
    private AnimationBit<D> bit;

    public void playOrContinueBit(AnimationBit<D> bit, D data) { this.bit = bit; }

    public void clearAnimation() { bit = null; }

    public void perform(D data) {
        if (bit != null) bit.perform(data);
    }

    public AnimationBit<D> getPerformedBit() { return bit; }
}
