/*
 * Implements one fixed crafting recipe: a 2x2 block with an empty can top-left, white dye
 * top-right, glowstone dust bottom-left and a water bottle bottom-right, placed anywhere in the
 * grid, crafts one WHITE_MONSTER. The recipe has no data, so a single shared instance is returned
 * by both codecs and the serializer. placementInfo and display describe the recipe to the recipe
 * book, matches does the actual grid check, and assemble builds the result.
 */
package dev.elvoto.whitemonster;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

public final class WhiteMonsterRecipe extends CustomRecipe {
    private static final WhiteMonsterRecipe INSTANCE = new WhiteMonsterRecipe();

    /**
     * A unit codec writes no fields and always decodes to the same INSTANCE, so a recipe file
     * needs only its type.
     */
    public static final MapCodec<WhiteMonsterRecipe> CODEC = MapCodec.unit(INSTANCE);
    public static final StreamCodec<RegistryFriendlyByteBuf, WhiteMonsterRecipe> STREAM_CODEC = StreamCodec.unit(INSTANCE);
    public static final RecipeSerializer<WhiteMonsterRecipe> SERIALIZER = new RecipeSerializer<>(CODEC, STREAM_CODEC);
    /**
     * This list is built once at class initialization, so EMPTY_CAN must already be registered by
     * then. It follows the same row-major order as the display below. Ingredient.of(Items.POTION)
     * accepts any potion; only matches narrows it to water.
     */
    private static final PlacementInfo PLACEMENT = PlacementInfo.create(List.of(
            Ingredient.of(WhiteMonsterMod.EMPTY_CAN),
            Ingredient.of(Items.DYE.white()),
            Ingredient.of(Items.GLOWSTONE_DUST),
            Ingredient.of(Items.POTION)
    ));

    private WhiteMonsterRecipe() {
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    @Override
    public boolean showNotification() {
        return true;
    }

    @Override
    public PlacementInfo placementInfo() {
        return PLACEMENT;
    }

    @Override
    public List<RecipeDisplay> display() {
        // A stack carrying water potion contents is used so the display shows a water bottle
        // rather than a bare potion item.
        ItemStack waterBottle = PotionContents.createItemStack(Items.POTION, Potions.WATER);
        // Shown as a 2x2 shaped recipe with slots listed row by row, WHITE_MONSTER as the result
        // and the crafting table as the station.
        return List.of(new ShapedCraftingRecipeDisplay(
                2,
                2,
                List.of(
                        new SlotDisplay.ItemSlotDisplay(WhiteMonsterMod.EMPTY_CAN),
                        new SlotDisplay.ItemSlotDisplay(Items.DYE.white()),
                        new SlotDisplay.ItemSlotDisplay(Items.GLOWSTONE_DUST),
                        new SlotDisplay.ItemStackSlotDisplay(ItemStackTemplate.fromNonEmptyStack(waterBottle))
                ),
                new SlotDisplay.ItemSlotDisplay(WhiteMonsterMod.WHITE_MONSTER),
                new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE)
        ));
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Requiring exactly four ingredients means that once all four window cells below match, no
        // other item can be anywhere in the grid.
        if (input.ingredientCount() != 4 || input.width() < 2 || input.height() < 2) {
            return false;
        }

        // Slides a 2x2 window over every top-left position; in a 3x3 grid x and y each run over
        // 0..1, so a pattern in the bottom-right corner matches at x=1, y=1.
        for (int y = 0; y <= input.height() - 2; y++) {
            for (int x = 0; x <= input.width() - 2; x++) {
                // The bottle is read once so both its item and its potion contents can be tested;
                // a potion without contents defaults to EMPTY and is not water.
                ItemStack bottle = input.getItem(x + 1, y + 1);
                if (input.getItem(x, y).is(WhiteMonsterMod.EMPTY_CAN)
                        && input.getItem(x + 1, y).is(Items.DYE.white())
                        && input.getItem(x, y + 1).is(Items.GLOWSTONE_DUST)
                        && bottle.is(Items.POTION)
                        && bottle.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).is(Potions.WATER)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        // Always one fresh can, whatever the input holds.
        return new ItemStack(WhiteMonsterMod.WHITE_MONSTER);
    }

    @Override
    public RecipeSerializer<WhiteMonsterRecipe> getSerializer() {
        return SERIALIZER;
    }
}
