/*
 * Turns untyped JSON into nested maps, lists, strings, booleans, Longs and Doubles by peeking each
 * token and recursing into arrays and objects, while writing is handed unchanged to a stock Gson
 * object adapter.
 */
package com.galrodex.zaldador.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads untyped JSON into maps, lists, strings, booleans and numbers, like Gson's own object
 * adapter, except that whole numbers stay whole: 3 becomes the Long 3, not the Double 3.0.
 */
public class CustomizedObjectTypeAdapter extends TypeAdapter<Object> {

    /**
     * Built from a fresh Gson and used only by write; read never touches it.
     */
    private final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Each recursive call consumes exactly one value, so the loop ends on the
                    // array's closing bracket.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in input order; a repeated key overwrites the earlier
                // value, so the last one wins.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // For a NUMBER token nextString returns the literal digits as written, so the type
                // can be chosen from the text.
                String number = in.nextString();
                // A decimal point or exponent means a double: "2.5" and "1e3" become Doubles,
                // while "3" goes on to parse as the Long 3.
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            // Reached when read is called where no value starts, such as at a name, an end token
            // or the end of the document.
            default:
                throw new IllegalStateException("Unexpected JSON token " + token);
        }
    }
}
