// Stand-in for Mo' Bends' addon entry point.
package goblinbob.mobends.api.addon;

public class AddonHelper {
    public static void registerAddon(String modId, IAddon addon) {
        addon.registerContent(new AddonAnimationRegistry());
    }
}
