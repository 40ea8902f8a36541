// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class AnvilBlock {
    /**
     * Does nothing; Minecraft plays the anvil landing sound unless the falling entity is silent.
     */
    public void onLand(Level level, BlockPos pos, BlockState fallingState, BlockState replacedState, FallingBlockEntity fallingEntity) {}
}
