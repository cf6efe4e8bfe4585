// Stand-in for Mo' Bends' biped sprint bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class SprintAnimationBit extends BipedAnimationBit {}
