// Stand-in for the loader's annotation.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();
}
