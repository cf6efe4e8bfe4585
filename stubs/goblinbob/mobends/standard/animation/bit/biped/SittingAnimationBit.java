// Stand-in for Mo' Bends' biped sitting bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class SittingAnimationBit extends BipedAnimationBit {}
