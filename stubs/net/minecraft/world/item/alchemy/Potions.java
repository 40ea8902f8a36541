// Minecraft stand-in.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion WATER = new Potion();
}
