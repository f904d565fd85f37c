// Stand-in for AccessibilityManager's touch exploration listener (as used by Material's SearchBar).
package accessibility;

public interface TouchExplorationListener {
    void onTouchExplorationStateChanged(boolean enabled);
}
