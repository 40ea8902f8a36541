// Minecraft stand-in; stacks are not merged.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.*;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) { return items[slot]; }
    /**
     * Ignores the stack and needs a free slot; Minecraft also counts room in a matching stack.
     */
    public boolean canAddItem(ItemStack stack) { return Arrays.stream(items).anyMatch(ItemStack::isEmpty); }

    public ItemStack addItem(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack.copy();
                return ItemStack.EMPTY;
            }
        }
        return stack;
    }

    public int countItem(Item item) { return Arrays.stream(items).filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum(); }

    public ItemStack removeItemType(Item item, int count) {
        ItemStack taken = ItemStack.EMPTY;
        for (ItemStack stack : items) {
            if (stack.is(item) && taken.getCount() < count) {
                int moved = Math.min(count - taken.getCount(), stack.getCount());
                taken = (taken.isEmpty() ? stack : taken).copyWithCount(taken.getCount() + moved);
                stack.shrink(moved);
            }
        }
        return taken;
    }
}
