// Stand-in for Mo' Bends' biped walk bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class WalkAnimationBit extends BipedAnimationBit {}
