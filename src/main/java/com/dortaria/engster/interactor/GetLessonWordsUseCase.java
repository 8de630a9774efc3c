/*
 * Loads a lesson's words and marks each word the user is already learning. Word ids come from the
 * lesson mapping repository and the words from the words repository. Each word's learning flag
 * comes from a card lookup by word id. The static args helper builds the matching Bundle.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.lesson.LessonToDicRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;

import java.util.List;

import javax.inject.Inject;

public class GetLessonWordsUseCase implements UseCase<List<Word>> {

    private WordsRepository mWordsRepository;
    private LessonToDicRepository mLessonToDicRepository;
    private CardsRepository mCardsRepository;

    @Inject
    public GetLessonWordsUseCase(WordsRepository wordsRepository, LessonToDicRepository lessonToDicRepository, CardsRepository cardsRepository) {
        mWordsRepository = wordsRepository;
        mLessonToDicRepository = lessonToDicRepository;
        mCardsRepository = cardsRepository;
    }

    /**
     * Callers should build arguments here so the "lessonId" key stays the same one execute reads.
     */
    public static Bundle args(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId", id);
        return bundle;
    }

    @Override
    public List<Word> execute(Bundle args) {
        // An absent key reads as 0.
        int lessonId = args.getInt("lessonId");
        Integer[] ids = mLessonToDicRepository.getWords(lessonId);
        List<Word> words = mWordsRepository.getWords(ids);
        fillLearning(words);
        return words;
    }

    private void fillLearning(List<Word> words) {
        // A null list from the repository is passed through unchanged, so execute may return null.
        if(words == null){
            return;
        }
        for(Word w : words){
            // This makes one repository call per word, so the cost grows with lesson size.
            boolean learning = mCardsRepository.isLearningWord(w.getId());
            w.setLearning(learning);
        }
    }
}
