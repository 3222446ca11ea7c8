// Stand-in for Minecraft 1.21.1's BrewingRecipeRegistry: built by firing Fabric's BUILD event, it
// brews an ingredient into a potion stack; without a recipe the potion stays as it is.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;

public final class class_1845 {
    private final List<Recipe> recipes;

    private class_1845(List<Recipe> recipes) {
        this.recipes = recipes;
    }

    public static class_1845 build() {
        class_9665 builder = new class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.listeners().forEach(listener -> listener.build(builder));
        return new class_1845(List.copyOf(builder.recipes));
    }

    public class_1799 brew(class_1799 ingredient, class_1799 input) {
        class_1844 contents = input.method_57825(class_9334.POTION_CONTENTS, null);
        for (Recipe recipe : recipes) {
            if (contents != null && contents.potion() == recipe.from() && ingredient.method_31574(recipe.ingredient())) {
                return class_1844.method_57400(input.method_7909(), recipe.to());
            }
        }
        return input;
    }

    private record Recipe(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {}

    /** Stand-in for BrewingRecipeRegistry.Builder. */
    public static final class class_9665 {
        private final List<Recipe> recipes = new ArrayList<>();

        public void method_59705(class_6880<class_1842> input, class_1792 item, class_6880<class_1842> output) {
            recipes.add(new Recipe(input, item, output));
        }
    }
}
