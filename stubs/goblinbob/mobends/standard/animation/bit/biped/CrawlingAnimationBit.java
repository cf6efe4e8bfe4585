// Stand-in for Mo' Bends' biped crawling bit.
package goblinbob.mobends.standard.animation.bit.biped;

public class CrawlingAnimationBit extends BipedAnimationBit {}
