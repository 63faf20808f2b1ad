/*
 * Mutable CreationExtras whose entries live in the inherited extras map; the constructors copy
 * entries in, and getExtra and putExtra read and write them by key.
 */
package app.viewmodel;

public final class MutableExtras extends CreationExtras {

    /**
     * The int argument is not used; the new instance starts from EmptyCreationExtras.INSTANCE's
     * entries.
     */
    public MutableExtras(int ignored) {
        this(EmptyCreationExtras.INSTANCE);
    }

    public MutableExtras(CreationExtras initialExtras) {
        super.extras.putAll(initialExtras.extras);
    }

    public final Object getExtra(ExtrasKey key) {
        return super.extras.get(key);
    }
    
    public final void putExtra(ExtrasKey key, Object value) {
        super.extras.put(key, value);
    }
}
