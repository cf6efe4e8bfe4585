/*
 * Registers each of the four CNPC entity classes in NPC_TYPES with Mo' Bends. All of them share
 * the same animation and part names, NpcBendsData as data and NpcMutator as mutator, and each gets
 * a new BipedRenderer and BipedPreviewer. After registration, the animate flag of every
 * successfully registered key is set from Mo' Bends' client config, and the registry cache is
 * cleared. findEnabledBender is the lookup used by the render handlers.
 */
package bin.cnpc.mobends;

import goblinbob.mobends.api.addon.AddonAnimationRegistry;
import goblinbob.mobends.api.addon.IAddon;
import goblinbob.mobends.core.bender.EntityBender;
import goblinbob.mobends.core.bender.EntityBenderRegistry;
import goblinbob.mobends.core.client.MutatedRenderer;
import goblinbob.mobends.core.configuration.CoreClientConfig;
import goblinbob.mobends.standard.client.renderer.entity.mutated.BipedRenderer;
import goblinbob.mobends.standard.previewer.BipedPreviewer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPC64x32;
import noppes.npcs.entity.EntityNpcAlex;
import noppes.npcs.entity.EntityNpcClassicPlayer;

/**
 * CNPC Mo' Bends 的 Mo' Bends addon：为 CNPC 的 NPC 实体类型注册动画，
 * 使用 {@link NpcMutator} 与 {@link NpcBendsData}。
 */
public class NpcBendsAddon implements IAddon
{
    /**
     * Passed unchanged for every registered type.
     */
    private static final String[] ANIMATIONS =
    {
        "walk", "sprint", "sneak", "jump", "fall", "climb", "swim", "attack", "ride",
    };

    /**
     * The same part list is shared by all registered types.
     */
    private static final String[] PARTS =
    {
        "head", "body", "leftArm", "rightArm", "leftForeArm", "rightForeArm",
        "leftLeg", "rightLeg", "leftForeLeg", "rightForeLeg",
    };

    /** 待注册的 CNPC 实体类型：实体类、Mo' Bends 键、本地化名。 */
    private static final Object[][] NPC_TYPES =
    {
        { EntityCustomNpc.class,    "customnpcs:customnpc",        "entity.customnpcs.customnpc" },
        { EntityNpcAlex.class,      "customnpcs:customnpcalex",    "entity.customnpcs.customnpcalex" },
        { EntityNPC64x32.class,     "customnpcs:customnpc64x32",   "entity.customnpcs.customnpc64x32" },
        { EntityNpcClassicPlayer.class, "customnpcs:customnpcclassic", "entity.customnpcs.customnpcclassic" },
    };

    @Override
    public String getDisplayName()
    {
        return "CNPC Mo' Bends";
    }

    @Override
    public void registerContent(AddonAnimationRegistry registry)
    {
        // Only keys returned by successful registrations are collected, so a type that failed is
        // not configured below.
        List<String> keys = new ArrayList<>();
        // Each row is read by position (class, key, unlocalized name), so rows must keep that
        // order.
        for (Object[] spec : NPC_TYPES)
        {
            @SuppressWarnings("unchecked")
            Class<? extends LivingEntity> entityClass = (Class<? extends LivingEntity>) spec[0];
            String key = (String) spec[1];
            String unlocalizedName = (String) spec[2];
            try
            {
                @SuppressWarnings("unchecked")
                // BipedRenderer 的实体类型参数与此处不同，经通配转换。
                MutatedRenderer<LivingEntity> renderer = (MutatedRenderer<LivingEntity>) (MutatedRenderer<?>) new BipedRenderer();
                String registeredKey = registry.registerNewEntity(
                    key,
                    unlocalizedName,
                    entityClass,
                    entity -> new NpcBendsData<>(entity),
                    NpcMutator::new,
                    renderer,
                    new BipedPreviewer(),
                    ANIMATIONS,
                    PARTS
                );
                // Stores the key the registry returned rather than the one from the row.
                keys.add(registeredKey);
            }
            catch (Throwable t)
            {
                // 单个类型注册失败只记录警告，继续注册其余类型。
                CnpcMoBends.LOGGER.warn("无法为 {} 注册 Mo' Bends 动画", entityClass.getName(), t);
            }
        }

        // 按 Mo' Bends 配置决定各键是否启用动画；配置尚未建立时默认开启。
        CoreClientConfig config = CoreClientConfig.getInstance();
        for (String key : keys)
        {
            // A missing config means animation is on; otherwise the per-key config setting
            // decides.
            boolean animate = config == null || config.isEntityAnimated(key);
            EntityBenderRegistry.instance.setAnimateForKey(key, animate);
        }
        // Cleared after the flags change, so earlier cached lookups do not outlive the new
        // settings.
        EntityBenderRegistry.instance.clearCache();

        CnpcMoBends.LOGGER.info("已为 {} 个 Custom NPCs 实体类型注册 Mo' Bends 动画。",
            keys.size());
    }

    /** 返回该实体已启用动画的 bender；没有或未启用时为 null。 */
    public static EntityBender<LivingEntity> findEnabledBender(LivingEntity entity)
    {
        // Null for a null entity, an entity without a bender, or a bender whose animation is off;
        // callers skip animation in every one of these cases.
        if (entity == null) return null;
        EntityBender<LivingEntity> bender = EntityBenderRegistry.instance.getForEntity(entity);
        return (bender != null && bender.isAnimated()) ? bender : null;
    }
}
