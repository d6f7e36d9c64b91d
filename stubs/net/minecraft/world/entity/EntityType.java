// Stand-in for the game's entity types; LivingEntity serves every mob.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.core.Registry;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(String id, BiFunction<EntityType<T>, Level, T> factory) {
    public static final Registry<EntityType<?>> REGISTRY = new Registry<>();
    public static final EntityType<LivingEntity> ZOMBIE = mob("zombie");
    static { mob("drowned"); mob("magma_cube"); mob("skeleton"); }

    private static EntityType<LivingEntity> mob(String path) { return REGISTRY.register(path, new EntityType<>("minecraft:" + path, LivingEntity::new)); }
    public T create(Level level) { return factory.apply(this, level); }
    public String toString() { return id; }
}
