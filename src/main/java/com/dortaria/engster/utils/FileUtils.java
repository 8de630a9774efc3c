/*
 * Extracts zip archives into a directory, copies streams in 1 KB chunks and closes resources while
 * swallowing close errors. It also checks files by their first byte or by whether a URI's path
 * exists. unzip copies each entry through inputStreamToOutputStream without closing the zip
 * stream, so the loop can go on to the next entry.
 */
package com.dortaria.engster.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    public static void unzip(File source, File destination) throws IOException {
        ZipInputStream zis = null;
        FileInputStream zipIn = null;

        destination.mkdirs();

        try {


            zipIn = new FileInputStream(source);
            zis = new ZipInputStream(zipIn);
            String destinationPath = destination.getCanonicalPath();
            // The trailing separator keeps a sibling such as "/data/out2" from passing the prefix
            // check for "/data/out".
            if (!destinationPath.endsWith(File.separator)) {
                destinationPath += File.separator;
            }
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null) {
                //mapping output file is basepath folder + filename from zip
                File outFile = new File(destination, ze.getName());
                // An entry like "../x" resolves outside the destination and aborts extraction with
                // an IOException; files already written stay on disk.
                if (!outFile.getCanonicalPath().startsWith(destinationPath)) {
                    throw new IOException("Zip entry is outside of the target directory: " + ze.getName());
                }
                if (ze.isDirectory()) {
                    outFile.mkdirs();
                    continue;
                }
                // Parent directories are created because a nested file's entry can come without a
                // directory entry before it.
                outFile.getParentFile().mkdirs();
                FileOutputStream fout = new FileOutputStream(outFile);
                try {
                    // false keeps zis open for later entries; fout is closed in the finally.
                    inputStreamToOutputStream(zis, fout, false);
                    zis.closeEntry();
                } finally {
                    fout.close();
                }
            }
        } finally {
            closeSafe(zipIn);
            closeSafe(zis);
        }
    }


    public static void inputStreamToOutputStream(InputStream is, OutputStream os, boolean closeOutputOnFinish) throws IOException {
        try {

            int count;
            byte[] data = new byte[1024];
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
            }

        } finally {
            // When the flag is set, the input stream is closed along with the output.
            if(closeOutputOnFinish) {
                closeSafe(is);
                closeSafe(os);
            }
        }
    }

    public static void closeSafe(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException e) {
                // Close failures are printed and swallowed, so cleanup in finally blocks never
                // throws.
                e.printStackTrace();
            }
        }
    }

    public static boolean isImage(File file) {

        FileInputStream is = null;
        try {
            is = new FileInputStream(file);

            // Only the first byte is read; an empty file gives -1, so it and unreadable files
            // return false.
            int first = is.read();
            if (first != 0xFF && first != 0x89) {
                return false;
            }

        } catch (IOException e) {
            return false;
        } finally {
            closeSafe(is);
        }

        return true;
    }

    public static boolean isSound(File file) {

        FileInputStream is = null;
        try {
            is = new FileInputStream(file);

            int first = is.read();
            // Passes when the first byte is any of the five listed values; empty or unreadable
            // files give false.
            if (first != 0xFF && first != 0x4F && first != 0x49 && first != 0x57 && first != 0x52) {
                return false;
            }

        } catch (IOException e) {
            return false;
        } finally {
            closeSafe(is);
        }

        return true;
    }

    public static boolean isAvailable(String imageUriPath) {
        if (TextUtils.isEmpty(imageUriPath))
            return false;
        Uri uri = Uri.parse(imageUriPath);
        File file = new File(uri.getPath());
        return file.exists();
    }
}
