package dev.elvoto.whitemonster;

import net.minecraft.world.entity.npc.villager.Villager;

/**
 * The cans a villager carries: drink stacks in its inventory.
 */
public final class VillagerCans {
    private VillagerCans() {
    }

    /**
     * True when at least one drink sits anywhere in the inventory.
     */
    public static boolean hasCan(Villager villager) {
        return villager.getInventory().countItem(WhiteMonsterMod.WHITE_MONSTER) > 0;
    }

    /**
     * Takes one can out of the inventory; false when there was none to take.
     */
    public static boolean takeOne(Villager villager) {
        // An empty returned stack means no can was found to take.
        return !villager.getInventory().removeItemType(WhiteMonsterMod.WHITE_MONSTER, 1).isEmpty();
    }
}
