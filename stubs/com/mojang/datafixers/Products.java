// Stand-in for DataFixerUpper's Products: the grouped fields of a record codec, applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Products {
    record P6<O, T1, T2, T3, T4, T5, T6>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance argument is unused and a Codec comes back directly; in DataFixerUpper apply
         * yields an App that RecordCodecBuilder.create turns into a codec.
         */
        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> f) {
            return RecordCodecBuilder.codec(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }
    }

    record P7<O, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<O, ?>> fields) {
        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> f) {
            return RecordCodecBuilder.codec(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
        }
    }

    record P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9>(List<RecordCodecBuilder<O, ?>> fields) {
        public Codec<O> apply(RecordCodecBuilder.Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> f) {
            return RecordCodecBuilder.codec(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8]));
        }
    }
}
