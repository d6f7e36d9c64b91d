// Stand-in for the game's entity.
package net.minecraft.world.entity;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Component customName;
    private boolean customNameVisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public Vec3 position() { return position; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    /**
     * Spawns even empty stacks, at the exact position, whereas the game skips empty ones.
     */
    public void spawnAtLocation(ItemStack stack) { level.addFreshEntity(new ItemEntity(level, getX(), getY(), getZ(), stack)); }
}
