// Stand-in for Custom NPCs' custom NPC.
package noppes.npcs.entity;

import noppes.npcs.ModelData;

public class EntityCustomNpc extends EntityNPCInterface {
    public ModelData modelData = new ModelData();
}
