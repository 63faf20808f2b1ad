package app.viewmodel;

import kotlin.jvm.functions.Function1;

public final class Initializer {

    public final Class viewModelClass;
    public final Function1 viewModelFactory;

    /**
     * Stored as a Function1; InitializerFactory calls invoke on it with the extras.
     */
    public Initializer(Class clazz, Function1 initializer) {
        this.viewModelClass = clazz;
        this.viewModelFactory = initializer;
    }

}
