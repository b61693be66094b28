package com.aldatra.billing.date;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Immutable years, months and days, kept exactly as given: 12 months is not equal to 1 year.
 */
public final class Period implements Serializable {
    public static final Period ZERO;
    public static final Pattern PATTERN;
    public final int days;
    public final int months;
    public final int years;

    static {
        ZERO = new Period(0, 0, 0);
        // Group 1 is a sign for the whole period; groups 2 to 5 hold years, months, weeks and days,
        // each optionally signed.
        PATTERN = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", Pattern.CASE_INSENSITIVE);
    }

    public Period(final int years, final int months, final int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }

    /**
     * Reads an ISO-8601 period such as "P1W" or "P1Y2M3D"; a week counts as 7 days.
     */
    public static Period parse(final CharSequence text) {
        final java.util.regex.Matcher matcher = PATTERN.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Text cannot be parsed to a Period: " + text);
        }
        final String input = text.toString();
        final int sign = "-".equals(matcher.group(1)) ? -1 : 1;
        return new Period(sign * parseComponent(input, 1, matcher.group(2)), sign * parseComponent(input, 1, matcher.group(3)),
                sign * (parseComponent(input, 7, matcher.group(4)) + parseComponent(input, 1, matcher.group(5))));
    }

    /**
     * Returns 0 for an absent group. Otherwise returns the parsed value times multiplier; e.g. "3"
     * with multiplier = 7 gives 21.
     */
    public static int parseComponent(final String text, final int multiplier, final String group) {
        if (group == null) {
            return 0;
        }
        // The product is computed in long so int overflow shows as product != result, e.g. 400000000 * 7.
        final long product = Integer.parseInt(group) * (long)multiplier;
        final int result = (int)product;
        if (product == result) {
            return result;
        }
        try {
            throw new ArithmeticException();
        }
        catch (ArithmeticException ex) {
            // The overflow is reported with the full input text.
            throw new IllegalArgumentException("Text cannot be parsed to a Period: " + text, ex);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof Period && this.years == ((Period)o).years && this.months == ((Period)o).months && this.days == ((Period)o).days);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal periods hash alike.
        return Integer.rotateLeft(this.months, 8) + this.years + Integer.rotateLeft(this.days, 16);
    }

    @Override
    public final String toString() {
        if (this == Period.ZERO) {
            return "P0D";
        }
        // Zero components are omitted; (1, 0, 3) prints "P1Y3D".
        final StringBuilder sb = new StringBuilder("P");
        if (this.years != 0) {
            sb.append(this.years);
            sb.append('Y');
        }
        if (this.months != 0) {
            sb.append(this.months);
            sb.append('M');
        }
        if (this.days != 0) {
            sb.append(this.days);
            sb.append('D');
        }
        return sb.toString();
    }
}
