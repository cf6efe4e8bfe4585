// Stand-in for Custom NPCs' puppet job.
package noppes.npcs.roles;

public class JobPuppet extends JobInterface {
    public boolean active;

    @Override
    public int getType() { return 9; }

    public boolean isActive() { return active; }
}
