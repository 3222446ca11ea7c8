// Stand-in for Minecraft 1.21.1's Identifier: namespace and path, with the game's character rules.
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        class_2960 id = method_12829(namespace + ":" + path);
        // Throws IllegalArgumentException, where the game's Identifier.of throws its own
        // InvalidIdentifierException.
        if (id == null) throw new IllegalArgumentException("Invalid identifier " + namespace + ":" + path);
        return id;
    }

    /** Null when the text is not a valid identifier; without a namespace it is "minecraft". */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 1 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) return null;
        return new class_2960(namespace, path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
