// Stand-in for Mo' Bends' biped riding bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class RidingAnimationBit extends BipedAnimationBit {}
