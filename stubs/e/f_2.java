// Stand-in for AndroidX AppCompatActivity: the activity base of the app's screens (no extra behaviour here).
package e;

import base.ActivityHost;

public class f_2 extends ActivityHost {
}
