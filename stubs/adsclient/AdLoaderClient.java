// Stand-in for the Google Mobile Ads internal ad loader interface: the loader a NativeAdLoader runs.
package adsclient;

import ads.AdRequest;

public interface AdLoaderClient {
    void load(AdRequest request);
}
