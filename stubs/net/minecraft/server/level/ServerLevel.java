// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.getX(), entity.getY(), entity.getZ()) && filter.test(entity)).toList();
    }

    public Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
        // A negative distance means no limit in Minecraft but one block here.
        return entities.stream().filter(entity -> entity instanceof Player && entity.distanceToSqr(x, y, z) <= distance * distance && filter.test(entity))
                .map(Player.class::cast).min(Comparator.comparingDouble(player -> player.distanceToSqr(x, y, z))).orElse(null);
    }
}
