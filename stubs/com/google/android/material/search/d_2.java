// Stand-in for Material's hide-animation listener for a search view without a search bar; the same steps as b_2.
package com.google.android.material.search;

public final class d_2 extends b_2 {
    public d_2(e_2 helper) {
        super(helper);
    }
}
