// Minecraft stand-in.
package net.minecraft.world.item.crafting.display;

import net.minecraft.world.item.*;

public interface SlotDisplay {
    record ItemSlotDisplay(Item item) implements SlotDisplay {
    }

    record ItemStackSlotDisplay(ItemStackTemplate stack) implements SlotDisplay {
    }
}
