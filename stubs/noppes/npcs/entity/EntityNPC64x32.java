// Stand-in for Custom NPCs' EntityNPC64x32 type.
package noppes.npcs.entity;

public class EntityNPC64x32 extends EntityCustomNpc {}
