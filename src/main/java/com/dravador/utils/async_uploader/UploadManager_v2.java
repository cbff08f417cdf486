/*
 * Process-wide singleton that uploads queued tasks one at a time on a background thread. The
 * worker takes each task from the blocking queue and broadcasts a started notification. It then
 * attaches a listener that broadcasts completed (with the local and remote ids) or failed, and
 * executes the task. TaskProcessingStatus holds the worker until the current task reports back, so
 * uploads never overlap.
 */
package com.dravador.utils.async_uploader;

import android.os.Bundle;

import com.dravador.notifications.PMNotificationManager;

import java.util.concurrent.LinkedBlockingQueue;

public class UploadManager_v2 {
    /**
     * Created lazily inside the synchronized getInstance, so only one worker thread is started.
     */
    private static UploadManager_v2 INSTANCE;
    LinkedBlockingQueue<UploadTask> queue = new LinkedBlockingQueue<>();
    QueueServiceThread runnable;

    private UploadManager_v2() {
        runnable = new QueueServiceThread();
        // The worker loop's condition always returns true, so the thread runs for the life of the
        // process.
        new Thread(runnable).start();
    }

    public static synchronized UploadManager_v2 getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new UploadManager_v2();
        }
        return INSTANCE;
    }

    public void addTaskToQueue(UploadTask task) {
        // Null tasks are ignored.
        if(task != null) {
            queue.add(task);
        }
    }

    private void notifyTaskCompleted(UploadTask task) {
        Bundle b = new Bundle();
        b.putString("LOCAL_ID", task.getLocalId());
        // The remote id is set by the task before onSuccess fires.
        b.putString("REMOTE_ID", task.getRemoteId());
        PMNotificationManager.fireNotification("UPLOAD_TASK_COMPLETED", b);
    }

    private void notifyTaskFailed(UploadTask task) {
        Bundle b = new Bundle();
        b.putString("LOCAL_ID", task.getLocalId());
        PMNotificationManager.fireNotification("UPLOAD_TASK_FAILED", b);
    }

    private void notifyTaskStarted(UploadTask task) {
        Bundle b = new Bundle();
        b.putString("LOCAL_ID", task.getLocalId());
        PMNotificationManager.fireNotification("UPLOAD_TASK_STARTED", b);
    }
    /**
     * Monitor-based gate: the worker marks a task as busy, and the task's callback clears the flag
     * and wakes the waiting worker.
     */
    private class TaskProcessingStatus {
        Object myMonitorObject = new Object();
        boolean inTask = false;
        public boolean waitForTaskCompletion() {
            synchronized (myMonitorObject) {
                // The loop re-checks the flag after every wake-up, so a wake-up with inTask still
                // true waits again.
                while(inTask) {
                    try {
                        myMonitorObject.wait();
                    } catch (InterruptedException e) {

                    }
                }
                inTask = false;
                return true;
            }
        }
        public void startTaskProcessing() {
            synchronized (myMonitorObject) {
                inTask = true;
            }
        }
        public void taskProcessingComplete() {
            synchronized (myMonitorObject) {
                inTask = false;
                myMonitorObject.notify();
            }
        }
    }
    private class QueueServiceThread implements Runnable {
        TaskProcessingStatus status = new TaskProcessingStatus();
        @Override
        public void run() {

            while (status.waitForTaskCompletion()) {
                try {
                    // Blocks until a task is queued.
                    UploadTask task = queue.take();
                    // Marked busy before execute, so the next waitForTaskCompletion blocks until
                    // the listener fires.
                    status.startTaskProcessing();
                    notifyTaskStarted(task);
                    task.setTaskStatusListener(new UploadTask.UploadTaskStatusListener() {
                        @Override
                        public void onSuccess(UploadTask uploadTask) {
                            notifyTaskCompleted(uploadTask);
                            status.taskProcessingComplete();

                        }

                        @Override
                        public void onFailure(UploadTask uploadTask) {
                            notifyTaskFailed(uploadTask);
                            status.taskProcessingComplete();
                        }
                    });
                    // The upload completes asynchronously; the loop goes straight back to waiting
                    // on the status.
                    task.execute();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Drops pending tasks only; a task already executing still finishes and notifies.
     */
    public void cleanUp() {
        queue.clear();
    }





}
