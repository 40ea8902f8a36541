/*
 * Registers the mod's content when the mod initializes and holds the results in static fields that
 * the other classes read. onInitialize registers the crop block first, then the WHITE_MONSTER
 * drink item built around that block, then the empty can item, then the recipe serializer, and
 * finally adds both items to the Food & Drinks creative tab. The mutable static fields stay null
 * until that point, so the registration order matters: the block item needs CROP, and the recipe
 * class needs EMPTY_CAN.
 */
package dev.elvoto.whitemonster;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class WhiteMonsterMod implements ModInitializer {
    public static final String MOD_ID = "white_monster";
    /**
     * Each identifier lives in the white_monster namespace; for example, id("white_monster_crop")
     * gives white_monster:white_monster_crop.
     */
    public static final Identifier ITEM_ID = id("white_monster");
    public static final Identifier EMPTY_CAN_ID = id("empty_monster_can");
    public static final Identifier CROP_ID = id("white_monster_crop");
    public static final ResourceKey<Block> CROP_KEY = ResourceKey.create(Registries.BLOCK, CROP_ID);
    public static final ResourceKey<Item> ITEM_KEY = ResourceKey.create(Registries.ITEM, ITEM_ID);
    public static final ResourceKey<Item> EMPTY_CAN_KEY = ResourceKey.create(Registries.ITEM, EMPTY_CAN_ID);

    public static Block CROP;
    public static Item WHITE_MONSTER;
    public static Item EMPTY_CAN;
    public static RecipeSerializer<WhiteMonsterRecipe> CRAFTING_RECIPE;
    /**
     * Villager-only drink: the default drink with a 2-second use time. VillagerMixin puts it on
     * the can a villager drinks, and ConsumableMixin recognises those cans by comparing against it
     * for equality.
     */
    public static final Consumable VILLAGER_DRINK = Consumables.defaultDrink()
            .consumeSeconds(2.0F)
            .build();

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        CROP = Registry.register(
                BuiltInRegistries.BLOCK,
                CROP_KEY,
                new WhiteMonsterCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT).setId(CROP_KEY))
        );
        // As a BlockItem for CROP, this same item places the crop, while the consumable component
        // makes it drinkable by default.
        WHITE_MONSTER = Registry.register(
                BuiltInRegistries.ITEM,
                ITEM_KEY,
                new BlockItem(CROP, new Item.Properties()
                        .setId(ITEM_KEY)
                        .component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK))
        );
        EMPTY_CAN = Registry.register(
                BuiltInRegistries.ITEM,
                EMPTY_CAN_KEY,
                new Item(new Item.Properties().setId(EMPTY_CAN_KEY))
        );
        // Reading WhiteMonsterRecipe.SERIALIZER here first initializes that class, and its
        // placement list reads EMPTY_CAN, so this line must come after EMPTY_CAN is assigned.
        CRAFTING_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, id("white_monster"), WhiteMonsterRecipe.SERIALIZER);
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).register(entries -> {
            entries.accept(WHITE_MONSTER);
            entries.accept(EMPTY_CAN);
        });
    }
}
