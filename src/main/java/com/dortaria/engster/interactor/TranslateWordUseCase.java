/*
 * Looks up a word typed by the user, first in local storage and then, only if nothing matches,
 * through the remote translate API. Each word found, from either source, is then flagged by the
 * cards repository as being learned or not. The query and words come back together in a Result, so
 * the caller can tell which query an answer belongs to.
 */
package com.dortaria.engster.interactor;

import android.os.Bundle;

import com.dortaria.engster.api.ApiService;
import com.dortaria.engster.api.response.TranslateResponse;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.Source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Response;

public class TranslateWordUseCase implements UseCase<  TranslateWordUseCase.Result >{
    private CardsRepository mCardsRepository;
    private WordsRepository mWordsRepository;
    private ApiService mApiService;

    @Inject
    public TranslateWordUseCase(CardsRepository cardsRepository, WordsRepository wordsRepository, ApiService apiService) {
        this.mCardsRepository = cardsRepository;
        this.mWordsRepository = wordsRepository;
        this.mApiService = apiService;
    }

    @Override
    public Result execute(Bundle args) {
        String query = args.getString("query");

        List<Word> words = mWordsRepository.searchEqualsWord(query);

        // Only an empty local search leads to a network call; any local match skips the API.
        if(words.size() ==0) {
            try {
                // The call is synchronous and blocks the thread running the use case until the
                // server answers or fails.
                Response<TranslateResponse> response = mApiService.translate(Source.source(query), query).execute();
                // On an unsuccessful response words keeps the empty local list, so the Result
                // carries no words.
                if (response.isSuccess()) {
                    words = response.body().getData();
                }
            } catch (IOException e) {
                L.e(e);
                // A network failure is logged and returned as an empty list, so callers see a
                // miss, not an error.
                return new Result(query, new ArrayList<Word>());
            }
        }

        // Guards against a null list from the response data; a null list is passed on as is in the
        // Result.
        if(words != null){
            for (Word w:words){
                w.setLearning(mCardsRepository.isLearningWord(w.getId()));
            }
        }

        return new Result(query, words);
    }

    /**
     * Being a non-static inner class, each Result holds a reference to the use case that created
     * it.
     */
    public class Result{
        private String query;
        private List<Word> words;

        public Result(String query, List<Word> words) {
            this.query = query;
            this.words = words;
        }

        public String getQuery() {
            return query;
        }

        public List<Word> getWords() {
            return words;
        }
    }
}
