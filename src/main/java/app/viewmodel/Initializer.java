package app.viewmodel;

import androidx.lifecycle.n0_2;

import z5.l_2;

public final class Initializer {

    public final Class viewModelClass;
    public final l_2 viewModelFactory;

    /**
     * Stored as l_2; InitializerFactory calls invoke on it with the extras.
     */
    public Initializer(Class clazz, n0_2 initializer) {
        this.viewModelClass = clazz;
        this.viewModelFactory = initializer;
    }

}
