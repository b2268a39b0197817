/*
 * Wraps a future string so a caller can poll whether it has completed and then read its value.
 */
package app.remote.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PendingResult {
    public final Future<String> future;

    public PendingResult(final Future<String> future) {
        this.future = future;
    }

    public boolean isReady() {
        return future.isDone();
    }

    public String getResult() throws InterruptedException, ExecutionException, TimeoutException {
        // Blocks at most one second and then throws TimeoutException; a future that failed
        // rethrows its cause wrapped in ExecutionException.
        return future.get(1L, TimeUnit.SECONDS);
    }
}
