/*
 * Fetches a URL with OkHttp into the app's internal files directory. For images and sounds it then
 * checks the saved file with FileUtils and returns the file's URI string, deleting the file and
 * throwing if the check fails. The file name comes from the URL, so repeated downloads of one URL
 * overwrite the same file.
 */
package com.dortaria.engster.utils.downloader;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dortaria.engster.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilesDownloader {

    private Context mContext;
    private OkHttpClient mOkHttpClient;

    public FilesDownloader(Context context, OkHttpClient okHttpClient) {
        mContext = context;
        mOkHttpClient = okHttpClient;
    }

    public File downloadFile(String url, File output) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // execute() blocks on the network, so this has to run off the main thread; the shown
        // callers reach it through Schedulers.threadPool().
        Response response = mOkHttpClient.newCall(request).execute();
        InputStream is = response.body().byteStream();

        OutputStream out;
        try {
            out = new FileOutputStream(output);
        } catch (IOException e) {
            response.body().close();
            throw e;
        }
        FileUtils.inputStreamToOutputStream(is, out, true);
        return output;
    }

    public String downloadImage(String url) throws IOException {
        File output = downloadFile(url);
        if (FileUtils.isImage(output)) {
            return Uri.fromFile(output).toString();
        } else {
            output.delete();
            throw new IOException("Invalid file");
        }
    }

    public String downloadSound(String url) throws IOException {
        File output = downloadFile(url);
        if (FileUtils.isSound(fileForUrl(url))) {
            return Uri.fromFile(output).toString();
        } else {
            output.delete();
            throw new IOException("Invalid file");
        }
    }

    private File downloadFile(String url) throws IOException {
        return downloadFile(url, fileForUrl(url));
    }

    private File fileForUrl(String url) {
        // Colons, dots, slashes and hyphens all become underscores, so "a:b/c.d" maps to
        // "a_b_c_d", and URLs that differ only in those characters share one file.
        return new File(getDownloadsDir(), url.replaceAll("[:./-]", "_"));
    }

    private File getDownloadsDir() {
        return mContext.getFilesDir();
    }
}
