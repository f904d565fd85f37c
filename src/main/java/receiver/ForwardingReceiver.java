/*
 * BroadcastReceiver adapter that passes each received intent to its BroadcastRegistrar, so the
 * registrar does not have to extend BroadcastReceiver itself.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a BroadcastRegistrar registers; it hands each intent to the registrar.
 */
public final class ForwardingReceiver extends BroadcastReceiver {
    public final BroadcastRegistrar registrar;

    public ForwardingReceiver(BroadcastRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The Context argument is not passed on; only the intent is.
        registrar.onIntentReceived(intent);
    }
}
