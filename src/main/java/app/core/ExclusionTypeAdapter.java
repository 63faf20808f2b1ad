package app.core;

import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.AdapterFactory;
import json.EventGate;
import json.GsonSerializer;
import reflect.TypeDescriptor;

import java.util.Iterator;
import java.util.List;

/**
 * On the skipped direction it drops the value. Otherwise it defers to the first adapter that
 * factories after the excluder produce.
 */
public final class ExclusionTypeAdapter extends EventGate {
    public final GsonSerializer gsonContext;
    public EventGate delegate;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final TypeDescriptor typeToken;
    public final Excluder excluder;

    public ExclusionTypeAdapter(Excluder excluder, boolean skipDeserialize, boolean skipSerialize, GsonSerializer gsonContext, TypeDescriptor typeToken) {
        this.excluder = excluder;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gsonContext = gsonContext;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (skipDeserialize) {
            // Consuming the value keeps the reader positioned at the next token.
            jsonReader.skipValue();
            return null;
        }
        // The delegate is looked up on first use, then cached for later calls.
        EventGate adapter = delegate;
        if (adapter == null) {
            adapter = lookupDelegate();
            this.delegate = adapter;
        }
        return adapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        if (skipSerialize) {
            // Writes an explicit null where the value would go.
            jsonWriter.nullValue();
            return;
        }
        EventGate adapter = delegate;
        if (adapter == null) {
            adapter = lookupDelegate();
            this.delegate = adapter;
        }
        adapter.write(jsonWriter, obj);
    }

    // Asks only the factories registered after the excluder for an adapter.
    private EventGate lookupDelegate() {
        List factories = gsonContext.factories;
        Object skipPast = excluder;
        if (!factories.contains(skipPast)) {
            // When this excluder is not registered, the context's own excluder becomes the skip
            // point.
            skipPast = gsonContext.excluder;
        }
        Iterator iterator = factories.iterator();
        boolean skipPastFound = false;
        while (iterator.hasNext()) {
            AdapterFactory factory = (AdapterFactory) iterator.next();
            if (!skipPastFound) {
                if (factory == skipPast) {
                    skipPastFound = true;
                }
                continue;
            }
            EventGate candidate = factory.create(gsonContext, typeToken);
            if (candidate != null) {
                return candidate;
            }
        }
        // Also reached when the skip point is absent from the list.
        throw new IllegalArgumentException("GSON cannot serialize " + typeToken);
    }
}
