// Stand-in for Play Core's ReviewException: the review flow is unavailable.
package d7;

public final class a_2 extends Exception {
    public a_2() {
        super("Review flow unavailable: the Play Store app is not installed");
    }
}
