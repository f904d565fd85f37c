// Stand-in for the Google Mobile Ads empty ad loader: it answers no request.
package adsclient;

import ads.AdRequest;

public final class FallbackAdLoader implements AdLoaderClient {
    public final FallbackAdLoaderBuilder builder;

    public FallbackAdLoader(FallbackAdLoaderBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void load(AdRequest request) {
        // No ad is delivered.
    }
}
