// Minecraft stand-in.
package net.minecraft.world.item.component;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record Consumable(float consumeSeconds) {
    public static Builder builder() { return new Builder(1.6F); }
    /**
     * Only adds count to the level's particlesEmitted counter; Minecraft spawns item particles and
     * plays the consume sound.
     */
    public void emitParticlesAndSounds(RandomSource random, LivingEntity entity, ItemStack stack, int count) { entity.level().particlesEmitted += count; }

    public record Builder(float seconds) {
        public Builder consumeSeconds(float seconds) { return new Builder(seconds); }
        public Consumable build() { return new Consumable(seconds); }
    }
}
