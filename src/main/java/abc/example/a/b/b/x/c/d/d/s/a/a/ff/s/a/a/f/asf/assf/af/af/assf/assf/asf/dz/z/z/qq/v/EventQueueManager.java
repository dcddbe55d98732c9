/*
 * Runs submitted Runnables on one ThreadPoolExecutor owned by a process-wide singleton. On first
 * use, enqueue builds the executor with a queue of 128 slots. stopIfIdle shuts the pool down and
 * drops both references once that queue is empty, so the next enqueue starts a fresh pool. Both
 * methods synchronize on the singleton, so creation and teardown never interleave.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.elmelia.ads.lw.ElmeliaLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs queued events on a lazily created thread pool.
 */
public class EventQueueManager {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core threads stay between 2 and 4: with 8 CPUs it is max(2, min(7, 4)) = 4, and with 1 CPU
     * it is max(2, min(0, 4)) = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs the pool may grow to 17 threads, though ThreadPoolExecutor adds threads beyond
     * the core ones only after the bounded queue is full.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private ExecutorService executor = null;
    private BlockingQueue<Runnable> eventQueue = null;

    private static EventQueueManager instance = new EventQueueManager();

    public static EventQueueManager getInstance() {
        return instance;
    }

    private EventQueueManager() {
    }

    public synchronized void enqueue(final Runnable task) {
        try {
            ElmeliaLogger.d("EventQueueManager", "Added Event in QueueManager...");
            if (null == executor) {
                ElmeliaLogger.d("EventQueueManager", "Executor Created...");
                // The 128 bound means a task is rejected once the queue is full and all threads up
                // to MAX_POOL_SIZE are busy.
                eventQueue = new LinkedBlockingQueue<Runnable>(128);
                executor = new ThreadPoolExecutor(
                        CORE_POOL_SIZE,
                        MAX_POOL_SIZE,
                        30, TimeUnit.SECONDS,
                        eventQueue,
                        threadFactory);
            }
            executor.submit(task);
            ElmeliaLogger.d("EventQueueManager", "Add Event Ended...");
        } catch (RejectedExecutionException e) {
            // On rejection the error is only logged, and every event still waiting in the queue is
            // discarded along with the rejected task.
            ElmeliaLogger.info("EventQueueManager", e);
            eventQueue.clear();
        }
    }

    /**
     * Does nothing while no executor exists, e.g. when called again after a stop. After shutdown,
     * running tasks still finish and the next enqueue builds a new executor.
     */
    synchronized void stopIfIdle() {
        if (eventQueue == null)
            return;
        ElmeliaLogger.d("EventQueueManager", "Removed Event Size : " + eventQueue.size());
		/* Stop the executor when there is no event in queue */
        if (eventQueue.isEmpty()) {
            if (executor != null) {
                executor.shutdown();
            }
            executor = null;
            eventQueue = null;
            ElmeliaLogger.d("EventQueueManager", "No Event in Queue so Stopped...");
        } else {
            ElmeliaLogger.d("EventQueueManager", "Process Next Event from Queue...");
        }
    }

    /**
     * Static, so thread numbers keep rising across pools rebuilt after a stop instead of
     * restarting at 1.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    };
}
