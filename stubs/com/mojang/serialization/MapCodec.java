// Stand-in for DataFixerUpper's MapCodec: one named field of a record's structure.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final A defaultValue;

    MapCodec(String name, Codec<A> codec, A defaultValue) {
        this.name = name;
        this.codec = codec;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void encode(JsonObject object, A value) {
        object.add(name, codec.encode(value));
    }

    /** A missing required field fails; a missing optional one gives its default. */
    public A decode(JsonObject object) {
        JsonElement json = object.get(name);
        if (json != null) return codec.decode(json);
        if (defaultValue == null) throw new IllegalArgumentException("No key " + name + " in " + object);
        return defaultValue;
    }
}
