// Stand-in for Mo' Bends' animation bit.
package goblinbob.mobends.core.animation.bit;

public abstract class AnimationBit<D> {
    public String getName() { return getClass().getSimpleName().replace("AnimationBit", ""); }

    public void perform(D data) {}
}
