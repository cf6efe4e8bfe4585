// Stand-in for Mo' Bends' biped jump bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class JumpAnimationBit extends BipedAnimationBit {}
