// Stand-in for Play Core's task executor type.
package g7;

import java.util.concurrent.Executor;

public interface n_2 extends Executor {
}
