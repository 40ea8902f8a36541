// Minecraft stand-in: there are no paths to follow, so stopping has nothing to clear.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void stop() {}
}
