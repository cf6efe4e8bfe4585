// Stand-in for Custom NPCs' job base class.
package noppes.npcs.roles;

public abstract class JobInterface {
    public abstract int getType();
}
