/*
 * Manages one broadcast receiver on the application context. updateRegistration registers it while
 * the registrar is enabled or has listeners, and unregisters it once neither holds. Subclasses
 * handle delivered intents in onIntentReceived.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.Logger;

import java.util.HashSet;

public abstract class BroadcastRegistrar {

    public final HashSet listeners;
    public final Context context;
    public final IntentFilter filter;
    public final Logger logger;
    public ForwardingReceiver forwardingReceiver = null;
    public volatile boolean enabled = false;

    public BroadcastRegistrar(Logger logger, IntentFilter filter, Context context) {
        listeners = new HashSet();
        this.logger = logger;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onIntentReceived(Intent intent);

    /**
     * The null checks on forwardingReceiver make repeated calls harmless: the receiver is created
     * and registered at most once per active period and unregistered only if one exists.
     */
    public final void updateRegistration() {
        if((enabled || !listeners.isEmpty()) && forwardingReceiver == null) {
            forwardingReceiver = new ForwardingReceiver(this);
            context.registerReceiver(forwardingReceiver, filter);
        }
        if(!enabled && listeners.isEmpty() && forwardingReceiver != null) {
            context.unregisterReceiver(forwardingReceiver);
            forwardingReceiver = null;
        }
    }

    public final synchronized void setEnabled(boolean flag) {
        enabled = flag;
        updateRegistration();
    }
}
