// Stand-in for Mo' Bends' biped item actions.
package goblinbob.mobends.standard.animation.bit.biped.item;

import goblinbob.mobends.standard.data.BipedEntityData;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BipedActionController {
    public void perform(BipedEntityData<?> data, HumanoidArm mainArm, ItemStack mainHand, ItemStack offHand, Item usedItem) {}
}
