/*
 * Checks mod startup in two stages. Before the game exists, client setup registers no deferral,
 * adds no bus listener and prints nothing. Once the game exists, it gives each of the four NPC
 * types a bender under its own key, adds the deferral and a DisguiseBendsHandler listener, and
 * logs the count.
 */
package bin.cnpc.mobends;

import static org.junit.jupiter.api.Assertions.*;

import goblinbob.mobends.api.animation.MoBendsAnimationControl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPC64x32;
import noppes.npcs.entity.EntityNpcAlex;
import noppes.npcs.entity.EntityNpcClassicPlayer;

class StartTest
{
    @Test
    void startsOnceTheGameExists()
    {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is captured so the test can check both the silence and the log line.
        System.setErr(new PrintStream(log, true));
        // 游戏尚不存在：什么也不注册，也不说。
        new CnpcMoBends();
        // Client setup runs here before createGame, so the empty checks below show that nothing is
        // registered without a game.
        Example.clientSetup();
        assertTrue(MoBendsAnimationControl.deferrals.isEmpty());
        assertTrue(MinecraftForge.EVENT_BUS.listeners.isEmpty());
        assertEquals("", log.toString());

        Example.createGame();
        Example.clientSetup();
        // The four NPC types must map to these bender keys in this order.
        assertEquals(List.of("customnpcs:customnpc", "customnpcs:customnpcalex", "customnpcs:customnpc64x32", "customnpcs:customnpcclassic"),
            Stream.of(new EntityCustomNpc(), new EntityNpcAlex(), new EntityNPC64x32(), new EntityNpcClassicPlayer())
                .map(npc -> NpcBendsAddon.findEnabledBender(npc).key).toList());
        // The mod's deferral is stored under its MODID and defers a lying NPC.
        assertTrue(MoBendsAnimationControl.deferrals.get(CnpcMoBends.MODID).test(Example.npc(NpcRules.ANIM_LYING)));
        assertTrue(MinecraftForge.EVENT_BUS.listeners.stream().anyMatch(listener -> listener.owner() instanceof DisguiseBendsHandler));
        assertTrue(log.toString().contains("已为 4 个 Custom NPCs 实体类型注册 Mo' Bends 动画。"));
        assertTrue(CnpcMoBends.isClient());
        // isClient follows FMLEnvironment.dist at the time of the call, so changing the dist
        // changes the answer.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        assertFalse(CnpcMoBends.isClient());
    }
}
