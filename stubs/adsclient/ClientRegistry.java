// Stand-in for the Google Mobile Ads client registry: one shared instance holding the client API.
package adsclient;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientApi clientApi = new ClientApi();

    private ClientRegistry() {
    }
}
