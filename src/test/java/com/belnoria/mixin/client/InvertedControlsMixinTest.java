/*
 * Checks the two client mixins in two ways. The first test checks that each mixin's single @Inject
 * points at a method its target class declares, reading the target from the mixin's class file
 * with ASM. The second test calls the handlers directly by reflection. It checks that they flip
 * the keyboard movement and mouse deltas only once the client player has the chaos inversion
 * effect. Its loop runs without the effect and then with it, reusing the same input objects.
 */
package com.belnoria.mixin.client;

import static example.StartExample.joinClient;
import static example.StartExample.joinServer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnoria.effect.ModEffects;

import example.StartExample;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_744;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class InvertedControlsMixinTest {

    /** The class that the mixin's @Mixin names; that annotation is kept in the class file only. */
    private static Class<?> target(Class<?> mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, 0);
        }
        // Takes the first class-file-only annotation as @Mixin, so @Mixin must come first among
        // such annotations.
        AnnotationNode annotation = node.invisibleAnnotations.get(0);
        // ASM's values list alternates attribute names and values, so index 1 is the first
        // attribute's value, a List of Type; its first entry gives the dotted class name.
        return Class.forName(((Type) ((List<?>) annotation.values.get(1)).get(0)).getClassName());
    }

    @Test
    void eachInjectNamesAMethodItsTargetDeclares() throws Exception {
        for (Class<?> mixin : List.of(KeyboardInputMixin.class, MouseMixin.class)) {
            Class<?> target = target(mixin);
            // One handler that lists two methods adds two names here.
            List<String> injected = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(Inject.class))
                    .flatMap(m -> Arrays.stream(m.getAnnotation(Inject.class).method())).toList();
            assertEquals(1, injected.size());
            for (String name : injected) {
                // Compares bare names only, so any overload of that name in the target passes.
                assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().equals(name)),
                        mixin.getSimpleName() + " injects into " + name + ", which " + target.getSimpleName() + " does not declare");
            }
        }
    }

    @Test
    void handlersInvertTheControlsOnlyWhileTheClientPlayerHasTheEffect() throws Exception {
        MinecraftServer server = new MinecraftServer();
        var client = joinClient(server, joinServer(server, new class_1799(class_1802.STONE)));
        // An anonymous subclass gives an instance, typed as the class_744 it extends, whose
        // movement fields are set directly.
        class_744 keyboard = new KeyboardInputMixin() {};
        MouseMixin mouse = new MouseMixin();
        Method keys = KeyboardInputMixin.class.getDeclaredMethod("belnoria$invertKeyboardControls", boolean.class, float.class, CallbackInfo.class);
        Method axes = MouseMixin.class.getDeclaredMethod("belnoria$invertMouseAxes", double.class, CallbackInfo.class);
        keys.setAccessible(true);
        axes.setAccessible(true);
        Field deltaX = MouseMixin.class.getDeclaredField("field_1789"), deltaY = MouseMixin.class.getDeclaredField("field_1787");
        deltaX.setAccessible(true);
        deltaY.setAccessible(true);

        // Runs without the effect first, because once added the effect would stay on for every
        // later pass.
        for (boolean withEffect : new boolean[] {false, true}) {
            if (withEffect) client.field_1724.method_6092(new class_1293(ModEffects.CHAOS_INVERSION, 1200, 0));
            // Inputs are reset every pass: forward 1.0, sideways -0.3, and four pairs of opposite
            // booleans with one of each pair set.
            keyboard.field_3905 = 1.0F;
            keyboard.field_3907 = -0.3F;
            keyboard.field_3910 = true;
            keyboard.field_3909 = false;
            keyboard.field_3908 = true;
            keyboard.field_3906 = false;
            keyboard.field_3904 = true;
            keyboard.field_3903 = false;
            deltaX.setDouble(mouse, 4.0);
            deltaY.setDouble(mouse, -2.5);

            // CallbackInfo is built by hand, not cancellable, with the injected method's name.
            keys.invoke(keyboard, false, 1.0F, new CallbackInfo("method_3129", false));
            axes.invoke(mouse, 0.05, new CallbackInfo("method_1606", false));

            // With the effect, sign is -1, so 1.0 must become -1.0, -0.3 become 0.3, and each
            // pair's true and false swap; without it every value stays.
            float sign = withEffect ? -1 : 1;
            assertEquals(List.of(sign * 1.0F, sign * -0.3F, !withEffect, withEffect, !withEffect, withEffect, !withEffect, withEffect),
                    List.of(keyboard.field_3905, keyboard.field_3907, keyboard.field_3910, keyboard.field_3909, keyboard.field_3908,
                            keyboard.field_3906, keyboard.field_3904, keyboard.field_3903));
            // Mouse deltas 4.0 and -2.5 must read -4.0 and 2.5 with the effect, unchanged without.
            assertEquals(List.of(sign * 4.0, sign * -2.5), List.of(deltaX.getDouble(mouse), deltaY.getDouble(mouse)));
        }
    }
}
