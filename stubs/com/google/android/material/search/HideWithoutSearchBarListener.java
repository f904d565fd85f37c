// Stand-in for Material's hide-animation listener for a search view without a search bar; the same steps as HideWithSearchBarListener.
package com.google.android.material.search;

public final class HideWithoutSearchBarListener extends HideWithSearchBarListener {
    public HideWithoutSearchBarListener(SearchViewAnimationHelper helper) {
        super(helper);
    }
}
