// Stand-in for the Google Mobile Ads empty ad loader builder used when building the real one fails.
package adsclient;

public final class FallbackAdLoaderBuilder {
}
