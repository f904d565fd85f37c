// Stand-in for the Google Mobile Ads client API handle; it holds nothing here.
package adsclient;

public final class ClientApi {
}
