// Stand-in for Custom NPCs' EntityNpcClassicPlayer type.
package noppes.npcs.entity;

public class EntityNpcClassicPlayer extends EntityCustomNpc {}
