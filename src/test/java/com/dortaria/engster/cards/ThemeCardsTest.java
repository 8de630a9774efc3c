/*
 * Checks a theme's own cards. After a block of theme 1 is learnt and its first repeat done, each
 * card row shows its repeat count. Playing the theme steps through the cards and saves the last
 * played card, so a screen opened again carries on from the next one.
 */
package com.dortaria.engster.cards;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.dortaria.engster.R;
import com.dortaria.engster.Settings;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.task.PlanAppTest;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.activity.ThemeCardsActivity;
import com.dortaria.engster.view.activity.task.FirstRepeatBlockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThemeCardsTest extends PlanAppTest {

    @Test
    public void myWordsOfAThemeShowTheirRepeatsAndPlayOneAfterAnotherResumingWhereTheyStopped() throws Exception {
        loadDictionary();
        MainActivity main = startMain();
        learnBlock(newWords(1));
        finish(FirstRepeatBlockActivity.class, lastOfType(Task.TYPE_REPEAT_BLOCK_1), false);
        List<Card> cards = get(CardsRepository.class).getByTheme(1);
        // The test waits until every card of the theme has a local sound before anything is
        // played.
        waitFor(() -> get(CardsRepository.class).getByTheme(1).stream().noneMatch(c -> TextUtils.isEmpty(c.getWord().getSoundLocal())));

        main.findViewById(R.id.nav_cards).performClick();
        main.getTabLayout().getTabAt(1).select();
        waitFor(() -> find(main.findViewById(R.id.fragment_container), "Animals").size() == 1);
        click(row(find(main.findViewById(R.id.fragment_container), "Animals").get(0)));
        // The intent is peeked, not taken, so startNext can still take it and the same intent can
        // reopen the screen later.
        Intent open = shadowOf(app()).peekNextStartedActivity();
        ThemeCardsActivity theme = startNext(ThemeCardsActivity.class);
        waitFor(() -> !find(theme.findViewById(R.id.recycler_view), cards.get(2).getWord().getTranslation()).isEmpty());
        // After one finished repeat the first card reads 1 of 4.
        assertEquals(1, find(row(find(theme.findViewById(R.id.recycler_view), cards.get(0).getWord().getTranslation()).get(0)),
                theme.getString(R.string.repeat_count, 1, 4)).size());

        click(theme.findViewById(R.id.play_btn));
        assertTrue(theme.findViewById(R.id.play_btn).isSelected());
        // Five seconds of device time take playback from the first card to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(cards.get(1).getId(), Settings.getLastPlayingCardId(theme, 1));
        click(theme.findViewById(R.id.play_btn));
        assertFalse(theme.findViewById(R.id.play_btn).isSelected());

        // The reopened screen resumes after the saved card, so the same five seconds now save the
        // third card.
        ThemeCardsActivity again = Robolectric.buildActivity(ThemeCardsActivity.class, open).setup().get();
        waitFor(() -> !find(again.findViewById(R.id.recycler_view), cards.get(2).getWord().getTranslation()).isEmpty());
        click(again.findViewById(R.id.play_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(cards.get(2).getId(), Settings.getLastPlayingCardId(again, 1));
    }
}
