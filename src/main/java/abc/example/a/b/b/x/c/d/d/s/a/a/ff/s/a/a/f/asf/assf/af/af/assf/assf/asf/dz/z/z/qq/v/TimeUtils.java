package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class TimeUtils {

    /**
     * Utilities for parsing Strings into base types. If an exception occurs, the provided default value will be
     * returned. No logging will be done for this method.
     *
     * @param value String value to parse into an integer.
     * @param defaultValue The value to return if an exception is thrown.
     */
    public static int parseInt(final String value, final int defaultValue) {
        int parseValue = defaultValue;

        try {
            // A null or non-numeric string also throws NumberFormatException, so it yields
            // defaultValue.
            parseValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Keep the default value.
        }

        return parseValue;
    }

    // Utility functions for converting nanoseconds and seconds to milliseconds
    public static final long nanosToMillis(final long nanos) {
        // Integer division truncates, so 1999999 ns becomes 1 ms.
        return nanos / 1000000;
    }

    public static final long secondsToMillis(final long seconds) {
        return seconds * 1000;
    }
}
