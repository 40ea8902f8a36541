// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * Abstract here; Minecraft's CustomRecipe returns true.
     */
    public abstract boolean isSpecial();

    public abstract boolean showNotification();

    public abstract PlacementInfo placementInfo();

    public abstract List<RecipeDisplay> display();

    public abstract boolean matches(CraftingInput input, Level level);

    public abstract ItemStack assemble(CraftingInput input);

    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();
}
