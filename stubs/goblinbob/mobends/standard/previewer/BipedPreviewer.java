// Stand-in for Mo' Bends' biped previewer in its settings screen.
package goblinbob.mobends.standard.previewer;

public class BipedPreviewer {}
