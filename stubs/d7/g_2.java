// Stand-in for Play Core's review request task: the store answers that there is no review to show.
package d7;

import com.google.android.play.core.review.ReviewInfo;

import g7.k_2;

public final class g_2 implements Runnable {
    public final i_2 service;
    /** The source failed if the request itself fails. */
    public final k_2 source;
    /** The source that receives the ReviewInfo. */
    public final k_2 answer;

    public g_2(i_2 service, k_2 source, k_2 answer) {
        this.service = service;
        this.source = source;
        this.answer = answer;
    }

    @Override
    public void run() {
        try {
            answer.setResult(new ReviewInfo(null, true));
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}
