package fr.zalralia.iwtti.config;

public class ServerConfig {
    // The default values for the config

    // Put the strongest weapon in the off-hand
    public boolean weaponInOffHand = true;
    // Enables the customEntityTypes
    public boolean useCustomEntityType = true;
    // Set the head of the zombie as the player's head
    public boolean setPlayerHead = true;
    // Set the name of the zombie as the player name
    public boolean setUserName = true;

    // Damage type to entity type pairs, e.g. death by minecraft:drown spawns a minecraft:drowned
    public String[][] customEntityTypes = {{"minecraft:drown", "minecraft:drowned"}, {"minecraft:hot_floor", "minecraft:magma_cube"},
                                           {"minecraft:arrow", "minecraft:skeleton"}};
}
