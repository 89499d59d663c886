/*
 * A Gson factory that lets LimitedSizeMap values with String keys and LoginBean values go to and
 * from JSON. Writing hands the map to Gson's ordinary Map adapter, so the JSON is a plain object.
 * Reading parses that object into a regular Map and copies it into a new LimitedSizeMap created
 * with this factory's maxSize.
 */
package com.galrodex.zaldador.util;

import com.galrodex.model.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class LimitedSizeMapTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * The capacity passed to the LimitedSizeMap constructor on each read.
     */
    public final int maxSize;

    public LimitedSizeMapTypeAdapterFactory(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null makes Gson ask the next factory, so every other type keeps its usual
        // adapter.
        if (!LimitedSizeMap.class.isAssignableFrom(type.getRawType())) {
            return null; // this class only serializes 'LimitedSizeMap' and its subtypes
        }
        // 这里 Map.class 和 String.class、LoginBean.class 是指对应于 LimitedSizeMap 类中 Map 对应的泛型类型参数
        TypeAdapter<Map<String, LoginBean>> delegate = (TypeAdapter<Map<String, LoginBean>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, LoginBean.class));

        // The cast is unchecked. For any requested LimitedSizeMap subtype this returns a plain
        // LimitedSizeMap with String keys and LoginBean values, whatever the TypeToken's own type
        // arguments are.
        return (TypeAdapter<T>) new TypeAdapter<LimitedSizeMap<String, LoginBean>>() {
            @Override
            public void write(JsonWriter out, LimitedSizeMap<String, LoginBean> value) throws IOException {
                // 将 LimitedSizeMap 写入 JSON 中
                delegate.write(out, value);
            }

            @Override
            public LimitedSizeMap<String, LoginBean> read(JsonReader in) throws IOException {
                Map<String, LoginBean> map = delegate.read(in);
                LimitedSizeMap<String,LoginBean> mapList = new LimitedSizeMap<>(maxSize);
                // Entries are added in the order the parsed map yields them. How entries beyond
                // maxSize are handled is decided by LimitedSizeMap's putAll.
                mapList.putAll(map);
                return mapList;
            }
        };
    }
}
