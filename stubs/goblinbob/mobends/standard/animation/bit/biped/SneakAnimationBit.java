// Stand-in for Mo' Bends' biped sneak bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class SneakAnimationBit extends BipedAnimationBit {}
