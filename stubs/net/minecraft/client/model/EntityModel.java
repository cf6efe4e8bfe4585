// Stand-in for Minecraft's entity model; it draws nothing.
package net.minecraft.client.model;

public class EntityModel<T> {}
