/*
 * Lists one theme's cards, each with a repeat count derived from its completed tasks. The theme id
 * is fixed at construction rather than read from args, which is never used.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.model.Card;

import java.util.List;

public class GetThemeCardsUseCase implements UseCase<List<Card>> {

    private int mThemeId;
    private CardsRepository mCardsRepository;
    private TasksRepository mTasksRepository;

    public GetThemeCardsUseCase(int themeId, CardsRepository cardsRepository, TasksRepository tasksRepository) {
        mThemeId = themeId;
        mCardsRepository = cardsRepository;
        mTasksRepository = tasksRepository;
    }

    @Override
    public List<Card> execute(Bundle args) {
        List<Card> cards = mCardsRepository.getByTheme(mThemeId);
        // Theme 0 also takes in cards from hidden themes, matching GetCardThemesUseCase, which
        // folds hidden themes into its id 0 theme; addAll requires a modifiable list.
        if (mThemeId == 0) {
            cards.addAll(mCardsRepository.getFromHiddenThemes());
        }
        for (Card card : cards) {
            int passedTasksCount = mTasksRepository.getCompletedTasksCount(card.getId());
            // Example: 3 completed tasks give a repeat count of 2, while 0 or 1 give 0 because max
            // clamps a negative result.
            card.setRepeatCount(Math.max(passedTasksCount - 1, 0));
        }
        return cards;
    }
}
