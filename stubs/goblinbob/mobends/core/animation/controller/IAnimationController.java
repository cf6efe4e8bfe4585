// Stand-in for Mo' Bends' animation controller.
package goblinbob.mobends.core.animation.controller;

public interface IAnimationController<D> {
    void perform(D data);
}
