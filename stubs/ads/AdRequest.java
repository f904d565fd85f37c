// Stand-in for the Google Mobile Ads AdRequest and its builder: a request carries nothing here.
package ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
        public AdRequestBuilder() {
        }
    }
}
