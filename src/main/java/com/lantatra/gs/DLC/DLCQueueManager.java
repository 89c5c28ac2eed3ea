/*
 * Builds a work queue from a DLC manifest and runs it one task at a time on a Timer thread. init
 * turns the manifest into tasks: one removal task for listed old files, a download for each file
 * whose local copy is missing, unreadable or fails the cached checksum, and one move task per
 * listed bak file. start schedules a run after a backoff delay taken from the shared "files" entry
 * of SharedDelayHandler. Each run executes the head task, and its callback removes it, retries it
 * or stops the queue, then schedules the next run. Optional per-file priorities reorder the list
 * before a run, and a QueueHandler receives per-file and completion events.
 */
package com.lantatra.gs.DLC;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivofen.ane.Extension;
import com.lantatra.gs.DLC.task.DownloadFileTask;
import com.lantatra.gs.DLC.task.ITask;
import com.lantatra.gs.DLC.task.ITaskCallback;
import com.lantatra.gs.DLC.task.MovePackageFileTask;
import com.lantatra.gs.DLC.task.RemoveOldFilesTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DLCQueueManager {
    private final static String TAG = "DLCQueueManager";
    /**
     * Priorities sort ascending, so a removal task at -10 goes ahead of a move task at 10. Until a
     * priority pass runs, the list keeps insertion order: removal, then downloads, then moves.
     */
    private final static int PRIORITY_REMOVE_OLD_FILES = -10;
    private final static int PRIORITY_MOVE_PACKAGE_FILES = 10;
    private List<ITask> tasks = new ArrayList<ITask>();
    private Context context;
    private Timer timer;
    /**
     * True while the head task runs, so a timer run that fires meanwhile does not start a second
     * task.
     */
    private boolean processingTask;
    /**
     * Counts consecutive transient failures of the head task; any success, any permanent failure
     * and start() set it back to zero.
     */
    private int filesRetries;
    private int allowedFilesRetries;
    private QueueHandler handler;
    private DLCManifest manifest;
    private boolean isPaused;
    /**
     * Volatile because stop() runs on the caller's thread while task callbacks call scheduleTimer
     * on other threads; once it is set, scheduleTimer creates no new timer.
     */
    private volatile boolean stopped;
    private Map<String, FileDownloadPriority> filesDownloadPriority = new HashMap<String,FileDownloadPriority>();
    /**
     * Set by setFilesPriority and cleared by whichever of loadTasks or processTask consumes it
     * first.
     */
    private boolean evaluatePriorities;
    private boolean canUseCellularData;

    public DLCQueueManager(Context context, int allowedFilesRetries, boolean canUseCellularData) {
        this.context = context;
        this.allowedFilesRetries = allowedFilesRetries;
        this.canUseCellularData = canUseCellularData;
        resetFilesRetriesCounter();
    }

    public void resetFilesRetriesCounter() {
        filesRetries = 0;
    }

    public boolean allowedFilesRetriesReached() {
        return filesRetries >= allowedFilesRetries;
    }

    /**
     * Must run before start(): with an empty task list, the first timer run goes straight to
     * onDLCFinished.
     */
    public void init(DLCManifest manifest) {
        this.manifest = manifest;
        loadTasks();
        Extension.debug("dlc queue - total tasks loaded: %d", tasks.size());
    }

    public void setHandler(QueueHandler handler) {
        this.handler = handler;
    }

    private void removeOldFiles() {
        List<String> filesToDelete = manifest.getFilesToDelete();
        if(filesToDelete != null) {
            // add remove old files task.
            // add this task to the queue - removeOldFiles default priority.
            ITask task = new RemoveOldFilesTask(context, filesToDelete);
            task.setPriority(PRIORITY_REMOVE_OLD_FILES);
            tasks.add(task);
        }
    }

    private void loadTasks() {
        removeOldFiles();
        String externalFolder = Tools.getExternalDLCPath(context).getAbsolutePath();
        String temp = Tools.getExternalDLCTempPath(context).getAbsolutePath();
        String contentLocation = manifest.getContentUrl();
        Extension.debug("dlc content url: %s", contentLocation);
        // Each entry is a string map with "name", an optional "checksum" and an optional
        // "urlname".
        for(Map<String, String> dFile : manifest.getDlcFiles()) {
            String filename = dFile.get("name");
            File file = new File(externalFolder, filename);
            String checksum = dFile.get("checksum");
            // check if the file exists and it has same checksum as in the manifest.
            boolean create = file.exists() && file.canRead() && checksumMatches(filename, checksum);
            if(!create) {
                String urlName = dFile.get("urlname");
                if(urlName == null) {
                    urlName = filename;
                }

                DownloadFileTask task =  new DownloadFileTask( context, filename,
                                            new StringBuilder().append(contentLocation).append(urlName).toString(),
                                            externalFolder,
                                            temp,
                                            checksum,
                                            true,
                                            canUseCellularData);
                tasks.add(task);
            }
        }
        // add move bak files task
        // add this task to the queue - movePackageFiles default priority.
        List<String> bakFiles = manifest.getBakFiles();
        if(bakFiles != null) {
            for (String packFile : bakFiles) {
                ITask task = new MovePackageFileTask(context, packFile);
                task.setPriority(PRIORITY_MOVE_PACKAGE_FILES);
                tasks.add(task);
            }
        }
        // Priorities set before init are applied here, once the tasks they refer to exist.
        if(evaluatePriorities) {
            evaluatePriorities = false;
            processPriorities();
        }
    }

    /**
     * A null manifest checksum counts as a match, so such a file is never downloaded again while
     * present. Otherwise the manifest value is compared case-insensitively with the checksum
     * cached under the file name, so "ABC12" matches a cached "abc12". With no cached entry the
     * result is false and the file is downloaded again.
     */
    private boolean checksumMatches(String filename, String checksum) {
        if(checksum == null) return true;
        SharedPreferences prefs = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        if(prefs.contains(filename)) {
            String cached = prefs.getString(filename, null).toLowerCase(Locale.ROOT);
            boolean matches = checksum.toLowerCase(Locale.ROOT).equals(cached);
            if(!matches) Extension.debug("existing file %s wrong checksum. current: %s, expected: %s", filename, cached, checksum);
            return matches;

        } else {
            // no cached checksum
            Extension.debug("file %s no cached checksum", filename);
            return false;
        }
    }

    public void start() {
        stopped = false;
        resetFilesRetriesCounter();
        scheduleTimer();
    }

    public void stop() {
        stopped = true;
        if( timer != null ) timer.cancel();
    }

    /**
     * Each call replaces any pending timer, so at most one run is waiting. The delay grows with
     * every call until the "files" backoff is reset, for example 500, then 2000, then 8000 ms.
     */
    private void scheduleTimer() {
        if(stopped) return;
        if(timer != null) {
            timer.cancel();
        }
        int delay = SharedDelayHandler.getNextDelay(SharedDelayHandler.FILES);
        timer = new Timer();
        timer.schedule( new TimerTask() {
            @Override
            public void run() {
                // Skips the run while a task is still executing; that task's callback schedules
                // the next run.
                if(!processingTask) processTask(0);
            }
        }, delay);
        Extension.debug("scheduled task delay: %d", delay);
    }


    private void printTasks() {
        for(ITask task: tasks) {
            Extension.debug("(%s) %s", task.getType(), task.getData());
        }
    }

    /**
     * For each priority entry, the first DownloadFileTask whose file name contains the entry's
     * name takes its priority, so "a.pak" also matches "extra.pak" if that task comes first. The
     * list is then sorted by ascending priority. Collections.sort is stable, so tasks with equal
     * priorities keep their relative order.
     */
    private void processPriorities() {
        Extension.debug("before process priorities");
        printTasks();
        for(FileDownloadPriority download: filesDownloadPriority.values()) {
            Extension.debug("processing priority %s", download.getFilename());
            boolean found = false;
            Iterator<ITask> iterator = tasks.iterator();
            while(iterator.hasNext() && !found) {
                ITask task = iterator.next();
                if(task instanceof  DownloadFileTask) {
                    if(task != null && ((DownloadFileTask)task).getFilename().contains(download.getFilename())) {
                        task.setPriority(download.getPriority());
                        found = true;
                    }
                }
            }
        }
        // sort array
        Collections.sort(tasks, new Comparator<ITask>() {
            @Override
            public int compare(ITask lhs, ITask rhs) {
                return lhs.getPriority() - rhs.getPriority();
            }
        });

        Extension.debug("after process priorities");
        printTasks();
    }

    /**
     * The head task stays in the list until its callback removes it. A transient failure leaves it
     * at the head, so the next run retries the same task.
     */
    private void processTask(final int retry) {
        // Returns without scheduling another run; only a later start() schedules one.
        if(isPaused) {
            Extension.debug("dlc queue is paused");
            return;
        }

        if(evaluatePriorities) {
            synchronized (tasks) {
                processPriorities();
            }
        }
        
        if(tasks.size() > 0) {
            processingTask = true;
            final ITask task = tasks.get(0);
            String taskName = task.getType();
            Extension.debug("dlc queue - processing task type: %s", taskName);
            task.execute(new ITaskCallback() {
                @Override
                public void onFinished() {
                    // Success resets both the retry counter and the backoff, so the next task
                    // starts after 500 ms.
                    resetFilesRetriesCounter();
                    SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
                    Extension.debug("dlc queue - task finished succesfully");
                    ITask removedTask = tasks.remove(tasks.indexOf(task));

                    if(handler != null) {
                        if(removedTask.getType() == "DownloadFile") {
                            // Download tasks are expected to return their target File from
                            // getData.
                            handler.onFileFinished((File) removedTask.getData());
                        }
                    }
                    scheduleTimer();
                    processingTask = false;
                }

                @Override
                public void onError(String msg, int errorId) {
                    processingTask = false;
                    // A non-null message marks a permanent failure: the task is dropped instead of
                    // retried. For a download with a handler set, the method returns after
                    // onFileError without scheduling a new run; in every other case it falls
                    // through to scheduleTimer.
                    if(msg != null) {
                        Extension.debug("dlc queue - task failed - aborting");
                        resetFilesRetriesCounter();
                        SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
                        ITask removedTask = tasks.remove(tasks.indexOf(task));
                        if(handler != null) {
                            if(removedTask.getType() == "DownloadFile") {
                                handler.onFileError((File)removedTask.getData(), msg, errorId);
                                return;
                            }
                        }
                    } else {
                        // With allowedFilesRetries at 3, the counter goes 0, 1, 2, 3 over three
                        // failures, and the fourth failure stops here, so the task is tried four
                        // times. This path returns without scheduling a new run and leaves the
                        // task at the head.
                        if(filesRetries >= allowedFilesRetries) {
                            SharedDelayHandler.resetDelay(SharedDelayHandler.FILES);
                            Extension.debug("dlc queue - task failed - file retries reached");
                            if(handler != null) handler.onAllowedFilesRetriesReached();
                            return;
                        }
                        Extension.debug("dlc queue - task failed - retrying");
                        // The backoff is not reset here, so each retry waits longer than the one
                        // before.
                        filesRetries++;
                    }
                    scheduleTimer();
                }
            });
        } else {
            // timer is non-null here because processTask runs only from a timer created by
            // scheduleTimer.
            timer.cancel();
            if(handler != null) handler.onDLCFinished();
        }
    }

    public void setPause(boolean state) {
        isPaused = state;
    }

    /**
     * The new map is applied on the next processTask run, or in loadTasks if init has not run yet.
     */
    public void setFilesPriority(Map<String, FileDownloadPriority> filesDownloadPriority) {
        this.filesDownloadPriority = filesDownloadPriority;
        evaluatePriorities = true;
    }

    public interface QueueHandler {
        void onDLCFinished();
        void onAllowedFilesRetriesReached();
        void onFileFinished(File file);
        void onFileError(File file, String msg, int errorId);
    }
}
