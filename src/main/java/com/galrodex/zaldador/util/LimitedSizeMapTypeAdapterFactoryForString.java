/*
 * The same Gson bridge as the LoginBean variant, for LimitedSizeMap with String keys and String
 * values. Serialization goes through Gson's standard Map adapter, and the JSON is a plain object.
 * Deserialization reads into an ordinary Map, then copies all entries into a fresh LimitedSizeMap
 * bounded by maxSize.
 */
package com.galrodex.zaldador.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class LimitedSizeMapTypeAdapterFactoryForString implements TypeAdapterFactory {

    /**
     * The capacity given to each LimitedSizeMap built by read.
     */
    public final int maxSize;

    public LimitedSizeMapTypeAdapterFactoryForString(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Null lets Gson fall through to other factories for every type that is not
        // LimitedSizeMap.
        if (!LimitedSizeMap.class.isAssignableFrom(type.getRawType())) {
            return null; // this class only serializes 'LimitedSizeMap' and its subtypes
        }
        // 这里 Map.class 和 String.class 是指对应于 LimitedSizeMap 类中 Map 对应的泛型类型参数
        TypeAdapter<Map<String, String>> delegate = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));

        // An unchecked cast: any LimitedSizeMap subtype requested is served by this adapter, which
        // always produces a plain LimitedSizeMap of String to String.
        return (TypeAdapter<T>) new TypeAdapter<LimitedSizeMap<String, String>>() {
            @Override
            public void write(JsonWriter out, LimitedSizeMap<String, String> value) throws IOException {
                // 将 LimitedSizeMap 写入 JSON 中
                delegate.write(out, value);
            }

            @Override
            public LimitedSizeMap<String, String> read(JsonReader in) throws IOException {
                Map<String, String> map = delegate.read(in);
                LimitedSizeMap<String,String> mapList = new LimitedSizeMap<>(maxSize);
                // Copying into a new map means the capacity comes from this factory, not from
                // anything stored in the JSON.
                mapList.putAll(map);
                return mapList;
            }
        };
    }
}
