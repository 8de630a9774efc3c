/*
 * Checks media downloads. Adding a word to the cards fetches its two sounds and its image into the
 * app's files and stores their local URIs on the word row. FilesDownloader keeps a file only when
 * its content is of the kind asked for. FileUtils tells images from sounds by the first bytes of a
 * file. local gives the path a download of a URL is stored at.
 */
package com.dortaria.engster.media;

import android.net.Uri;

import com.dortaria.engster.R;
import com.dortaria.engster.lesson.ContentTest;
import com.dortaria.engster.utils.FileUtils;
import com.dortaria.engster.utils.downloader.FilesDownloader;
import com.dortaria.engster.view.activity.LearnWordsActivity;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MediaFetchTest extends ContentTest {

    @Test
    public void aNewCardsWordMediaIsFetchedIntoTheAppFiles() throws Exception {
        loadDictionary();
        LearnWordsActivity words = Robolectric.buildActivity(LearnWordsActivity.class,
                LearnWordsActivity.createIntent(app(), 1)).setup().get();
        // Adding "never", word 37 per the asserts below, starts its media download.
        row(words, "never").findViewById(R.id.learn_btn).performClick();
        // Polls until exactly one word has a local image, i.e. the download has finished.
        until(() -> select("SELECT id FROM words WHERE image_local IS NOT NULL").size() == 1);

        String files = sServer.getBaseUrl().replace("api/", "files/");
        assertEquals("[" + local(files + "sound/dic_id37-sound.wav") + " " + local(files + "sound/dic_id37-sound_ru.wav") + " "
                + local(files + "image/dic_id37-image.png") + "]",
                select("SELECT sound_local, sound_ru_local, image_local FROM words WHERE id = ?", 37).toString());
        File image = new File(Uri.parse(local(files + "image/dic_id37-image.png")).getPath());
        // The stored image has exactly the bytes of the stub server's file.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/image.png").toPath()), Files.readAllBytes(image.toPath()));
    }

    @Test
    public void mediaIsKeptOnlyWhenItIsOfTheKindAsked() throws Exception {
        FilesDownloader downloader = new FilesDownloader(app(), new OkHttpClient());
        String files = sServer.getBaseUrl().replace("api/", "files/");
        assertEquals(local(files + "sound/a.wav"), downloader.downloadSound(files + "sound/a.wav"));
        // A sound file, or a URL outside the served kinds, fails as an image with IOException and
        // leaves no local file behind.
        for (String url : Arrays.asList(files + "sound/b.wav", files + "none/c.png")) {
            try {
                downloader.downloadImage(url);
                fail(url);
            } catch (IOException expected) {
                assertFalse(new File(Uri.parse(local(url)).getPath()).exists());
            }
        }
        try {
            // An image file asked for as a sound fails the same way.
            downloader.downloadSound(files + "image/d.png");
            fail();
        } catch (IOException expected) {
        }

        // Two-byte headers are enough for the content check; an empty file and a path that does
        // not exist are never images.
        assertTrue(FileUtils.isImage(file(0x89, 'P')) && FileUtils.isImage(file(0xFF, 0xD8)));
        assertTrue(FileUtils.isSound(file('R', 'I')) && FileUtils.isSound(file('O', 'g')) && FileUtils.isSound(file('I', 'D')));
        assertFalse(FileUtils.isImage(file('R', 'I')) || FileUtils.isImage(file()) || FileUtils.isImage(new File("missing")));
        assertFalse(FileUtils.isSound(file(0x89, 'P')) || FileUtils.isSound(file('{')));
    }

    /** Where the app keeps a download of the URL, as a URI. */
    static String local(String url) {
        // Replaces every ':', '.', '/' and '-' in the URL with '_', so "files/sound/a.wav" becomes
        // "files_sound_a_wav" under the files dir.
        return Uri.fromFile(new File(app().getFilesDir(), url.replaceAll("[:./-]", "_"))).toString();
    }

    static File file(int... bytes) throws IOException {
        File file = File.createTempFile("media", null, app().getCacheDir());
        byte[] content = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps each value's low 8 bits, so values above 127 such as 0x89 are written
            // as single bytes.
            content[i] = (byte) bytes[i];
        }
        Files.write(file.toPath(), content);
        return file;
    }
}
