package dev.elvoto.whitemonster;

import static dev.elvoto.whitemonster.WhiteMonsterMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class WhiteMonsterModTest {
    @BeforeAll
    static void startMod() throws Exception {
        Knot.main(new String[0]);
    }

    @Test
    void registersTheDrinkThatPlantsTheCropTheCanAndTheRecipeAndFillsTheTab() {
        assertSame(CROP, BuiltInRegistries.BLOCK.getValue(id("white_monster_crop")));
        assertSame(WHITE_MONSTER, BuiltInRegistries.ITEM.getValue(id("white_monster")));
        assertSame(EMPTY_CAN, BuiltInRegistries.ITEM.getValue(id("empty_monster_can")));
        assertSame(CRAFTING_RECIPE, BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("white_monster")));
        assertSame(CROP, ((BlockItem) WHITE_MONSTER).getBlock());
        assertTrue(((CropBlock) CROP).getCloneItemStack().is(WHITE_MONSTER));
        assertEquals(Consumables.DEFAULT_DRINK, can().get(DataComponents.CONSUMABLE));
        List<ItemLike> tab = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).invoker().accept(tab::add);
        assertEquals(List.of(WHITE_MONSTER, EMPTY_CAN), tab);
    }

    private static ItemStack can() {
        return new ItemStack(WHITE_MONSTER);
    }
}
