/*
 * Finds a storage root and builds rootPath/CMLauncher/<folder> under it. It tries the mounted
 * primary volume first, then a mounted secondary volume, then a private directory from
 * Context.getDir. On Ice Cream Sandwich and later, the volume list and each volume's state come
 * from StorageManager through ReflectionUtils. Earlier versions use the single external storage
 * directory. A random session UUID is kept separately and is null until newSessionId runs.
 */
package com.telbenex.base.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class StorageUtils {

    private static final String LAUNCHER_APK_NAME = "launcher.apk";
    private static final String DOWNLOAD_FOLDER_NAME = "DownloadedApk";

    /**
     * Each newSessionId call replaces this with a fresh random UUID, so earlier ids are not kept.
     */
    private static UUID sessionUuid = null;

    public static String getSessionId() {
        return sessionUuid != null ? sessionUuid.toString() : null;
    }

    public static void newSessionId() {
        sessionUuid = UUID.randomUUID();
    }

    public static String getLauncherApkName() {
        return LAUNCHER_APK_NAME;
    }

    public static String getDownloadFolderName() {
        return DOWNLOAD_FOLDER_NAME;
    }

    private static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The apk argument names the folder under CMLauncher, not the file; the file checked is always
     * launcher.apk inside it.
     */
    public static boolean hasDownloadedApk(Context context, String apk) {
        File downloadDir = getAppDir(context, apk);
        File apkFile = new File(downloadDir, getLauncherApkName());
        return apkFile.exists();
    }

    public static File getAppDir(Context context, String folderName) {
        if (context == null) {
            return null;
        }
        String rootPath = getPrimaryStoragePath(context); //internal sd card is preferred.
        if (TextUtils.isEmpty(rootPath)) {
            rootPath = getSecondaryStoragePath(context);
        }
        if (TextUtils.isEmpty(rootPath)) {
            File appDir = context.getDir(folderName, Context.MODE_PRIVATE);
            rootPath = appDir.getAbsolutePath();
        }
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        // For example, a primary root of /mnt/sdcard with folderName DownloadedApk gives
        // /mnt/sdcard/CMLauncher/DownloadedApk.
        File folder = new File(rootPath + "/CMLauncher/" + folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The mkdirs result is not checked; existence afterwards decides, so a folder that could
        // not be created yields null.
        return folder.exists() ? folder : null;
    }

    public static String getSecondaryStoragePath(Context context) {
        String secondaryStoragePath = null;
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            String[] list = (String[]) ReflectionUtils.invoke("getVolumePaths",
                    context.getSystemService(Context.STORAGE_SERVICE),
                    String[].class, null, null);
            // Takes the second listed volume only if it reports mounted. A null array, fewer than
            // two paths or an unmounted volume give null, which sends getAppDir on to getDir.
            secondaryStoragePath = list != null && list.length >= 2 && isVolumeMounted(context, list[1])
                    ? list[1]
                    : null;
        } else {
            // Before Ice Cream Sandwich, this method and getPrimaryStoragePath return the same
            // directory without checking its state.
            secondaryStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return secondaryStoragePath;
    }

    /* Checks if the given storage volume is mounted */
    public static boolean isVolumeMounted(Context context, String volumeRoot) {
        if (volumeRoot == null) {
            return false;
        }
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            String state;
            try {
                // The state comes from StorageManager.getVolumeState through reflection. An
                // IllegalArgumentException counts as not mounted, and a null state fails the
                // equals check below.
                state = (String) ReflectionUtils.invoke("getVolumeState",
                        storageManager, String.class, new Class[]{String.class},
                        new Object[]{volumeRoot});
            } catch (IllegalArgumentException e) {
                return false;
            }
            return Environment.MEDIA_MOUNTED.equals(state);
        } else {
            // Older versions have no per-volume state, so volumeRoot is ignored and the single
            // external storage state decides.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                return true;
            }
            return false;
        }
    }

    public static String getPrimaryStoragePath(Context context) {
        String primaryStoragePath = null;
        if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            String[] list = (String[]) ReflectionUtils.invoke("getVolumePaths",
                    context.getSystemService(Context.STORAGE_SERVICE),
                    String[].class, null, null);
            // Same rule as the secondary path, but using the first listed volume: list[0] is
            // returned only when that volume is mounted.
            primaryStoragePath = list != null && list.length >= 1 && isVolumeMounted(context, list[0])
                    ? list[0]
                    : null;
        } else {
            primaryStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return primaryStoragePath;
    }
}
