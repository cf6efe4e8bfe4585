// Stand-in for Mo' Bends' biped ladderclimb bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class LadderClimbAnimationBit extends BipedAnimationBit {}
