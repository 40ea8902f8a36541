// Minecraft stand-in.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Entity;

public record EntityTracker(Entity getEntity, boolean trackEyeHeight) implements PositionTracker {
}
