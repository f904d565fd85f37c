// Stand-in for Play Core's review flow result receiver: any result completes the flow's task.
package d7;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import g7.k_2;

public final class d_2 extends ResultReceiver {
    public final k_2 source;

    public d_2(Handler handler, k_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
