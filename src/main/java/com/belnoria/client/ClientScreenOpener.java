package com.belnoria.client;

import java.util.function.Consumer;

import net.minecraft.class_1799;

/**
 * Hooks for opening the item configuration screens. They do nothing until
 * the client initializer replaces them.
 */
public final class ClientScreenOpener {
    /**
     * Each hook takes the item stack whose configuration the opened screen edits.
     */
    public static Consumer<class_1799> openDestroyerScreen = stack -> {};
    public static Consumer<class_1799> openReplacerScreen  = stack -> {};
    public static Consumer<class_1799> openSpawnerScreen   = stack -> {};
}
