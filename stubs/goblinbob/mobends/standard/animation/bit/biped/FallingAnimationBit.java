// Stand-in for Mo' Bends' biped falling bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class FallingAnimationBit extends BipedAnimationBit {}
