// Stand-in for Minecraft 1.21.1's ItemGroup: a creative tab that keeps its name and entry collector,
// and lists its entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final class_7914 entryCollector;

    private class_1761(class_2561 displayName, class_7914 entryCollector) {
        this.displayName = displayName;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public List<class_1799> getEntries() {
        List<class_1799> entries = new ArrayList<>();
        entryCollector.accept(null, new class_7704() {
            public void method_45420(class_1799 stack) { entries.add(stack); }
            public void method_45421(class_1935 item) { entries.add(new class_1799(item)); }
        });
        return entries;
    }

    /** Stand-in for ItemGroup.Entries. */
    public interface class_7704 {
        void method_45420(class_1799 stack);

        void method_45421(class_1935 item);
    }

    /** Stand-in for ItemGroup.EntryCollector; the display context is not used here. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    /** Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43470("");
        private class_7914 entryCollector = (context, entries) -> {};

        /** Only the creative inventory shows the icon, and it is not rebuilt here. */
        public class_7913 method_47320(Supplier<class_1799> icon) {
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, entryCollector);
        }
    }
}
