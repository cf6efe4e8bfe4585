/*
 * Acts as Forge and Minecraft for a console run. start builds the client, registers renderers by
 * exact entity class, the Mo' Bends render hook and benders for two vanilla mobs, then constructs
 * CnpcMoBends and runs client setup. main then renders NPCs one at a time through show, which
 * prints three things: the bits playing on three controller layers, the context that seeContext
 * captured during the Post event, and the pose depth left after the frame. start must run before
 * any render, since the renderers and benders exist only after it.
 */
package bin.cnpc.mobends;

import static goblinbob.mobends.core.client.MoBendsRenderContext.*;

import com.mojang.blaze3d.vertex.PoseStack;

import goblinbob.mobends.api.addon.AddonAnimationRegistry;
import goblinbob.mobends.core.animation.layer.HardAnimationLayer;
import goblinbob.mobends.core.client.MutatedRenderer;
import goblinbob.mobends.core.client.event.RenderHandler;
import goblinbob.mobends.core.data.LivingEntityData;
import goblinbob.mobends.core.mutators.Mutator;
import goblinbob.mobends.standard.mutators.HumanoidMobMutator;
import goblinbob.mobends.standard.mutators.SpiderMutator;

import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPC64x32;
import noppes.npcs.entity.EntityNpcAlex;
import noppes.npcs.entity.EntityNpcClassicPlayer;

/** 示例宿主：扮演 Forge 与 Minecraft，启动本 mod，渲染几个 NPC 并打印结果。 */
public final class Example
{
    /** 供 NPC 伪装的原版生物。 */
    public static class Zombie extends LivingEntity {}
    public static class Spider extends LivingEntity {}

    /**
     * An empty buffer source passed to every render. seeContext compares the context's buffers to
     * it by identity, so "buffers" is printed only if this same object reached Mo' Bends.
     */
    private static final MultiBufferSource BUFFERS = new MultiBufferSource() {};

    /** 模型画完时 Mo' Bends 渲染上下文的内容。 */
    public static String context;

    public static void main(String[] args)
    {
        start();

        EntityCustomNpc sprinter = new EntityNpcAlex();
        EntityCustomNpc sneaker = npc(NpcRules.ANIM_SNEAKING);
        sneaker.motionX = sprinter.motionX = 0.3;
        show("sprinting NPC", sprinter, sprinter);
        show("sneaking NPC", sneaker, sneaker);
        // Passing null as the animated entity makes show skip bits, which dereferences the mutator
        // and its data with no null check.
        show("lying NPC, left to Custom NPCs", npc(NpcRules.ANIM_LYING), null);

        // 替身的潜行与落地状态取自 NPC。
        Zombie zombie = new Zombie();
        zombie.onGround = false;
        sneaker.modelData.setEntity(() -> zombie);
        // Renders the NPC but reads the bits from the zombie, whose controller is reached through
        // the zombie's own LivingEntityRenderer and its mutator.
        show("the same NPC disguised as a zombie in the air", sneaker, zombie);
        EntityCustomNpc spider = new EntityCustomNpc();
        spider.modelData.setEntity(Spider::new);
        // No bits are read because Spider::new builds the disguise itself, so the example holds no
        // spider instance to pass.
        show("NPC disguised as a spider", spider, null);

        // 替身移除：如 mixin 在下次渲染之初所做。
        sneaker.modelData.setEntity(null);
        LayerRestoreHook.onDisguiseMaybeRemoved(rendererOf(sneaker), sneaker);
        // Prints true when the NPC's bender no longer has a mutator for the NPC's renderer.
        // findEnabledBender must return non-null here or this throws.
        System.out.println("disguise taken off, mutation undone: " + (NpcBendsAddon.findEnabledBender(sneaker)
            .getMutator(rendererOf(sneaker)) == null));
        show("the same NPC again", sneaker, sneaker);
    }

    /** 启动游戏与本 mod。 */
    public static void start()
    {
        // The mod is constructed after the game and registries exist and before clientSetup posts
        // the setup event, so anything it subscribes to that event receives it.
        createGame();
        new CnpcMoBends();
        clientSetup();
    }

    /** 扮演 Minecraft 与 Mo' Bends：游戏、渲染器、渲染钩子与原版生物的 bender。 */
    public static void createGame()
    {
        FMLEnvironment.dist = Dist.CLIENT;
        EntityRenderDispatcher dispatcher = new Minecraft().m_91290_();
        // Each NPC class needs its own entry because the dispatcher matches the entity's exact
        // class, so EntityNpcAlex would otherwise get null.
        Stream.of(EntityCustomNpc.class, EntityNpcAlex.class, EntityNPC64x32.class, EntityNpcClassicPlayer.class)
            .forEach(type -> dispatcher.register(type, new RenderCustomNpc<>(new HumanoidModel<>())));
        dispatcher.register(Zombie.class, new LivingEntityRenderer<>(new HumanoidModel<>()));
        dispatcher.register(Spider.class, new LivingEntityRenderer<>(new EntityModel<>()));
        MinecraftForge.EVENT_BUS.register(new RenderHandler());
        MinecraftForge.EVENT_BUS.register(new Example());
        AddonAnimationRegistry registry = new AddonAnimationRegistry();
        registry.registerNewEntity("minecraft:zombie", "entity.minecraft.zombie", Zombie.class,
            NpcBendsData::new, HumanoidMobMutator::new, new MutatedRenderer<>(), null, new String[0]);
        registry.registerNewEntity("minecraft:spider", "entity.minecraft.spider", Spider.class,
            LivingEntityData::new, SpiderMutator::new, new MutatedRenderer<>(), null, new String[0]);
    }

    /** 扮演 Forge：派发 FMLClientSetupEvent，执行 mod 排入的工作。 */
    public static void clientSetup()
    {
        FMLClientSetupEvent event = new FMLClientSetupEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        // Work queued during the post runs only now, after every listener has returned.
        event.work.forEach(Runnable::run);
    }

    /** 扮演 Minecraft：渲染一帧，返回所用的 PoseStack。 */
    public static PoseStack render(LivingEntity entity)
    {
        PoseStack poseStack = new PoseStack();
        // Renders with partial tick 0.5 and packed light 15. The new stack starts at depth 1, so a
        // returned depth of 1 means the pushes and pops balanced.
        Minecraft.m_91087_().m_91290_().m_114382_(entity).m_7392_(entity, 0.5F, poseStack, BUFFERS, 15);
        return poseStack;
    }

    public static LivingEntityRenderer<?, ?> rendererOf(LivingEntity entity)
    {
        return (LivingEntityRenderer<?, ?>) Minecraft.m_91087_().m_91290_().m_114382_(entity);
    }

    /** 基础层、潜行层与火把层播放的动画。 */
    public static String bits(LivingEntity entity)
    {
        Mutator<?, ?, ?> mutator = NpcBendsAddon.findEnabledBender(entity).getMutator(rendererOf(entity));
        NpcAnimationController controller = (NpcAnimationController) mutator.getData(entity).getController();
        // Maps each layer to its performed bit's name or "-" and joins them with spaces, giving
        // for example "- - -" when nothing plays. reduce over three elements always yields a value
        // for get.
        return Stream.of(controller.layerBase, controller.layerSneak, controller.layerTorch)
            .map(layer -> layer.getPerformedBit() == null ? "-" : layer.getPerformedBit().getName())
            .reduce((a, b) -> a + " " + b).get();
    }

    public static EntityCustomNpc npc(int animation)
    {
        EntityCustomNpc npc = new EntityCustomNpc();
        npc.currentAnimation = animation;
        return npc;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void seeContext(RenderLivingEvent.Post<?, ?> event)
    {
        // Gives "empty" when the context holds no entity; otherwise mutator must be non-null.
        // HIGHEST priority makes this run before lower-priority Post listeners, so it reads the
        // context before they can change it; light=15 echoes render's value.
        context = entity == null ? "empty" : String.join(" ", entity.getClass().getSimpleName(),
            mutator.getClass().getSimpleName(),
            vanillaModel == null ? "-" : "vanillaModel", mainModelRender ? "mainModel" : "-", renderBuffers == BUFFERS ? "buffers" : "-",
            "light=" + packedLight, "poses=" + event.getPoseStack().depth());
    }

    private static void show(String what, LivingEntity npc, LivingEntity animated)
    {
        int poses = render(npc).depth();
        System.out.println(what + ": " + (animated == null ? "" : bits(animated) + "; ")
            + "Mo' Bends context " + context + "; poses left " + poses);
    }
}
