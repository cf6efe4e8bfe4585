// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public boolean onGround = true, crouching, climbing, inWater;
    public Entity vehicle;
    public double motionX, motionZ;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY, useItem = ItemStack.EMPTY;

    public boolean m_20096_() { return onGround; }

    public boolean m_6144_() { return crouching; }

    public HumanoidArm m_5737_() { return mainArm; }

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }

    public ItemStack m_21211_() { return useItem; }
}
