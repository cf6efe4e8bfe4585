// Stand-in for Mo' Bends' mutated renderer, kept by a bender.
package goblinbob.mobends.core.client;

public class MutatedRenderer<T> {}
