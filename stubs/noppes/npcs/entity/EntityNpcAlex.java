// Stand-in for Custom NPCs' EntityNpcAlex type.
package noppes.npcs.entity;

public class EntityNpcAlex extends EntityCustomNpc {}
