/*
 * Starts AsyncTask instances so that tasks can run at the same time. On API 11 and above, a task
 * goes through executeOnExecutor to either AsyncTask.THREAD_POOL_EXECUTOR or a caller-supplied
 * executor. Below API 11 it falls back to plain execute. A rejected submission is caught and only
 * its stack trace is printed. crashMainThread is a guard that slow work can call to refuse running
 * on the main thread.
 */
package com.mitetor.cine35mm.Utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ParalelAsyncTask {


    /**
     * Passes a null varargs array, so the task's doInBackground receives null rather than an empty
     * array.
     */
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task) {
        execute(task, (P[]) null);
    }

    @SuppressLint("NewApi")
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task, Executor
            executor, P... params) {
        try {
            // The SuppressLint annotation silences lint about executeOnExecutor, and this version
            // check is what keeps that call off devices below API 11.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES
                    .HONEYCOMB) {
                task.executeOnExecutor(executor, params);
            } else {
                task.execute(params);
            }
        } catch (RejectedExecutionException e) {
            // Only RejectedExecutionException is caught. Starting the same task a second time
            // makes AsyncTask throw IllegalStateException, which still reaches the caller.
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T task, P...
            params) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES
                    .HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                task.execute(params);
            }
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws when the current thread is the main looper's thread and returns silently otherwise.
     * Call it at the start of slow work to catch use from the UI thread.
     */
    public static void crashMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Please do not call this method in " +
                    "UI thread, it takes long time");
        }
    }

    public static void setThreadName(String name) {
    }
}
