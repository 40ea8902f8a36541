/*
 * Converts an iron ingot into an empty can when an anvil lands on it. After vanilla onLand
 * finishes, on the server only, it collects live iron-ingot item entities in a box slightly larger
 * than the landing block and picks the one with the lowest entity id. It removes one ingot from
 * that stack and spawns an empty can above the spot, so each landing converts at most one ingot.
 */
package dev.elvoto.whitemonster.mixin;

import dev.elvoto.whitemonster.WhiteMonsterMod;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilBlock.class)
public abstract class AnvilBlockMixin {
    @Inject(method = "onLand", at = @At("TAIL"))
    private void white_monster$crushIngot(
            Level level,
            BlockPos pos,
            BlockState fallingState,
            BlockState replacedState,
            FallingBlockEntity fallingEntity,
            CallbackInfo ci
    ) {
        // Only the server changes entities, so the can is spawned a single time.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // For a landing at (10, 64, 5) the box spans x 9.95–11.05, y 63.75–65.25 and z 4.95–6.05,
        // reaching a little below and above the block.
        AABB impact = new AABB(pos).inflate(0.05, 0.25, 0.05);
        List<ItemEntity> ingots = serverLevel.getEntitiesOfClass(
                ItemEntity.class,
                impact,
                entity -> entity.isAlive() && entity.getItem().is(Items.IRON_INGOT)
        );
        // The lowest id gives a fixed choice when several ingot stacks lie under the anvil; only
        // that one is touched.
        ingots.stream()
                .min(Comparator.comparingInt(Entity::getId))
                .ifPresent(item -> {
                    // The stack is copied, shrunk and set back so the entity sees the change: a
                    // stack of 3 becomes 2, and a stack of 1 becomes empty and the entity is
                    // discarded.
                    ItemStack remaining = item.getItem().copy();
                    remaining.shrink(1);
                    if (remaining.isEmpty()) {
                        item.discard();
                    } else {
                        item.setItem(remaining);
                    }
                    // The can spawns at the ingot's x and z, just above the block space the anvil
                    // landed in.
                    serverLevel.addFreshEntity(new ItemEntity(
                            serverLevel,
                            item.getX(),
                            pos.getY() + 1.05,
                            item.getZ(),
                            new ItemStack(WhiteMonsterMod.EMPTY_CAN)
                    ));
                });
    }
}
