// Stand-in for Mo' Bends' biped stand bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class StandAnimationBit extends BipedAnimationBit {}
