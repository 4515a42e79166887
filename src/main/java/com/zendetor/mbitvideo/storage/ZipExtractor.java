/*
 * Extracts a zip archive into a target directory by streaming entries one at a time. It creates
 * directories as needed and copies each file's bytes through one shared 8 KB buffer. Entries that
 * resolve outside the target are skipped. Each accepted entry records its parent folder name in
 * MediaPathHelper.currentFolderName, so after a run that field holds the folder of the last
 * accepted entry.
 */
package com.zendetor.mbitvideo.storage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        try {
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            try {
                byte[] buffer = new byte[8192];
                // The trailing separator makes the prefix check exact: with target /a/out, a path
                // like /a/outside/x does not start with "/a/out/" and is skipped.
                String targetPath = targetDirectory.getCanonicalPath() + File.separator;
                while (true) {
                    ZipEntry nextEntry = zis.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    File fileDestination = new File(targetDirectory, nextEntry.getName());
                    // Skip entries that would land outside the target directory
                    if (!fileDestination.getCanonicalPath().startsWith(targetPath)) {
                        continue;
                    }
                    // For the entry theme/img/a.png this is "img"; for the directory entry theme/
                    // it is the target directory's own name.
                    MediaPathHelper.currentFolderName = fileDestination.getParentFile().getName();
                    File mkdir = nextEntry.isDirectory() ? fileDestination : fileDestination.getParentFile();
                    // Fails only when the folder does not exist and mkdirs cannot make it, which
                    // aborts the whole extraction.
                    if (!mkdir.isDirectory() && !mkdir.mkdirs()) {
                        throw new FileNotFoundException("Failed to ensure directory: " + mkdir.getAbsolutePath());
                    }
                    // If the entry is a directory, there's nothing more to do.
                    if (!nextEntry.isDirectory()) {
                        try (FileOutputStream fos = new FileOutputStream(fileDestination)) {
                            while (true) {
                                int count = zis.read(buffer);
                                if (count == -1) {
                                    break;
                                }
                                fos.write(buffer, 0, count);
                            }
                        }
                    }
                }
            } finally {
                // Closes the archive stream on success and on failure alike.
                zis.close();
            }
        } catch (Throwable th) {
            // Any failure, including a checked IOException, reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
