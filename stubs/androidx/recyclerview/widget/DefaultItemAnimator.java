// Stand-in for AndroidX DefaultItemAnimator: no visible animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
