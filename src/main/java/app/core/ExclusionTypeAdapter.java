/*
 * Gson adapter that either drops a value or hands it to the next adapter for the type. Reading and
 * writing are switched off separately: a skipped read consumes the JSON value and returns null,
 * and a skipped write emits JSON null. For a direction that is not skipped, the delegate is looked
 * up on first use and cached in the shared delegate field, which both read and write use. If both
 * directions are skipped, no lookup ever happens.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExclusionTypeAdapter extends TypeAdapter {
    public final Gson gsonContext;
    public TypeAdapter delegate;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final TypeToken typeToken;
    public final Excluder excluder;

    public ExclusionTypeAdapter(Excluder excluder, boolean skipDeserialize, boolean skipSerialize, Gson gsonContext, TypeToken typeToken) {
        this.excluder = excluder;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gsonContext = gsonContext;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (skipDeserialize) {
            // skipValue consumes the whole value, including nested arrays and objects, so the
            // reader is left at the next token.
            jsonReader.skipValue();
            return null;
        }
        TypeAdapter adapter = delegate;
        if (adapter == null) {
            adapter = lookupDelegate();
            // The cached adapter is reused by later reads and by write, so the lookup runs at most
            // once per successful path.
            this.delegate = adapter;
        }
        return adapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (skipSerialize) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter adapter = delegate;
        if (adapter == null) {
            adapter = lookupDelegate();
            this.delegate = adapter;
        }
        adapter.write(jsonWriter, obj);
    }

    // Asks only the factories registered after the excluder for an adapter. When this excluder is
    // not registered, Gson picks its own skip point.
    private TypeAdapter lookupDelegate() {
        return gsonContext.getDelegateAdapter(excluder, typeToken);
    }
}
