// Minecraft stand-in.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private final Brain<Villager> brain = new Brain<>();
    private final SimpleContainer inventory = new SimpleContainer(8);
    private int age;

    public Villager(Level level, double x, double y, double z) { super(level, x, y, z); }
    public Brain<Villager> getBrain() { return brain; }
    public SimpleContainer getInventory() { return inventory; }
    public PathNavigation getNavigation() { return new PathNavigation(); }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public boolean isTrading() { return false; }
    /**
     * Always false; Minecraft checks age and food.
     */
    public boolean canBreed() { return false; }
    /**
     * Always false; Minecraft checks wanted items.
     */
    public boolean wantsToPickUp(ServerLevel level, ItemStack stack) { return false; }

    /**
     * Empty; Minecraft ticks the brain here.
     */
    public void customServerAiStep(ServerLevel level) {}

    @Override
    public void tick() { super.tick(); }
}
