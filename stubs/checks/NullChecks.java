// Stand-in for the ads SDK's null-check helper (Preconditions.checkNotNull).
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException with the message when value is null. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
