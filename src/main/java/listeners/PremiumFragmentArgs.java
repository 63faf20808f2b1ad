/*
 * Holds the single boolean navigation argument isHomeFragment in a map. fromBundle reads it from a
 * Bundle and getIsHomeFragment exposes it, and equals, hashCode and toString all derive from that
 * value.
 */
package listeners;

import android.os.Bundle;

import java.util.HashMap;

public final class PremiumFragmentArgs {

    /**
     * Keys are argument names. fromBundle is the only shown writer, so an instance from the public
     * constructor holds no entry.
     */
    public final HashMap values;

    public PremiumFragmentArgs() {
        values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static PremiumFragmentArgs fromBundle(Bundle bundle) {
        PremiumFragmentArgs __result = new PremiumFragmentArgs();
        bundle.setClassLoader(PremiumFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isHomeFragment")) {
            boolean isHomeFragment;
            isHomeFragment = bundle.getBoolean("isHomeFragment");
            __result.values.put("isHomeFragment", isHomeFragment);
        } else {
            // The argument has no default, so a Bundle without the key fails here and not later in
            // the getter.
            throw new IllegalArgumentException("Required argument \"isHomeFragment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsHomeFragment() {
        // Unboxing a missing entry throws NullPointerException, as it does for an instance built
        // with the no-argument constructor.
        return (boolean) values.get("isHomeFragment");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PremiumFragmentArgs that = (PremiumFragmentArgs) object;
        if (values.containsKey("isHomeFragment") != that.values.containsKey("isHomeFragment")) {
            return false;
        }
        if (getIsHomeFragment() != that.getIsHomeFragment()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // true gives 31 * 1 + 1 = 32 and false gives 31.
        result = 31 * result + (getIsHomeFragment() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PremiumFragmentArgs{"
                + "isHomeFragment=" + getIsHomeFragment()
                + "}";
    }
}
