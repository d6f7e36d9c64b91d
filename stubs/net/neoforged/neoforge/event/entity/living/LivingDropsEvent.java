// Stand-in for the loader's drops event.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.*;

public class LivingDropsEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;

    /**
     * Carries no drops list, unlike the game's event.
     */
    public LivingDropsEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
