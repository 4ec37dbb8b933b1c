package com.renlevex.visiomoveessential.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip extraction that writes into a temporary directory and moves it to the destination only after
 * all entries are extracted.
 */
public class VMEZip {

    /**
     * Unzip the contents of an input stream to a temporary directory that is then renamed to the destinations
     * directory name.
     *
     * @param inputStream     the input stream to unzip.
     * @param destinationPath the path where the inputStream will be decompressed to.
     * @throws IOException       if an error occurs during the unzip process.
     * @throws SecurityException if the content of the zip file attempts to override files outside of the destination.
     */
    public static void safeUnzip(@NonNull ZipInputStream inputStream,
                                 @NonNull String destinationPath)
            throws IOException, SecurityException {
        // Extracting beside the target means a failed unzip leaves the existing destination in
        // place.
        String tmpDirectory = VMEFiles.tempDirectory(destinationPath);
        unzip(inputStream, tmpDirectory);
        VMEFiles.safeRename(tmpDirectory, destinationPath);
    }

    private static void unzip(@NonNull ZipInputStream inputStream,
                              @NonNull String destinationPath)
            throws IOException, SecurityException {
        byte[] buffer = new byte[8192];

        try {
            // Canonical paths resolve "..", so entries are compared against the real destination
            // location.
            String canonicalDestination = new File(destinationPath).getCanonicalPath();
            ZipEntry entry;
            while ((entry = inputStream.getNextEntry()) != null) {
                File file = new File(destinationPath, entry.getName());

                // Reject entries that would be written outside the destination
                String canonicalPath = file.getCanonicalPath();
                if (!canonicalPath.equals(canonicalDestination)
                        && !canonicalPath.startsWith(canonicalDestination + File.separator)) {
                    // The whole extraction stops at the first entry that escapes; files already
                    // written stay in the temporary directory.
                    throw new SecurityException();
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        int byteCount;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive.
                        while ((byteCount = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, byteCount);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
        } finally {
            // Runs even when an exception is thrown; the input stream itself is left open for the
            // caller.
            inputStream.closeEntry();
        }
    }
}
