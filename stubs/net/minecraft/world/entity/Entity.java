// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final Level level;
    private final double x, y, z;
    private boolean removed;

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getId() { return id; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * A new source per call; Minecraft keeps one per entity.
     */
    public RandomSource getRandom() { return RandomSource.create(); }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public double distanceToSqr(double x, double y, double z) { return Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2) + Math.pow(this.z - z, 2); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        // Spawns even an empty stack, which Minecraft skips.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }
}
