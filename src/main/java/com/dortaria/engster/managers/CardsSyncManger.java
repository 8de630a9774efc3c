/*
 * Runs a two-way sync of cards between a remote source and local storage. performSync reads both
 * lists and inserts each server card that has no local match by remote id. Where a server card and
 * its local match differ, the newer updatedAt wins. It then uploads local cards that have no
 * remote id yet and stores the id the server returns. Cards written locally from the server also
 * get their word's actuality recalculated, and listeners are notified once at the end.
 */
package com.dortaria.engster.managers;

import com.dortaria.engster.data.card.CardsLocalDataSource;
import com.dortaria.engster.data.card.CardsRemoteDataSource;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.L;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CardsSyncManger {

    private CardsLocalDataSource mLocalDataSource;
    private CardsRemoteDataSource mRemoteDataSource;
    private WordsRepository mWordsRepository;

    @Inject
    public CardsSyncManger(
            CardsLocalDataSource localDataSource,
            CardsRemoteDataSource remoteDataSource,
            WordsRepository wordsRepository
    ) {
        this.mLocalDataSource = localDataSource;
        this.mRemoteDataSource = remoteDataSource;
        this.mWordsRepository = wordsRepository;
    }

    /**
     * Any exception from the data sources propagates to the caller, so a failure midway leaves
     * earlier inserts and edits in place. A null server list ends the sync before the upload pass
     * and the change notification.
     */
    public void performSync() throws Throwable {
        List<Card> serverCards = mRemoteDataSource.getCards();
        List<Card> localCards = mLocalDataSource.getAll();

        if(serverCards == null) return;

        //insert or edit card
        for (Card serverCard : serverCards) {
            Card localCard = findByRemoteId(localCards, serverCard.getRemoteId());
            //insert new card
            if (localCard == null) {
                L.e("insert card to db:" + serverCard.toString());
                mLocalDataSource.add(serverCard, false);
                mWordsRepository.add(serverCard.getWord());
                updateActuality(serverCard);
            }
            // update card
            else if (!serverCard.equalsContent(localCard)) {
                //server version is newest
                if (serverCard.getUpdatedAt() > localCard.getUpdatedAt()) {
                    L.e("update card to db:" + serverCard.toString());
                    // Copying the local id makes the edit target the existing local row.
                    serverCard.setId(localCard.getId());
                    mLocalDataSource.edit(serverCard, false);
                    updateActuality(serverCard);
                }
                //local version is newest, edit card on server
                else {
                    L.e("edit card on server:" + localCard.toString());
                    mRemoteDataSource.editCard(localCard);
                }
            }
        }
        //create new local cards on server
        for (Card localCard : localCards) {
            // Only a remote id of exactly 0 marks a card as not yet uploaded; any other value is
            // skipped.
            if(localCard.getRemoteId() != 0) continue;

            L.e("create card on server:" + localCard.toString());
            Card newCard = mRemoteDataSource.addCard(localCard);
            // A null result leaves the remote id at 0, so the card is uploaded again on the next
            // sync.
            if(newCard == null) continue;

            // For custom words, the server's copy of the word replaces the local one in the
            // repository and on the card, so the word_id written below refers to it.
            if(localCard.getWord().isCustom()) {
                mWordsRepository.remove(localCard.getWord());
                mWordsRepository.add(newCard.getWord());
                localCard.setWord(newCard.getWord());
            }

            localCard.setRemoteId(newCard.getRemoteId());
            mLocalDataSource.edit(localCard, new String[]{"remote_id", "word_id"} ,false);
        }

        //notify about changes
        mLocalDataSource.notifyDataChanged();
    }

    /**
     * Returns the first card with the given remote id. An id of 0 or below never matches, so
     * unsynced cards are never paired with server cards.
     */
    private Card findByRemoteId(List<Card> list, int remoteId) {
        if(remoteId <= 0) return null;

        for (Card card : list) {
            if(card.getRemoteId() == remoteId) return card;
        }
        return null;
    }

    private void updateActuality(Card card) {
        // A learned card maps to 2 and any other card to 3; the word is written only when this
        // differs from its current value.
        int cardActuality = card.isLearned() ? 2 : 3;
        Word word = card.getWord();
        if(cardActuality != word.getActuality()) {
            updateActuality(word, cardActuality);
        }
    }

    private void updateActuality(Word word, int actuality) {
        word.setActuality(actuality);
        mWordsRepository.update(word, true);

        // Setting a word to 3 also sets its theme's actuality to 2 through the repository.
        if(actuality == 3) {
            mWordsRepository.updateActuality(word.getTheme(), 2);
        }
    }
}
