// Stand-in for Mo' Bends' addon interface.
package goblinbob.mobends.api.addon;

public interface IAddon {
    String getDisplayName();

    void registerContent(AddonAnimationRegistry registry);
}
