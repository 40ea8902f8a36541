// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    public LivingEntity(Level level, double x, double y, double z) { super(level, x, y, z); }
    public boolean isDeadOrDying() { return false; }
    public boolean isSleeping() { return false; }
    public ItemStack getMainHandItem() { return hands[0]; }
    public ItemStack getOffhandItem() { return hands[1]; }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { hands[slot.ordinal()] = stack; }

    /**
     * Ignores the hand and always uses the main-hand stack, unlike Minecraft.
     */
    public void startUsingItem(InteractionHand hand) {
        useItem = getMainHandItem();
        useItemRemaining = (int) (useItem.get(DataComponents.CONSUMABLE).consumeSeconds() * 20);
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public void tick() {
        if (isUsingItem() && useItemRemaining % 4 == 0) {
            useItem.get(DataComponents.CONSUMABLE).emitParticlesAndSounds(getRandom(), this, useItem, 5);
        }
        if (isUsingItem() && --useItemRemaining == 0) {
            useItem.get(DataComponents.CONSUMABLE).emitParticlesAndSounds(getRandom(), this, useItem, 16);
            // Only shrinks the stack; Minecraft runs the item's finishing logic.
            useItem.shrink(1);
            stopUsingItem();
        }
    }
}
