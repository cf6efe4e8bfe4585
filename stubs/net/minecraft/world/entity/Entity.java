// Stand-in for Minecraft's entity, such as a boat to ride.
package net.minecraft.world.entity;

public class Entity {}
