package bin.cnpc.mobends;

import goblinbob.mobends.api.addon.AddonHelper;
import goblinbob.mobends.api.animation.MoBendsAnimationControl;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CNPC Mo' Bends —— Custom NPCs 与 Mo' Bends 联动。
 *
 * 启用后 CNPC 的 NPC 及其替身模型使用 Mo' Bends 动画:
 * - NpcBendsAddon 为 CNPC 实体类型注册 Mo' Bends 动画 (NpcMutator + NpcBendsData + NpcAnimationController)
 * - DisguiseBendsHandler 在渲染事件中为 NPC 的替身模型驱动动画
 */
@Mod(CnpcMoBends.MODID)
public final class CnpcMoBends
{
    public static final String MODID = "cnpcmobends";
    public static final Logger LOGGER = LoggerFactory.getLogger("CnpcMoBends");

    public CnpcMoBends()
    {
        // Listens on the mod event bus. FMLClientSetupEvent is a mod lifecycle event and is not
        // posted to MinecraftForge.EVENT_BUS.
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event)
    {
        // enqueueWork defers setupClient until after the parallel setup dispatch, so the Mo' Bends
        // and Forge event bus registrations run on the main thread.
        event.enqueueWork(CnpcMoBends::setupClient);
    }

    private static void setupClient()
    {
        // FMLClientSetupEvent 只在客户端派发；这里再做一次防御。
        if (Minecraft.m_91087_() == null)
        {
            // Returning here registers nothing: no addon, no deferral and no disguise handler.
            return;
        }
        // 向 Mo' Bends 注册为 addon，为 CNPC 实体类型注册动画。
        AddonHelper.registerAddon(MODID, new NpcBendsAddon());
        // 注册动画延迟判断：由 NpcRules.shouldDeferToCnpc 决定何时让出给 CNPC。
        MoBendsAnimationControl.registerAnimationDeferral(MODID, NpcRules::shouldDeferToCnpc);
        // 注册替身动画辅助，监听 RenderLivingEvent.Pre/Post。
        MinecraftForge.EVENT_BUS.register(new DisguiseBendsHandler());
        // Logged only when all three registrations above returned without throwing.
        LOGGER.info("CNPC Mo' Bends 已启用：NPC 与 NPC 替身模型将使用 Mo' Bends 动画。");
    }

    /** 是否运行于客户端。 */
    public static boolean isClient()
    {
        // Checks the physical side, so it is true even on the integrated server's thread.
        return FMLEnvironment.dist == Dist.CLIENT;
    }
}
