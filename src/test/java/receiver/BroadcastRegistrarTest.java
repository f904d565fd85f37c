/*
 * Checks BroadcastRegistrar through an anonymous subclass that records what onIntentReceived gets.
 * Enabling twice must leave one receiver for test.PING, and only the matching broadcast is
 * delivered once the looper runs. Disabling twice removes it, so later pings go nowhere.
 */
package receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.gms.internal.ads.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 18: a caller's BroadcastRegistrar registers one receiver while enabled. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastRegistrarTest {

    @Test
    public void registersOnceWhileEnabledAndForwardsMatchingBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        BroadcastRegistrar registrar = new BroadcastRegistrar(new Logger("test"), new IntentFilter("test.PING"), app) {
            @Override
            public void onIntentReceived(Intent intent) {
                received.add(intent);
            }
        };
        Intent ping = new Intent("test.PING");
        registrar.setEnabled(true);
        // A second enable must not register another receiver.
        registrar.setEnabled(true);
        assertEquals(1, shadowOf(app).getReceiversForIntent(ping).size());
        app.sendBroadcast(ping);
        // A non-matching action, which the filter must keep out of received.
        app.sendBroadcast(new Intent("test.OTHER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        registrar.setEnabled(false);
        // A second disable must be harmless and leave no receiver.
        registrar.setEnabled(false);
        assertEquals(0, shadowOf(app).getReceiversForIntent(ping).size());
        app.sendBroadcast(ping);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
