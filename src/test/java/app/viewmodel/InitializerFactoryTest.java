/*
 * Checks a ViewModel factory built from pairs of class and lambda. For the requested class, the
 * factory runs the last matching initializer, passes it the creation extras and returns what it
 * makes.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.lifecycle.ViewModel;

import org.junit.Test;

public class InitializerFactoryTest {

    public static final class First extends ViewModel {
    }

    public static final class Second extends ViewModel {
    }

    @Test
    public void theLastMatchingInitializerBuildsTheModelFromTheExtras() {
        ExtrasKey key = new ExtrasKey();
        First made = new First();
        // Two initializers match First. The later one, which reads the model from the extras, is
        // the one used, so the earlier one's null never comes back.
        InitializerFactory factory = new InitializerFactory(
                new Initializer(First.class, extras -> null),
                new Initializer(First.class, extras -> ((MutableExtras) extras).getExtra(key)),
                new Initializer(Second.class, extras -> "not a model"));
        MutableExtras extras = new MutableExtras(0);
        extras.putExtra(key, made);
        assertSame(made, factory.create(First.class, extras));
        // Extras copied through the MutableExtras copy constructor still carry the key.
        assertSame(made, factory.create(First.class, new MutableExtras(extras)));
        try {
            // Second does have an initializer, but its lambda yields a string, and create still
            // reports the class as having no initializer.
            factory.create(Second.class, extras);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + Second.class.getName(), e.getMessage());
        }
        try {
            // The overload without extras is unsupported.
            factory.create(First.class);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
