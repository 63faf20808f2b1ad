/*
 * Number backed by its decimal text, which each accessor parses anew. Equality and hashing use the
 * text alone, so "1" and "1.0" are not equal.
 */
package app.core;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
    public final String value;

    public LazyNumber(String str) {
        this.value = str;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyNumber)) {
            return false;
        }
        String valueOther = ((LazyNumber) obj).value;
        String valueThis = this.value;
        return valueThis == valueOther || valueThis.equals(valueOther);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final int intValue() {
        String str = value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                // Example: "4294967297" overflows int, parses as a long and is cast to 1. "3.9"
                // fails both parses and BigDecimal truncates it to 3.
                return (int) Long.parseLong(str);
            } catch (NumberFormatException ignored) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            // Text that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return value;
    }
}
