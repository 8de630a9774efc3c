/*
 * Runs the dictionary sync against a stub server that serves an editable copy of the bundled asset
 * dictionary. Offline, the sync only fills the database from assets. A malformed server file
 * leaves the update time at zero. A valid snapshot brings in video URLs, and later edits to the
 * server files are merged into the existing rows without touching local progress columns. A second
 * test parses a hand-written video.json through FileDictionaryRepository to pin down which video
 * file a lesson gets.
 */
package com.dortaria.engster.dictionary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.Settings;
import com.dortaria.engster.data.dictionary.FileDictionaryRepository;
import com.dortaria.engster.managers.DictionaryManager;
import com.dortaria.engster.model.VideoLesson;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DictionaryUpdateTest extends AppTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void firstStartImportsAssetsThenTheServerSnapshotThenItsChanges() throws Exception {
        // The asset files are copied into a temporary folder, so the test can rewrite what the
        // server serves without changing src/main/assets.
        File dic = mFolder.newFolder("dic");
        for (File file : new File("src/main/assets/dic").listFiles()) {
            Files.copy(file.toPath(), new File(dic, file.getName()).toPath());
        }
        StubServer server = StubServer.start(0, dic);
        // Points the app's API at this server; the finally block sets it back to the shared
        // sServer so later tests are unaffected.
        System.setProperty("api.url", server.getBaseUrl());
        try {
            Context app = app();
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            // With no active network the sync cannot reach the server, so only the asset import
            // runs; the original network is kept in online for later.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            DictionaryManager dictionary = get(DictionaryManager.class);
            dictionary.performSync();
            // The 45 words come from the assets alone.
            assertEquals("[45]", select("SELECT COUNT(*) FROM words").toString());
            // An asset-only lesson has no video URL, so the query prints [null], which the replace
            // turns into [].
            assertEquals("[]", select("SELECT video_url FROM video_lessons WHERE id = ?", 1).toString().replace("null", ""));
            // Zero means no server update has been stored yet, while the flag below shows that the
            // asset import is done and marked as such.
            assertEquals(0, Settings.getDbUpdateTime(app));
            assertFalse(Settings.needFillDbFromAsset(app));

            shadowOf(connectivity).setActiveNetworkInfo(online);
            File words = new File(dic, "dic.json");
            byte[] content = Files.readAllBytes(words.toPath());
            // A lone "{" makes dic.json unparseable, and that failed sync must leave the update
            // time at zero.
            Files.write(words.toPath(), "{".getBytes(StandardCharsets.UTF_8));
            dictionary.performSync();
            assertEquals(0, Settings.getDbUpdateTime(app));
            Files.write(words.toPath(), content);
            // Taken before the good sync, so the stored update time must be at or after it.
            long start = System.currentTimeMillis();
            dictionary.performSync();
            // File URLs come from the API base with api/ swapped for files/, e.g. .../api/ becomes
            // .../files/.
            String files = server.getBaseUrl().replace("api/", "files/");
            assertEquals("[" + files + "video/video_id1-file.mp4]", select("SELECT video_url FROM video_lessons WHERE id = ?", 1).toString());
            long updated = Settings.getDbUpdateTime(app);
            assertTrue(updated >= start);

            // The server data does not carry actuality or best_result, so the next sync must keep
            // these local values.
            exec("UPDATE words SET actuality = ? WHERE id = ?", 3, 1);
            exec("UPDATE video_lessons SET best_result = ? WHERE id = ?", 90, 2);
            replace(new File(dic, "dic.json"), "\"word_ru\":\"кошка\"", "\"word_ru\":\"кот\"");
            replace(new File(dic, "video.json"), "\"title\":\"Present Continuous\"", "\"title\":\"Now\"");
            dictionary.performSync();
            // The translation follows the edited word_ru while actuality stays 3, which shows the
            // row was updated and not recreated.
            assertEquals("[кот 3]", select("SELECT translation, actuality FROM words WHERE id = ?", 1).toString());
            assertEquals("[Now 90]", select("SELECT title, best_result FROM video_lessons WHERE id = ?", 2).toString());
            // Still 45 rows, so changes update words rather than adding them.
            assertEquals("[45]", select("SELECT COUNT(*) FROM words").toString());
            // Strictly greater: the update sync has to store a new time.
            assertTrue(Settings.getDbUpdateTime(app) > updated);
        } finally {
            System.setProperty("api.url", sServer.getBaseUrl());
            server.stop();
        }
    }

    @Test
    public void aLessonPlaysTheFileOfConnection8Only() throws Exception {
        File dir = mFolder.newFolder("unzipped");
        // Lesson 1 has a conn 1 file and a conn 8 file; lesson 2 has only a conn 1 file.
        Files.write(new File(dir, "video.json").toPath(), ("{\"data\":["
                + "{\"video_id\":1,\"videofiles\":{\"data\":[{\"file\":\"a.mp4\",\"duration\":5,\"conn\":1},{\"file\":\"b.mp4\",\"duration\":6,\"conn\":8}]}},"
                + "{\"video_id\":2,\"videofiles\":{\"data\":[{\"file\":\"c.mp4\",\"duration\":7,\"conn\":1}]}}]}").getBytes(StandardCharsets.UTF_8));
        // Fields the model lacks are ignored instead of failing the parse.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        List<VideoLesson> lessons = new FileDictionaryRepository(dir, mapper).getVideoLessons();
        // The URL and the duration of 6 both come from the conn 8 entry, not from the conn 1 entry
        // listed first.
        assertEquals("b.mp4", lessons.get(0).getVideoUrl());
        assertEquals(6, lessons.get(0).getDuration());
        // With no conn 8 file the lesson gets no URL at all, rather than falling back to conn 1.
        assertNull(lessons.get(1).getVideoUrl());
        // The folder has no dic.json, so no word list is returned.
        assertNull(new FileDictionaryRepository(dir, mapper).getWords());
    }

    /**
     * Asserts that the searched text is present first, so a mistyped pattern fails here instead of
     * silently syncing unchanged data.
     */
    static void replace(File file, String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(from));
        Files.write(file.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}
