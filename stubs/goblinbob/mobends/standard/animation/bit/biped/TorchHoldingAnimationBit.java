// Stand-in for Mo' Bends' biped torchholding bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class TorchHoldingAnimationBit extends BipedAnimationBit {}
