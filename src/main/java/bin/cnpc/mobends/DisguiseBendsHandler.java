/*
 * Drives Mo' Bends animation for the disguise model an NPC is drawn as, bracketing each NPC
 * render. The Pre handler runs a chain of checks, applies the disguise bender's mutation, fills
 * the static MoBendsRenderContext, pushes a pose and calls beforeRender. The four instance fields
 * record what it set up. The Post handler clears the context, calls afterRender, pops the pose and
 * resets those fields. The fields are the only state the two handlers share, and Pre resets them
 * first, so anything left by a Pre without a matching Post is dropped.
 */
package bin.cnpc.mobends;

import com.mojang.blaze3d.vertex.PoseStack;

import goblinbob.mobends.core.bender.EntityBender;
import goblinbob.mobends.core.client.MoBendsRenderContext;
import goblinbob.mobends.core.data.LivingEntityData;
import goblinbob.mobends.core.mutators.Mutator;
import goblinbob.mobends.standard.mutators.BipedMutator;
import goblinbob.mobends.standard.mutators.SpiderMutator;
import goblinbob.mobends.standard.mutators.SquidMutator;
import goblinbob.mobends.standard.mutators.WolfMutator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

/**
 * NPC 替身动画辅助。在 RenderLivingEvent.Pre/Post 时机主动驱动 Mo' Bends。
 *
 * 1. beforeNpcRender (LOWEST): 为替身准备 MoBendsRenderContext (bender.applyMutation)、
 *    PoseStack.pushPose 并调用 bender.beforeRender
 * 2. afterNpcRender (LOWEST, receiveCanceled): 清上下文、bender.afterRender、popPose，重置状态
 */
public class DisguiseBendsHandler
{
    /** 当前正在驱动动画的替身；未启动 Mo' Bends 动画或异常时为 null。 */
    private LivingEntity activeDisguise;
    /**
     * Set together with activeDisguise only after every check in prepareDisguise passes;
     * afterRender runs only when both are non-null.
     */
    private EntityBender<LivingEntity> activeBender;
    private LivingEntityData<LivingEntity> activeData;
    /**
     * True once a pose has been pushed, and kept true even if beforeRender throws; it tells Post
     * and abort whether a pop is owed, so pushes and pops stay paired.
     */
    private boolean pushedPose;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void beforeNpcRender(RenderLivingEvent.Pre<?, ?> event)
    {
        // 清掉上一轮残留的状态
        reset();
        // Any throw during preparation is caught so the NPC itself still renders; abort undoes
        // whatever part of the context or pose had been set up.
        try
        {
            prepareDisguise(event);
        }
        catch (Throwable throwable)
        {
            // 动画准备失败时中止该替身动画，不中断 NPC 的渲染。
            abort(event.getPoseStack());
            CnpcMoBends.LOGGER.debug("替身动画准备失败", throwable);
        }
    }

    /**
     * receiveCanceled makes this handler also receive Post events that another listener cancelled,
     * so the context and pose from Pre are still undone.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public void afterNpcRender(RenderLivingEvent.Post<?, ?> event)
    {
        // Null means Pre set nothing up for this render (not an NPC, a skipped case or a failure),
        // so there is nothing to undo.
        if (activeDisguise == null)
        {
            return;
        }
        try
        {
            // The static context is cleared before afterRender, so an exception there cannot leave
            // it set for later entities.
            clearContext();
            if (activeBender != null && activeData != null)
            {
                activeBender.afterRender(activeDisguise, event.getPartialTick(), event.getPoseStack());
            }
        }
        catch (Throwable throwable)
        {
            CnpcMoBends.LOGGER.debug("替身动画收尾失败", throwable);
        }
        finally
        {
            // The pop sits in finally so it matches the push from Pre whether afterRender
            // succeeded or threw.
            if (pushedPose)
            {
                try { event.getPoseStack().m_85849_(); } catch (Throwable ignored) {}
            }
            reset();
        }
    }

    private void prepareDisguise(RenderLivingEvent.Pre<?, ?> event)
    {
        // Each early return below leaves the fields null, so the Post handler skips this render.
        if (!(event.getEntity() instanceof EntityNPCInterface npc)) return;

        // 由 CNPC 自己摆姿态的 NPC 不处理。
        if (NpcRules.isPosedByCnpc(npc)) return;

        if (!(event.getRenderer() instanceof RenderCustomNpc<?, ?> npcRenderer)) return;

        // 只有当前模型是替身代理模型时才处理。
        EntityModel<?> proxyModel = npcRenderer.m_7200_();
        // Only the disguise proxy model is handled here; an NPC drawn with its own model is
        // animated through its registered bender instead.
        if (!NpcMutator.isDisguiseProxyModel(proxyModel)) return;

        LivingEntity disguise = NpcRules.getDisguise(npc);
        if (disguise == null) return;

        // The disguise needs a living-entity renderer of its own, looked up by the disguise
        // entity.
        if (!(Minecraft.m_91087_().m_91290_().m_114382_(disguise)
                instanceof LivingEntityRenderer<?, ?> disguiseRenderer)) return;
        // 替身本身由 RenderCustomNpc 渲染时不处理。
        if (disguiseRenderer instanceof RenderCustomNpc) return;

        // Null when the disguise type has no bender or animation is disabled for it.
        EntityBender bender = NpcBendsAddon.findEnabledBender(disguise);
        if (bender == null) return;

        float partialTicks = event.getPartialTick();

        // A false result stops here, before any render context is set.
        if (!bender.applyMutation(disguiseRenderer, disguise, partialTicks)) return;
        Mutator<?, ?, ?> mutator = bender.getMutator(disguiseRenderer);
        if (mutator == null) return;
        LivingEntityData data = mutator.getData(disguise);
        if (data == null) return;

        // 替身的落地状态取自 NPC。
        data.overrideOnGroundState(npc.m_20096_());
        // Only NpcBendsData carries a sneaking override; other data types keep their own sneak
        // state.
        if (data instanceof NpcBendsData<?> npcData)
        {
            // 潜行状态取自 NPC，而非替身。
            npcData.overrideSneaking(NpcRules.isSneaking(npc));
        }

        // 按 mutator 类型建立 Mo' Bends 渲染上下文；不认识的类型不做动画。
        MoBendsRenderContext.setCurrentEntity(disguise);
        // For a biped, the renderer model's humanoid view (when there is one) becomes the
        // context's vanilla model and receives the mutator's poses.
        if (mutator instanceof BipedMutator bipedMutator)
        {
            MoBendsRenderContext.setCurrentBipedMutator(bipedMutator);
            MoBendsRenderContext.beginMainModelRender();
            HumanoidModel<?> vanillaView = bipedMutator.humanoidViewOf(disguiseRenderer.m_7200_());
            if (vanillaView != null)
            {
                MoBendsRenderContext.setCurrentVanillaModel(vanillaView);
                bipedMutator.syncPosesToVanillaModel(vanillaView);
            }
        }
        else if (!setupNonBipedContext(mutator))
        {
            // The entity set in the context is cleared again, and the fields stay null, so no pose
            // is pushed and Post does nothing.
            clearContext();
            return;
        }
        // The disguise draws into the NPC event's buffers with the NPC's packed light.
        MoBendsRenderContext.setCurrentRenderBuffers(event.getMultiBufferSource(), event.getPackedLight());

        // The fields are filled only once the context is complete; from here the Post handler owns
        // cleanup.
        activeDisguise = disguise;
        activeBender = bender;
        activeData = data;

        // pushPose，由 afterNpcRender 的 popPose 配对。
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        pushedPose = true;
        try
        {
            bender.beforeRender(data, disguise, partialTicks, poseStack);
        }
        catch (Throwable t)
        {
            CnpcMoBends.LOGGER.debug("替身 beforeRender 失败", t);
            // pushedPose 仍为 true，由 afterNpcRender 弹出
        }
    }

    /**
     * 为非 BipedMutator 类型的 mutator 建立 Mo' Bends 渲染上下文。
     * 支持 SpiderMutator / SquidMutator / WolfMutator，其余类型返回 false。
     */
    private static boolean setupNonBipedContext(Mutator<?, ?, ?> mutator)
    {
        // Each supported type has its own context setter; beginMainModelRender below runs only
        // after a match.
        if (mutator instanceof SpiderMutator spider)
        {
            MoBendsRenderContext.setCurrentSpiderMutator(spider);
        }
        else if (mutator instanceof SquidMutator squid)
        {
            MoBendsRenderContext.setCurrentSquidMutator(squid);
        }
        else if (mutator instanceof WolfMutator wolf)
        {
            MoBendsRenderContext.setCurrentWolfMutator(wolf);
        }
        else
        {
            return false;   // 不认识的 mutator 类型
        }
        MoBendsRenderContext.beginMainModelRender();
        return true;
    }

    /** beforeNpcRender 阶段抛异常时的退出：清上下文、pop 配对、重置状态。 */
    private void abort(PoseStack poseStack)
    {
        // pushedPose is normally false here, because beforeRender's own exceptions are caught
        // after the push.
        clearContext();
        if (pushedPose && poseStack != null)
        {
            try { poseStack.m_85849_(); } catch (Throwable ignored) {}
        }
        reset();
    }

    /**
     * Clears only this handler's fields; the static context and the pose stack are left to
     * callers.
     */
    private void reset()
    {
        activeDisguise = null;
        activeBender = null;
        activeData = null;
        pushedPose = false;
    }

    private static void clearContext()
    {
        // Errors while clearing are ignored so the cleanup paths keep going.
        try { MoBendsRenderContext.clear(); } catch (Throwable ignored) {}
    }
}
