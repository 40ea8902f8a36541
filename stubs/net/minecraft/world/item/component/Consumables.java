// Minecraft stand-in.
package net.minecraft.world.item.component;

public class Consumables {
    public static final Consumable DEFAULT_DRINK = defaultDrink().build();

    /**
     * Sets no drink animation or sound, unlike Minecraft.
     */
    public static Consumable.Builder defaultDrink() { return Consumable.builder(); }
}
