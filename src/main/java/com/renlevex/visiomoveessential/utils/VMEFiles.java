/*
 * File-system helpers for recursive deletion, a depth-first search for a file or directory by
 * name, the app's storage root, and reading a whole file or a named zip entry into a String.
 * tempDirectory clears and creates a sibling ".tmp" path next to a destination. safeRename deletes
 * whatever is at a destination and renames a source onto it. The readers return "" instead of
 * throwing when reading fails.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renlevex.visiomoveessential.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class VMEFiles {
    /**
     * deletes a file or a directory
     * @param fileOrDirectory The file or directory to delete
     */
    public static void deleteRecursive(File fileOrDirectory) {
        // Children are deleted first because File.delete fails on a non-empty directory; results
        // of delete are ignored, so failures pass silently.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Depth-first in listFiles order, returning the first regular file named filename; the
     * starting File itself can match; null when nothing matches.
     */
    public static File findFile(File directory, String filename) {
        if (directory.isFile() && directory.getName().equals(filename)) {
            return directory;
        }

        if (directory.isDirectory()) {
            for (File child : directory.listFiles()) {
                File result = findFile(child, filename);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Same search as findFile but only directories match, and the starting directory itself can be
     * the result.
     */
    public static File findDirectory(File directory, String name) {
        if (directory.isDirectory() &&
                directory.getName().equals(name)) {
            return directory;
        }
        for(File dir : directory.listFiles()) {
            if (dir.isDirectory()) {
                File out = findDirectory(dir, name);
                if (out != null) {
                    return out;
                }
            }
        }
        return null;
    }

    /**
     * returns the name of an existing empty tmp directory
     *
     * @return path to existing empty directory
     */
    @NonNull
    static String tempDirectory(String destination) {
        File destinationFile = new File(destination);
        // Example: "/data/maps/venue" gives "/data/maps/venue.tmp"; old contents there are removed
        // so the returned directory starts empty.
        String tempDestination = destination.replace(destinationFile.getName(), destinationFile.getName() + ".tmp");
        File tmpdir = new File(tempDestination);
        if (tmpdir.exists()) {
            deleteRecursive(tmpdir);
        }
        // mkdirs also creates missing parents; its boolean result is not checked.
        tmpdir.mkdirs();
        return tempDestination;
    }

    static void safeRename(String sourceDirectory, String destinationDirectory) {
        File sourceDir = new File(sourceDirectory);
        File tempDir = new File(destinationDirectory);
        // The destination is removed first because renameTo generally fails onto an existing
        // target; the rename result is not checked.
        if (tempDir.exists()) {
            deleteRecursive(tempDir);
        }
        sourceDir.renameTo(tempDir);
    }

    public static String persistentDirectory(Context context) {
        // Falls back to internal app storage when external app-specific storage is unavailable and
        // null is returned.
        File extDir = context.getExternalFilesDir(null);
        if (extDir == null) {
            extDir = context.getFilesDir();
        }
        return extDir.toString();
    }

    /**
     * Returns the whole file as text, or "" if the file does not exist or any exception occurs
     * while reading.
     */
    public static String readFile(String path) {
        String out = "";
        try {
            File file = new File(path);
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    ByteArrayOutputStream builder = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int readCount = in.read(buffer, 0, buffer.length);
                    // read returns -1 at end of file; a zero-byte read just loops again.
                    while (readCount >= 0) {
                        // Bytes are collected first and decoded once with the platform charset.
                        builder.write(buffer, 0, readCount);
                        readCount = in.read(buffer, 0, buffer.length);
                    }
                    out = builder.toString();
                }
            }
        }
        catch (Exception ex) {
            if (BuildConfig.DEBUG) {
                ex.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Walks every remaining entry, so the stream ends exhausted and the last matching
     * non-directory entry wins; returns "" when none matches or on IOException.
     */
    public static String readFileFromStream(String filename, ZipInputStream stream) {
        String out = "";
        try {
            ZipEntry entry = stream.getNextEntry();
            while (entry != null) {
                // Only the last path segment is compared, so an entry "maps/en/info.json" matches
                // "info.json".
                if (!entry.isDirectory() && new File(entry.getName()).getName().equals(filename)) {
                    int read = 0;
                    ByteArrayOutputStream builder = new ByteArrayOutputStream();
                    byte[] bytes = new byte[1024];
                    // On a ZipInputStream, read returns the current entry's data only and -1 at
                    // that entry's end.
                    while (0 <= (read = stream.read(bytes, 0, 1024))) {
                        builder.write(bytes, 0, read);
                    }
                    out = builder.toString();
                }
                entry = stream.getNextEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out;
    }
}
