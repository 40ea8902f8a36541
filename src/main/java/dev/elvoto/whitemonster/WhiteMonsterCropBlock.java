/*
 * Defines a crop block that behaves like wheat but reports the mod's WHITE_MONSTER item as its
 * seed, so the drink item itself stands in for seeds.
 */
package dev.elvoto.whitemonster;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class WhiteMonsterCropBlock extends CropBlock {
    public WhiteMonsterCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return WhiteMonsterMod.WHITE_MONSTER;
    }
}
