// Stand-in for AndroidX AppCompatActivity: the activity base of the app's screens (no extra behaviour here).
package androidx.appcompat.app;

import base.ActivityHost;

public class AppCompatActivity extends ActivityHost {
}
