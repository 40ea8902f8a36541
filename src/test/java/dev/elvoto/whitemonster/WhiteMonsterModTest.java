/*
 * Checks the mod end to end: what it registers, its crafting recipe, cans made by a landing anvil,
 * and how villagers breed, pick up, follow and drink cans. Knot.main runs the mod's initializers
 * once before any test. JUnit makes a new instance for each test method, so each test starts from
 * its own empty level and a villager at the origin. Helpers fill crafting grids, drop items on an
 * anvil and tick entities.
 */
package dev.elvoto.whitemonster;

import static dev.elvoto.whitemonster.WhiteMonsterMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

class WhiteMonsterModTest {
    private final ServerLevel level = new ServerLevel();
    private final Villager villager = new Villager(level, 0, 0, 0);

    @BeforeAll
    static void startMod() throws Exception {
        // Calls onInitialize on each main entrypoint in fabric.mod.json; the registry, tab and
        // recipe checks depend on it having run.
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
        // tab::add acts as the tab output, so every item the registered listeners add lands in the
        // list in order; exactly the drink and then the empty can must arrive.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).invoker().accept(tab::add);
        assertEquals(List.of(WHITE_MONSTER, EMPTY_CAN), tab);
    }

    @Test
    void theRecipeCraftsOneDrinkFromTheTwoByTwoLayoutOnly() {
        // codec().value() yields the recipe object itself, and matches and assemble are called on
        // it directly.
        WhiteMonsterRecipe recipe = CRAFTING_RECIPE.codec().value();
        ItemStack water = PotionContents.createItemStack(Items.POTION, Potions.WATER);
        assertTrue(recipe.matches(bottomRight(EMPTY_CAN, Items.DYE.white(), water), null));
        ItemStack drink = recipe.assemble(bottomRight(EMPTY_CAN, Items.DYE.white(), water));
        assertTrue(drink.is(WHITE_MONSTER) && drink.getCount() == 1);
        // A new Potion is a different object from water, and potion contents compare by identity,
        // so this bottle must be refused.
        ItemStack otherPotion = PotionContents.createItemStack(Items.POTION, new Potion());
        assertFalse(recipe.matches(bottomRight(EMPTY_CAN, Items.DYE.white(), otherPotion), null));
        // The same items with can and dye swapped: the arrangement counts, not only the
        // ingredients.
        assertFalse(recipe.matches(bottomRight(Items.DYE.white(), EMPTY_CAN, water), null));
    }

    @Test
    void aLandingAnvilCrushesOneIngotIntoAnEmptyCanAboveIt() {
        assertEquals(2, dropOnAnvil(new ItemStack(Items.IRON_INGOT, 3)).getItem().getCount());
        // Index 0 is the ingot entity that dropOnAnvil added, so the spawned can is the next
        // entity.
        ItemEntity can = (ItemEntity) level.entities.get(1);
        assertTrue(can.getItem().is(EMPTY_CAN));
        assertEquals(1.05, can.getY());
        // A fresh test instance has its own empty level; its one ingot is used up, so that item
        // entity is expected to be removed.
        assertFalse(new WhiteMonsterModTest().dropOnAnvil(new ItemStack(Items.IRON_INGOT)).isAlive());
    }

    @Test
    void villagersBreedWhenGrownAndCarryingACan() {
        assertFalse(villager.canBreed());
        villager.getInventory().addItem(can());
        assertTrue(villager.canBreed());
        villager.setAge(-24000);
        assertFalse(villager.canBreed());
    }

    @Test
    void villagersWantCansWhileTheirInventoryHasRoom() {
        assertTrue(villager.wantsToPickUp(level, can()));
        // The inventory has eight slots and addItem puts each ingot in its own empty slot, so none
        // is left free.
        for (int slot = 0; slot < 8; slot++) {
            villager.getInventory().addItem(new ItemStack(Items.IRON_INGOT));
        }
        assertFalse(villager.wantsToPickUp(level, can()));
    }

    @Test
    void villagersFollowAPlayerHoldingACanUntilItIsPutAway() {
        Player player = new Player(level, 5, 0, 0);
        level.addFreshEntity(player);
        player.setItemSlot(EquipmentSlot.MAINHAND, can());
        villager.customServerAiStep(level);
        assertSame(player, ((EntityTracker) villager.getBrain().getMemory(MemoryModuleType.WALK_TARGET).get().getTarget()).getEntity());
        assertSame(player, ((EntityTracker) villager.getBrain().getMemory(MemoryModuleType.LOOK_TARGET).get()).getEntity());
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        villager.customServerAiStep(level);
        assertFalse(villager.getBrain().hasMemoryValue(MemoryModuleType.WALK_TARGET) || villager.getBrain().hasMemoryValue(MemoryModuleType.LOOK_TARGET));
    }

    @Test
    void villagersDrinkACanNowAndThenHoldingBackTheLastParticles() {
        villager.getInventory().addItem(new ItemStack(WHITE_MONSTER, 2));
        // Copied first because the use code shrinks the very stack in the hand when the drink
        // ends; the copy keeps its components for the player below.
        ItemStack held = startDrinking().copy();
        assertEquals(VILLAGER_DRINK, held.get(DataComponents.CONSUMABLE));
        assertEquals(1, villager.getInventory().countItem(WHITE_MONSTER));
        tick(villager, 40);
        // Empty because that held stack was shrunk to zero within the 40 ticks.
        assertTrue(villager.getMainHandItem().isEmpty());
        // A separate level, so its particle count covers only the player's drink of the copied
        // stack.
        Player player = new Player(new ServerLevel(), 0, 0, 0);
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(player, 40);
        // Two 5-particle emissions with under 12 ticks left, then the 16-particle burst.
        assertEquals(player.level().particlesEmitted - 2 * 5 - 16, level.particlesEmitted);

        // The last can, stopped halfway, goes back as a plain drink.
        startDrinking();
        tick(villager, 20);
        villager.stopUsingItem();
        // stopUsingItem clears only the use state and leaves the stack in the hand, so the
        // assertions expect this tick to empty it.
        villager.tick();
        assertTrue(villager.getMainHandItem().isEmpty());
        // Both cans came from the single stack in slot 0, so once it ran out that slot is the
        // first empty one and takes the returned can.
        assertEquals(Consumables.DEFAULT_DRINK, villager.getInventory().getItem(0).get(DataComponents.CONSUMABLE));
        assertEquals(1, villager.getInventory().countItem(WHITE_MONSTER));
    }

    private static ItemStack can() {
        return new ItemStack(WHITE_MONSTER);
    }

    /**
     * A 3x3 grid with glowstone and these in its bottom-right 2x2.
     */
    private static CraftingInput bottomRight(ItemLike topLeft, ItemLike topRight, ItemStack bottle) {
        ItemStack none = ItemStack.EMPTY;
        ItemStack glowstone = new ItemStack(Items.GLOWSTONE_DUST);
        // Row-major 3x3: indices 4 and 5 are the right two cells of the middle row, and 7 and 8
        // those of the bottom row; the top row and left column stay empty.
        return CraftingInput.of(3, 3, List.of(none, none, none, none, new ItemStack(topLeft), new ItemStack(topRight), none, glowstone, bottle));
    }

    private ItemEntity dropOnAnvil(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, 0.5, 0, 0.5, stack);
        level.addFreshEntity(item);
        new AnvilBlock().onLand(level, new BlockPos(0, 0, 0), null, null, null);
        return item;
    }

    private ItemStack startDrinking() {
        // A cooldown lasts at most 2400 ticks.
        for (int tick = 0; tick <= 2401 && !villager.isUsingItem(); tick++) {
            villager.tick();
        }
        assertTrue(villager.isUsingItem());
        return villager.getMainHandItem();
    }

    private static void tick(LivingEntity entity, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            entity.tick();
        }
    }
}
