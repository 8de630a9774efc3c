/*
 * Checks adding one's own words to a block: with nine of ten cards taken, the translate screen
 * finds words by Russian or English text, and learning one fills the block, completes its task and
 * unlocks the first repeat.
 */
package com.dortaria.engster.cards;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.task.PlanAppTest;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.TranslateWordActivity;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TranslateWordTest extends PlanAppTest {

    @Test
    public void ownWordsFoundLocallyOrOnTheServerFillTheBlock() throws Exception {
        loadDictionary();
        MainActivity main = startMain();
        // Only nine words are taken, so the block is one card short.
        Task block = learnBlock(newWords(1).subList(0, 9));
        main.findViewById(R.id.nav_cards).performClick();
        waitFor(() -> main.findViewById(R.id.add_my_words_btn) != null);
        click(main.findViewById(R.id.add_my_words_btn));

        TranslateWordActivity translate = startNext(TranslateWordActivity.class);
        View list = translate.findViewById(R.id.recycler_view);
        // Progress counts the block's cards against its ten places.
        assertEquals(translate.getString(R.string.n_from_m, 9, 10), text(translate, R.id.create_block_progress_view));
        search(translate, "мол");
        // A partial Russian word is enough to find milk.
        waitFor(() -> find(list, "milk").size() == 1);

        search(translate, "tea");
        waitFor(() -> find(list, "чай").size() == 1);
        // Learning the tenth word finishes the block at once.
        click(row(find(list, "чай").get(0)).findViewById(R.id.learn_btn));
        assertEquals(translate.getString(R.string.n_from_m, 10, 10), text(translate, R.id.create_block_progress_view));
        Intent result = shadowOf(app()).getNextStartedActivity();
        assertEquals(FragmentTaskResult.class.getName(), result.getStringExtra(MainActivity.EXTRA_FRAGMENT_NAME));

        waitFor(() -> get(TasksRepository.class).getById(block.getId()).isComplete());
        // The added word takes the last place, index 9.
        Card last = get(TasksRepository.class).getById(block.getId()).getCards().get(9);
        assertEquals("tea", last.getWord().getWord());
        assertTrue(lastOfType(Task.TYPE_REPEAT_BLOCK_1).isUnlocked());
    }

    /**
     * Sets the text and fires the keyboard's done action, which is what starts a search on this
     * screen.
     */
    private static void search(TranslateWordActivity translate, String text) {
        TextView field = translate.findViewById(R.id.word_edit_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
