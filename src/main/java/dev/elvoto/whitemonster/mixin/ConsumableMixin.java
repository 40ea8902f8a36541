package dev.elvoto.whitemonster.mixin;

import dev.elvoto.whitemonster.WhiteMonsterMod;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Consumable.class)
public abstract class ConsumableMixin {
    /**
     * Villager drinking with the drink component skips particles and sounds for the burst at the
     * end, so the can leaves the hand quietly.
     */
    @Inject(method = "emitParticlesAndSounds", at = @At("HEAD"), cancellable = true)
    private void white_monster$finishSoundBeforeCanLeavesHand(
            RandomSource random,
            LivingEntity entity,
            ItemStack stack,
            int particleCount,
            CallbackInfo ci
    ) {
        if (!(entity instanceof Villager)
                || !stack.is(WhiteMonsterMod.WHITE_MONSTER)
                || !((Consumable) (Object) this).equals(WhiteMonsterMod.VILLAGER_DRINK)) {
            return;
        }

        // Suppress the 16-particle burst and effects in the last ticks of a villager's drink.
        // 16 particles marks the finishing burst; under 12 remaining ticks covers the final
        // stretch of use.
        if (particleCount == 16 || entity.getUseItemRemainingTicks() < 12) {
            ci.cancel();
        }
    }
}
