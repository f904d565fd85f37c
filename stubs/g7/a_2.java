// Stand-in for Play Core's OnCompleteListener.
package g7;

public interface a_2 {
    void a(o task);
}
