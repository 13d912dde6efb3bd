/*
 * Holds one shared cached thread pool in a static field. initExecutorService must run before
 * submit or shoutDown, which use the field directly, and calling it again after shoutDown replaces
 * the stopped pool with a new one.
 */
package cn.com.lorsatia.core.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadUtil {
    private static ExecutorService executorService;

    /**
     * init thread pool
     */
    public static void initExecutorService() {
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newCachedThreadPool();
        }
    }

    /**
     * submit Runnable
     * @param task
     * @return
     */
    public static Future<?> submit(Runnable task) {
        return executorService.submit(task);
    }


    /**
     * close all thread
     */
    public static void shoutDown(){
        executorService.shutdown();
    }

    /**
     * Sleep 9 seconds
     */
    public static void sleep2s(){
        try {
            // An interrupt ends the wait early and is only printed.
            Thread.sleep(9000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
