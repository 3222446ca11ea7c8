// Stand-in for Fabric API's FabricBrewingRecipeRegistryBuilder: class_1845.build fires BUILD.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1845;

public interface FabricBrewingRecipeRegistryBuilder {
    Event<BuildCallback> BUILD = new Event<>();

    @FunctionalInterface
    interface BuildCallback {
        void build(class_1845.class_9665 builder);
    }
}
