/*
 * Single-method callback that AdManager runs after an ad, or in place of one.
 */
package ads;

/**
 * The step that runs after the ad step: once the ad is dismissed, or at once when none is shown.
 */
public interface NavigationCallback {
    void navigate();
}
