/*
 * Adds WHITE_MONSTER can behaviour to villagers: a can in the inventory makes an adult ready to
 * breed, cans are picked up whenever there is room, villagers follow a nearby player holding a
 * can, and now and then a villager drinks a can from its inventory. Following runs in
 * customServerAiStep and uses followTarget to remember which brain memories it set. Drinking runs
 * in tick as a small state machine over drinkCooldown and drinking. Inventory checks and removal
 * go through VillagerCans.hasCan and takeOne.
 */
package dev.elvoto.whitemonster.mixin;

import dev.elvoto.whitemonster.VillagerCans;
import dev.elvoto.whitemonster.WhiteMonsterMod;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumables;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Villager.class)
public abstract class VillagerMixin {
    /**
     * Ticks left until the next drink attempt; 0 means no delay has been scheduled yet.
     */
    @Unique private int white_monster$drinkCooldown;
    /**
     * True from startUsingItem until tick sees the use end.
     */
    @Unique private boolean white_monster$drinking;
    /**
     * The player this mixin last aimed the walk and look memories at, so only those memories are
     * erased later.
     */
    @Unique private Player white_monster$followTarget;

    @Inject(method = "canBreed", at = @At("RETURN"), cancellable = true)
    private void white_monster$canBreedWithOneCan(CallbackInfoReturnable<Boolean> cir) {
        // A villager that vanilla already allows to breed is left unchanged.
        if (cir.getReturnValue()) {
            return;
        }

        Villager self = (Villager) (Object) this;
        // An age of 0 excludes babies, whose age is negative, and villagers still on breeding
        // cooldown, whose age is positive.
        if (self.getAge() == 0 && !self.isSleeping() && VillagerCans.hasCan(self)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "wantsToPickUp", at = @At("RETURN"), cancellable = true)
    private void white_monster$pickUpCans(ServerLevel level, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // For cans, vanilla's answer is replaced: the villager picks one up exactly when its
        // inventory has room. Other items keep vanilla's result.
        if (stack.is(WhiteMonsterMod.WHITE_MONSTER)) {
            Villager self = (Villager) (Object) this;
            cir.setReturnValue(self.getInventory().canAddItem(stack));
        }
    }

    @Inject(method = "customServerAiStep", at = @At("TAIL"))
    private void white_monster$followHeldCan(ServerLevel level, CallbackInfo ci) {
        Villager self = (Villager) (Object) this;
        Brain<Villager> brain = self.getBrain();
        // Any busy, panicking, breeding, raid or hiding state takes priority and ends following.
        if (self.isDeadOrDying()
                || self.isSleeping()
                || self.isTrading()
                || self.isUsingItem()
                || brain.hasMemoryValue(MemoryModuleType.IS_PANICKING)
                || brain.hasMemoryValue(MemoryModuleType.BREED_TARGET)
                || brain.isActive(Activity.PANIC)
                || brain.isActive(Activity.RAID)
                || brain.isActive(Activity.PRE_RAID)
                || brain.isActive(Activity.HIDE)) {
            white_monster$stopFollowing(self, brain);
            return;
        }

        // Finds the nearest non-spectator player within 10 blocks holding a can in either hand.
        Player player = level.getNearestPlayer(
                self.getX(),
                self.getY(),
                self.getZ(),
                10.0,
                entity -> entity instanceof Player nearby
                        && !nearby.isSpectator()
                        && (nearby.getMainHandItem().is(WhiteMonsterMod.WHITE_MONSTER)
                        || nearby.getOffhandItem().is(WhiteMonsterMod.WHITE_MONSTER))
        );
        if (player == null) {
            white_monster$stopFollowing(self, brain);
            return;
        }

        white_monster$followTarget = player;
        brain.setMemory(MemoryModuleType.LOOK_TARGET, new EntityTracker(player, true));
        // 6.25 is 2.5 squared: beyond 2.5 blocks the villager walks at speed 0.8 until within 2
        // blocks. Closer than that it stops, but only if the walk target is this player, so walk
        // goals set by other behaviours survive.
        if (self.distanceToSqr(player) > 6.25) {
            brain.setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(new EntityTracker(player, false), 0.8F, 2));
        } else if (white_monster$isOurWalkTarget(brain, player)) {
            brain.eraseMemory(MemoryModuleType.WALK_TARGET);
            self.getNavigation().stop();
        }
    }

    @Unique
    private boolean white_monster$isOurWalkTarget(Brain<Villager> brain, Player player) {
        // Matches only a walk target that tracks this exact player entity.
        return brain.getMemory(MemoryModuleType.WALK_TARGET)
                .map(target -> target.getTarget() instanceof EntityTracker tracker && tracker.getEntity() == player)
                .orElse(false);
    }

    @Unique
    private void white_monster$stopFollowing(Villager self, Brain<Villager> brain) {
        // With no remembered player there is nothing to clear; otherwise only memories pointing at
        // that player are erased, and the field is reset.
        Player player = white_monster$followTarget;
        if (player == null) {
            return;
        }

        if (white_monster$isOurWalkTarget(brain, player)) {
            brain.eraseMemory(MemoryModuleType.WALK_TARGET);
            self.getNavigation().stop();
        }
        if (brain.getMemory(MemoryModuleType.LOOK_TARGET)
                .map(target -> target instanceof EntityTracker tracker && tracker.getEntity() == player)
                .orElse(false)) {
            brain.eraseMemory(MemoryModuleType.LOOK_TARGET);
        }
        white_monster$followTarget = null;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void white_monster$drinkOccasionally(CallbackInfo ci) {
        Villager self = (Villager) (Object) this;
        // Drinking is driven on the server only.
        if (!(self.level() instanceof ServerLevel)) {
            return;
        }

        // Drinking ends when use stops, or on death or sleep; the unfinished can goes back, as a
        // plain drink, to inventory or drops.
        if (white_monster$drinking) {
            if (!self.isUsingItem() || self.isDeadOrDying() || self.isSleeping()) {
                if (self.isUsingItem()) {
                    self.stopUsingItem();
                }
                ItemStack held = self.getMainHandItem();
                if (held.is(WhiteMonsterMod.WHITE_MONSTER)) {
                    // Restoring DEFAULT_DRINK means the returned can no longer equals
                    // VILLAGER_DRINK and acts as a normal can again. The hand is cleared before
                    // the inventory add so the can is not duplicated.
                    held.set(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK);
                    self.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                    ItemStack leftover = self.getInventory().addItem(held);
                    if (!leftover.isEmpty()) {
                        self.spawnAtLocation((ServerLevel) self.level(), leftover);
                    }
                }
                white_monster$drinking = false;
                // nextInt(1801) yields 0..1800, so the next drink comes after 600 to 2400 ticks.
                white_monster$drinkCooldown = 600 + self.getRandom().nextInt(1801);
            }
            return;
        }

        // Reached only before the first schedule, because every later path sets a positive value;
        // this makes the first tick pick a random delay instead of drinking at once.
        if (white_monster$drinkCooldown == 0) {
            white_monster$drinkCooldown = 600 + self.getRandom().nextInt(1801);
            return;
        }
        // Counts down, so a cooldown of 600 lets the drink attempt run on the 600th tick after it
        // was set.
        if (--white_monster$drinkCooldown > 0) {
            return;
        }
        // If the checks below or takeOne fail, the villager tries again in 100 ticks; a drink that
        // starts resets the cooldown when it ends.
        white_monster$drinkCooldown = 100;

        if (self.isDeadOrDying()
                || self.isSleeping()
                || self.isTrading()
                || self.isUsingItem()
                || !self.getMainHandItem().isEmpty()
                || !self.getBrain().isActive(Activity.IDLE)
                || self.getBrain().hasMemoryValue(MemoryModuleType.IS_PANICKING)
                || self.getBrain().hasMemoryValue(MemoryModuleType.BREED_TARGET)
                || !VillagerCans.hasCan(self)) {
            return;
        }

        // The can is only put in hand if one was actually taken from the inventory.
        if (VillagerCans.takeOne(self)) {
            ItemStack can = new ItemStack(WhiteMonsterMod.WHITE_MONSTER);
            // Marking the can with VILLAGER_DRINK gives it the 2-second use time and lets
            // ConsumableMixin recognise it.
            can.set(DataComponents.CONSUMABLE, WhiteMonsterMod.VILLAGER_DRINK);
            self.setItemSlot(EquipmentSlot.MAINHAND, can);
            self.startUsingItem(InteractionHand.MAIN_HAND);
            white_monster$drinking = true;
        }
    }
}
