// Stand-in for AndroidX Activity's StartActivityForResult contract: starts an Intent, answers with an a_2.
package c;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.a_2;
import contract.ResultContract;

public final class d_2 extends ResultContract {
    @Override
    public void launch(Activity activity, Object input, int requestCode) {
        activity.startActivityForResult((Intent) input, requestCode);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
