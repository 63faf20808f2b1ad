/*
 * Reads the due-date screen's eight arguments from a Bundle into a map keyed by argument name,
 * then exposes typed getters plus value-based equals, hashCode and toString. fromBundle checks the
 * keys in a fixed order and throws IllegalArgumentException on the first one that is missing, or
 * on a null array or string. A successful call therefore returns an instance holding all eight
 * entries, which the unboxing getters depend on.
 */
package app.duedate;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;

public final class DueDateFragmentArgs {
    /**
     * Holds boxed Integer and Long values, int arrays and one String; each getter casts back to
     * its own type, so storing a different type under a key makes that getter throw
     * ClassCastException.
     */
    public final HashMap values;

    /**
     * Leaves the map empty; on such an instance the int and long getters unbox null and throw
     * NullPointerException.
     */
    public DueDateFragmentArgs() {
        values = new HashMap();
    }

    public static DueDateFragmentArgs fromBundle(Bundle bundle) {
        DueDateFragmentArgs instance = new DueDateFragmentArgs();
        // The class loader is set before any read so the Bundle unparcels its contents with this
        // app's loader.
        bundle.setClassLoader(DueDateFragmentArgs.class.getClassLoader());
        // The check order is dueNumber, dueBase, startDate, endDate, repetitions, restriction,
        // excludedMonths, status, so the first failing key decides the message; a bundle lacking
        // both dueBase and status reports dueBase.
        if (!bundle.containsKey("dueNumber")) {
            throw new IllegalArgumentException(
                    "Required argument \"dueNumber\" is missing and does not have an android:defaultValue");
        } else {
            instance.values.put("dueNumber", bundle.getInt("dueNumber"));
            if (!bundle.containsKey("dueBase")) {
                throw new IllegalArgumentException(
                        "Required argument \"dueBase\" is missing and does not have an android:defaultValue");
            } else {
                instance.values.put("dueBase", bundle.getInt("dueBase"));
                if (!bundle.containsKey("startDate")) {
                    throw new IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue");
                } else {
                    instance.values.put("startDate", bundle.getLong("startDate"));
                    if (!bundle.containsKey("endDate")) {
                        throw new IllegalArgumentException(
                                "Required argument \"endDate\" is missing and does not have an android:defaultValue");
                    } else {
                        instance.values.put("endDate", bundle.getLong("endDate"));
                        if (!bundle.containsKey("repetitions")) {
                            throw new IllegalArgumentException(
                                    "Required argument \"repetitions\" is missing and does not have an android:defaultValue");
                        } else {
                            // For the arrays and the string a key can be present yet map to null,
                            // so presence and non-null are checked as two separate steps.
                            int[] repetitionsArray = bundle.getIntArray("repetitions");
                            if (repetitionsArray == null) {
                                throw new IllegalArgumentException("Argument \"repetitions\" is marked as non-null but was passed a null value.");
                            } else {
                                instance.values.put("repetitions", repetitionsArray);
                                if (!bundle.containsKey("restriction")) {
                                    throw new IllegalArgumentException(
                                            "Required argument \"restriction\" is missing and does not have an android:defaultValue");
                                } else {
                                    instance.values.put("restriction", bundle.getInt("restriction"));
                                    if (!bundle.containsKey("excludedMonths")) {
                                        throw new IllegalArgumentException(
                                                "Required argument \"excludedMonths\" is missing and does not have an android:defaultValue");
                                    } else {
                                        int[] excludedMonthsArray = bundle.getIntArray("excludedMonths");
                                        if (excludedMonthsArray == null) {
                                            throw new IllegalArgumentException(
                                                    "Argument \"excludedMonths\" is marked as non-null but was passed a null value.");
                                        } else {
                                            instance.values
                                                    .put("excludedMonths", excludedMonthsArray);
                                            if (!bundle.containsKey("status")) {
                                                throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
                                            } else {
                                                String status = bundle.getString("status");
                                                if (status == null) {
                                                    throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
                                                } else {
                                                    instance.values.put("status", status);
                                                    // Reached only once all eight entries have been
                                                    // stored.
                                                    return instance;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each getter reads its key without a presence check; instances built by fromBundle always
     * have the entry.
     */
    public int getDueBase() {
        return (Integer) values.get("dueBase");
    }

    public int getDueNumber() {
        return (Integer) values.get("dueNumber");
    }

    public long getEndDate() {
        return (Long) values.get("endDate");
    }

    public int[] getExcludedMonths() {
        return (int[]) values.get("excludedMonths");
    }

    public int[] getRepetitions() {
        return (int[]) values.get("repetitions");
    }

    public int getRestriction() {
        return (Integer) values.get("restriction");
    }

    public long getStartDate() {
        return (Long) values.get("startDate");
    }

    public String getStatus() {
        return (String) values.get("status");
    }

    /**
     * For each argument, presence of the key is compared first and then the value: ints and longs
     * with ==, the arrays by content through Arrays.equals, and status with equals, handling null
     * on either side.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object != null && DueDateFragmentArgs.class == object.getClass()) {
            DueDateFragmentArgs that = (DueDateFragmentArgs) object;
            return values.containsKey("dueNumber") == that.values.containsKey("dueNumber") &&
                    getDueNumber() == that.getDueNumber() && values.containsKey("dueBase") == that.values.containsKey("dueBase") &&
                    getDueBase() == that.getDueBase() && values.containsKey("startDate") == that.values.containsKey("startDate") &&
                    getStartDate() == that.getStartDate() && values.containsKey("endDate") == that.values.containsKey("endDate") &&
                    getEndDate() == that.getEndDate() && values.containsKey("repetitions") == that.values.containsKey("repetitions") && Arrays.equals(getRepetitions(), that.getRepetitions()) && values.containsKey("restriction") == that.values.containsKey("restriction") && getRestriction() == that.getRestriction() &&
                    values.containsKey("excludedMonths") == that.values.containsKey("excludedMonths") &&
                    Arrays.equals(getExcludedMonths(), that.getExcludedMonths()) &&
                    values.containsKey("status") == that.values.containsKey("status") &&
                    (getStatus() == null ? that.getStatus() == null : getStatus().equals(that.getStatus()));
        } else
            return false;
    }

    /**
     * Folds the arguments in the same order with the 31 multiplier; each long has its high 32 bits
     * XORed into the low bits before the cast, so 0x100000002 contributes 3. Arrays are hashed by
     * content, matching equals.
     */
    @Override
    public int hashCode() {
        int result = 1;
        return (((((((result = 31 * result + getDueNumber()) * 31 + getDueBase()) * 31 +
                (int) (getStartDate() ^ getStartDate() >>> 32)) * 31 +
                (int) (getEndDate() ^ getEndDate() >>> 32)) * 31 + Arrays.hashCode(getRepetitions())) * 31 + getRestriction()) * 31 +
                Arrays.hashCode(getExcludedMonths())) * 31 + (getStatus() != null ? getStatus().hashCode() : 0);
    }

    /**
     * The arrays are appended as objects, so they print as type and identity-hash text rather than
     * their elements.
     */
    @Override
    public String toString() {
        return "DueDateFragmentArgs{" + "dueNumber=" + getDueNumber() + ", dueBase=" + getDueBase() + ", startDate=" +
                getStartDate() + ", endDate=" + getEndDate() + ", repetitions=" + getRepetitions() + ", restriction=" + getRestriction() + ", excludedMonths=" +
                getExcludedMonths() + ", status=" + getStatus() + "}";
    }
}
