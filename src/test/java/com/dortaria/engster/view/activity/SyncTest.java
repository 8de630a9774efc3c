/*
 * Checks two-way sync between the app's database and the server. The database is read and written
 * with raw SQL through sql and exec. The server is reached through the app's own ApiService as the
 * signed-in user. Each test plants data on one or both sides, runs sync or waits for a push, then
 * checks both sides. Remote ids tie local rows to server records, and for a card or task on both
 * sides the copy with the later updated_at must win.
 */
package com.dortaria.engster.view.activity;

import com.dortaria.engster.AppTest;
import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.body.CreateCardBody;
import com.dortaria.engster.api.body.CreateTaskBody;
import com.dortaria.engster.api.body.EditCardBody;
import com.dortaria.engster.api.body.PostTaskRatingBody;
import com.dortaria.engster.job.PostTaskResultJob;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Achievement;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SyncTest extends AppTest {

    /** The first row of a query on the app's database (its one column), or null. */
    static String sql(String query, Object... args) {
        List<String> rows = select(query, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Only the word's id and theme are set; the same card serves local adds and server creation.
     */
    static Card card(int wordId) {
        Word word = new Word();
        word.setId(wordId);
        word.setTheme(1);
        return new Card(word);
    }

    @Test
    public void fullSyncBringsAppAndServerTogether() throws Exception {
        // Progress is made before anyone signs in: the type-0 task gets FirstBlock and a result of
        // 90, and the final asserts show both reach the user who signs in next.
        MainActivity main = startMain();
        waitFor(() -> main.mTasksRepository.getCount() == 2);
        String blockTask = sql("SELECT id FROM tasks WHERE type=?", 0);
        main.mAchievementsManager.addAchievement(Achievement.FirstBlock);
        main.mJobManager.execute(new PostTaskResultJob(Task.TYPE_CREATE_BLOCK, Integer.parseInt(blockTask), 90, 2));
        drainRemote();

        String msisdn = "375291000041";
        UserManager users = signIn(msisdn, false);
        int userId = users.getUser().getId();
        ApiService api = get(ApiService.class);
        // Server-side data for the new user: a card for word 2, a block 7 task holding that card's
        // remote id, Words100, two ratings and a new name.
        int cardId = api.createCard(new CreateCardBody(card(2))).execute().body().getData().getRemoteId();
        Task task = new Task();
        task.setType(Task.TYPE_REPEAT_BLOCK_1);
        task.setBlockNumber(7);
        task.setCardRemoteIds(Collections.singletonList(cardId));
        api.createTask(new CreateTaskBody(task)).execute();
        api.addAchievement(Achievement.Words100.key()).execute();
        String key = api.getSignKey().execute().body().getData().getKey();
        // The server hashes the user id, then points and type as text, then the sign key. So (6,
        // 1, 70, 3) signs "36", meaning points 3 and type 6, and the next call signs "47".
        api.postTaskRating(new PostTaskRatingBody(6, 1, 70, 3, MD5.md5(userId + "36" + key))).execute();
        api.postTaskRating(new PostTaskRatingBody(7, 1, 80, 4, MD5.md5(userId + "47" + key))).execute();
        sServer.findUser(msisdn).mFullName = "Server Name";

        runSync(false);
        assertTrue(Settings.getDbUpdateTime(app()) > 0);
        assertTrue(main.mAppParamsManager.isPaymentsAllowed());
        assertEquals("Server Name", users.getUser().getProfile().getFullName());
        // The task's cards column must hold the local id of the card created on the server, so
        // sync has mapped remote card ids to local ones.
        assertEquals(sql("SELECT id FROM cards WHERE remote_id=?", cardId), sql("SELECT cards FROM tasks WHERE block_number=?", 7));
        // No task keeps remote id 0, and the server's 3 tasks are the two local ones pushed up
        // plus block 7.
        assertEquals("0", sql("SELECT count(*) FROM tasks WHERE remote_id=?", 0));
        assertEquals(3, api.getTasks().execute().body().getData().size());
        // Ratings made on the server come down as best results, 70 and 80, on the local rows with
        // id 1.
        assertEquals("70", sql("SELECT best_result FROM video_lessons WHERE id=?", 1));
        assertEquals("80", sql("SELECT best_result FROM practice WHERE id=?", 1));
        assertTrue(main.mAchievementsManager.hasAchievement(Achievement.Words100));
        assertTrue(api.getAchievements().execute().body().getData().contains(Achievement.FirstBlock));

        // The card's word image arrives after sync returns, so the test waits for its local path
        // before draining the queued result.
        waitFor(() -> sql("SELECT image_local FROM words WHERE id=?", 2) != null);
        drainRemote();
        String remoteBlockTask = sql("SELECT remote_id FROM tasks WHERE id=?", blockTask);
        assertEquals(90, api.getTaskRatingBulk(0, remoteBlockTask).execute().body().getData()
                .get(Integer.parseInt(remoteBlockTask)).getMaxResult());
    }

    @Test
    public void newerSideWinsForCardsAndTasksInBothDirections() throws Exception {
        signIn("375291000042", false);
        startMain();
        ApiService api = get(ApiService.class);
        // serverNewer is learned on the server at time at, while its local row is unlearned and a
        // minute older. localNewer is unlearned on the server, while its local row is learned and
        // a minute newer.
        Card serverNewer = card(1);
        serverNewer.setRemoteId(api.createCard(new CreateCardBody(serverNewer)).execute().body().getData().getRemoteId());
        serverNewer.setLearned(true);
        long at = api.editCard(new EditCardBody(serverNewer)).execute().body().getData().getUpdatedAt();
        int localNewer = api.createCard(new CreateCardBody(card(2))).execute().body().getData().getRemoteId();
        exec("INSERT INTO cards(remote_id, learned, word_id, updated_at) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
                serverNewer.getRemoteId(), 0, 1, at - 60000, localNewer, 1, 2, at + 60000);

        // Same split for tasks: both are incomplete on the server, and the local complete row of
        // block 8 is a minute older while that of block 9 is a minute newer.
        Task task = new Task();
        task.setType(Task.TYPE_REPEAT_BLOCK_1);
        task.setBlockNumber(8);
        int serverTask = api.createTask(new CreateTaskBody(task)).execute().body().getData().getRemoteId();
        task.setBlockNumber(9);
        int localTask = api.createTask(new CreateTaskBody(task)).execute().body().getData().getRemoteId();
        exec("INSERT INTO tasks(remote_id, type, block_number, is_complete, updated_at) VALUES (?, ?, ?, ?, ?), (?, ?, ?, ?, ?)",
                serverTask, 1, 8, 1, at - 60000, localTask, 1, 9, 1, at + 60000);

        runSync(false);
        assertEquals("1", sql("SELECT learned FROM cards WHERE remote_id=?", serverNewer.getRemoteId()));
        assertEquals("0", sql("SELECT is_complete FROM tasks WHERE remote_id=?", serverTask));
        // Every server card must end learned, the second only because its newer local copy went
        // up.
        for (Card card : api.getCards().execute().body().getData()) {
            assertTrue(card.isLearned());
        }
        for (Task remote : api.getTasks().execute().body().getData()) {
            assertEquals(remote.getRemoteId() == localTask, remote.isComplete());
        }
    }

    @Test
    public void cardsAndTasksReachTheServerAtOnceWhenSignedIn() throws Exception {
        signIn("375291000043", false);
        MainActivity main = startMain();
        runSync(false);
        Card card = card(3);
        main.mCardsRepository.add(card, true);
        Task task = new Task();
        task.setType(Task.TYPE_REPEAT_BLOCK_1);
        task.setCards(Collections.singletonList(card));
        main.mTasksRepository.add(task, true);
        // No sync call follows the adds; the test polls until the task has a remote id, showing
        // the pushes happen by themselves.
        waitFor(() -> !"0".equals(sql("SELECT remote_id FROM tasks WHERE id=?", task.getId())));
        Card remoteCard = get(ApiService.class).getCards().execute().body().getData().get(0);
        assertEquals(3, remoteCard.getWordId());
        // The local card row takes the server's id, and the server task lists the card by that
        // remote id.
        assertEquals(String.valueOf(remoteCard.getRemoteId()), sql("SELECT remote_id FROM cards WHERE id=?", card.getId()));
        assertEquals(Collections.singletonList(remoteCard.getRemoteId()),
                get(ApiService.class).getTasks().execute().body().getData().get(0).getCardRemoteIds());

        card.setLearned(true);
        main.mCardsRepository.edit(card, new String[]{"learned"}, true);
        drainRemote();
        assertTrue(get(ApiService.class).getCards().execute().body().getData().get(0).isLearned());
    }

    @Test
    public void restoreScreenBringsBackServerCardsAndClosesAtHundredPercent() throws Exception {
        signIn("375291000044", false);
        int cardId = get(ApiService.class).createCard(new CreateCardBody(card(4))).execute().body().getData().getRemoteId();
        // The restore screen exists before runSync(true) and must close by itself at 100%. By then
        // the server card for word 4 is stored locally and its word's sound has a local path.
        SyncDataActivity screen = Robolectric.buildActivity(SyncDataActivity.class).setup().get();
        runSync(true);
        waitFor(screen::isFinishing);
        assertEquals("100%", text(screen, R.id.progress_view));
        assertEquals("4", sql("SELECT word_id FROM cards WHERE remote_id=?", cardId));
        assertNotNull(sql("SELECT sound_local FROM words WHERE id=?", 4));
    }
}
