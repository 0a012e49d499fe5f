/*
 * Turns a list of workers into WorkerRunner instances, each given its own idle strategy from the
 * supplier; the runners' threads are created but not started. With no thread count, or with one
 * not below the worker count, every worker gets its own runner.
 */
package lansaren.anvil.util.concurrent;

import lansaren.anvil.util.concurrent.strategy.IdleStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class WorkerRunnerUtil {

    public static List<WorkerRunner> splitWorkersBetweenRunners(
        List<? extends Worker> workers,
        @Nullable Integer clientThreadCount,
        ThreadFactory threadFactory,
        Supplier<IdleStrategy> idleStrategySupplier
    ) {
        List<WorkerRunner> runners = new ArrayList<>();

        int workerCount = workers.size();

        // If too many threads are specified, still assign just one worker thread per client.
        if (clientThreadCount != null && clientThreadCount < workerCount) {
            int clientsAssigned = 0;

            // Each thread takes an equal share of what remains, rounded down, so the larger groups
            // come last. For 10 workers over 3 threads the shares are (10-0)/3 = 3, (10-3)/2 = 3
            // and (10-6)/1 = 4, and the last thread always takes the whole rest.
            for (int remainingThreads = clientThreadCount; remainingThreads >= 1; remainingThreads--) {
                int clientsForThisWorker = (workerCount - clientsAssigned) / remainingThreads;
                runners.add(new WorkerRunner(threadFactory, new BatchWorker(workers.subList(
                    clientsAssigned, clientsAssigned + clientsForThisWorker)), idleStrategySupplier.get()));
                clientsAssigned += clientsForThisWorker;
            }

            assert clientsAssigned == workerCount;
        } else {
            for (Worker client: workers) {
                runners.add(new WorkerRunner(threadFactory, client, idleStrategySupplier.get()));
            }
        }
        return runners;
    }

}
