// Stand-in for Mo' Bends' biped swimming bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class SwimmingAnimationBit extends BipedAnimationBit {}
