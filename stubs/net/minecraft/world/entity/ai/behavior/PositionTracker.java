// Minecraft stand-in.
package net.minecraft.world.entity.ai.behavior;

public interface PositionTracker {
}
