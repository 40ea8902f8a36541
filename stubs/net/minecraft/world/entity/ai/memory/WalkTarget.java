// Minecraft stand-in.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.ai.behavior.PositionTracker;

public record WalkTarget(PositionTracker getTarget, float speedModifier, int closeEnoughDist) {
}
