// Stand-in for Minecraft's game object.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    public static Minecraft instance;
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public EntityRenderDispatcher m_91290_() { return dispatcher; }
}
