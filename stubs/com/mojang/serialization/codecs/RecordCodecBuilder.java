// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record's codec from its fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /** The codec of a record whose fields are read by these builders and joined by the constructor. */
    public static <O> Codec<O> codec(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            for (RecordCodecBuilder<O, ?> field : fields) field.encodeInto(object, value);
            return object;
        }, json -> {
            // Bad input throws here, whereas DataFixerUpper's decoding reports the failure in a
            // DataResult.
            if (!json.isJsonObject()) throw new IllegalArgumentException("Not an object: " + json);
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) values[i] = fields.get(i).field.decode(json.getAsJsonObject());
            return constructor.apply(values);
        });
    }

    private void encodeInto(JsonObject object, O value) {
        field.encode(object, getter.apply(value));
    }

    /**
     * Only groups of 6, 7 or 9 fields exist here, while DataFixerUpper's Instance groups from 1 up
     * to 16.
     */
    public static final class Instance<O> {
        public <T1, T2, T3, T4, T5, T6> Products.P6<O, T1, T2, T3, T4, T5, T6> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return new Products.P6<>(List.of(t1, t2, t3, t4, t5, t6));
        }

        public <T1, T2, T3, T4, T5, T6, T7> Products.P7<O, T1, T2, T3, T4, T5, T6, T7> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                RecordCodecBuilder<O, T7> t7) {
            return new Products.P7<>(List.of(t1, t2, t3, t4, t5, t6, t7));
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> Products.P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9) {
            return new Products.P9<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9));
        }
    }
}
