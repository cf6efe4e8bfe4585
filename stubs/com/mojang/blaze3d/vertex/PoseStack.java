// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    /**
     * Entries are bare objects, not Minecraft's matrix poses.
     */
    private final ArrayDeque<Object> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Object()); }

    public void m_85836_() { poses.push(new Object()); }

    public void m_85849_() { poses.pop(); }

    public int depth() { return poses.size(); }
}
