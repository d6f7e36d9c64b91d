// Stand-in for the game's world; its entities stay in a list.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.*;

public class Level {
    public boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    /**
     * Holds only the entity-type registry, whereas the game's level holds all registries.
     */
    private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.ENTITY_TYPE, EntityType.REGISTRY));

    public RegistryAccess registryAccess() { return registryAccess; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
