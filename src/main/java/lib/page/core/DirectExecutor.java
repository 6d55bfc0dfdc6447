package lib.page.core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(final int mode) {
        this.mode = mode;
    }

    // Mode 0 runs the task on the calling thread; any other mode discards it.
    @Override
    public void execute(Runnable task) {
        switch (mode) {
            // Runs synchronously, so any exception from the task reaches the caller of execute.
            case 0: task.run(); break;
            default:
        }
    }
}
