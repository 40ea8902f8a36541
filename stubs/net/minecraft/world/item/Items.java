// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
    public static final Item IRON_INGOT = item();
    public static final Item GLOWSTONE_DUST = item();
    public static final Item POTION = item();
    public static final Item CRAFTING_TABLE = item();
    public static final Dyes DYE = new Dyes(item());

    private static Item item() { return new Item(new Item.Properties()); }

    public record Dyes(Item white) {}
}
