package com.mitetor.cine35mm.Utils;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    public static final String APP_BASE_PATH = "35mm";
    public static final String APP_IMAGE_BASE_PATH = "35mm";
    public static final String APP_OUTGOINGFILE_BASE_PATH = ".OutgoingFiles";

    /**
     * volatile makes the double-checked locking publish a fully built instance to other threads.
     */
    private static volatile FileUtils instance = null;
    private static final Object lock = new Object();

    private File appBaseDir;
    private File appImageBaseDir;
    private File appOutgoingFileDir;

    AtomicBoolean initialized = new AtomicBoolean(false);

    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        // The check runs under init's lock, so no caller sees the flag set while another thread
        // is still building the directories. A failed init leaves the flag false, so every later
        // getInstance retries it.
        synchronized (instance.initialized) {
            if (!instance.initialized.get()) {
                instance.init();
            }
        }
        return instance;
    }

    private void init() {
        try {
            synchronized (initialized) {
                // The flag is set first; any mkdir failure below resets it so init runs again.
                initialized.set(true);

                appBaseDir = new File(Environment.getExternalStorageDirectory(), APP_BASE_PATH);
                if(!appBaseDir.exists()){
                    if (!appBaseDir.mkdir()) {
                        initialized.set(false);
                    }
                }

                appImageBaseDir = new File(appBaseDir, APP_IMAGE_BASE_PATH);
                if(!appImageBaseDir.exists()){
                    if (!appImageBaseDir.mkdir()) {
                        initialized.set(false);
                    }
                }

                // This nests inside the image directory, giving 35mm/35mm/.OutgoingFiles under
                // external storage.
                appOutgoingFileDir = new File(appImageBaseDir, APP_OUTGOINGFILE_BASE_PATH);
                if(!appOutgoingFileDir.exists()){
                    if (!appOutgoingFileDir.mkdir()) {
                        initialized.set(false);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    public File getAppImageBaseDir() {
        return appImageBaseDir;
    }

    public File getAppOutgoingFileDir() {
        return appOutgoingFileDir;
    }
}
