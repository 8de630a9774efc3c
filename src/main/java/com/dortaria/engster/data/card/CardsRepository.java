/*
 * Answers every card query from the local source and writes to it first. When the user is
 * authorized, it then mirrors adds and edits to the server on the Schedulers.remote() executor.
 * The remote step reloads the card by id, so it sends the stored row rather than the object the
 * caller passed. A remote id of 0 marks a card that has not reached the server: add uploads only
 * such cards and saves the id the server returns, and edit pushes only cards that already have
 * one. Server failures and IOExceptions are dropped, and no local data is changed by them.
 */
package com.dortaria.engster.data.card;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.db.common.DBTable;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.sheduler.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Delegates access to local or remote data sources.
 * Knows when add or edit data on server
 */
@Singleton
public class CardsRepository implements CardsDataSource {

    private UserManager mUserManager;
    private CardsLocalDataSource mLocalDataSource;
    private CardsRemoteDataSource mRemoteDataSource;

    @Inject
    public CardsRepository(UserManager userManager,
                           CardsLocalDataSource localDataSource,
                           CardsRemoteDataSource remoteDataSource){

        mUserManager = userManager;
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
    }

    @Override
    public Card getById(int id) {
        return mLocalDataSource.getById(id);
    }

    @Override
    public List<Card> getAll() {
        return mLocalDataSource.getAll();
    }

    @Override
    public List<Card> getByTheme(int themeId) {
        return mLocalDataSource.getByTheme(themeId);
    }

    @Override
    public List<Card> getFromHiddenThemes() {
        return mLocalDataSource.getFromHiddenThemes();
    }

    @Override
    public List<Card> getByRemoteIds(Integer... ids) {
        return mLocalDataSource.getByRemoteIds(ids);
    }

    @Override
    public int getCount() {
        return mLocalDataSource.getCount();
    }

    @Override
    public int getCount(int themeId) {
        return mLocalDataSource.getCount(themeId);
    }

    @Override
    public int getLearnedCount() {
        return mLocalDataSource.getLearnedCount();
    }

    @Override
    public int getLearnedCount(int themeId) {
        return mLocalDataSource.getLearnedCount(themeId);
    }

    @Override
    public boolean isLearningWord(int wId) {
        return mLocalDataSource.isLearningWord(wId);
    }

    @Override
    public void add(final Card card, boolean remote) {
        // The local insert comes before the authorization check, so unauthorized users still get
        // the card stored locally.
        mLocalDataSource.add(card, remote);

        if(!mUserManager.isAuthorized()) return;

        // add card to remote server
        Schedulers.remote().execute(new Runnable() {
            @Override
            public void run() {
                // The card is reloaded on the background thread by card.getId(); if no stored row
                // is found, nothing is sent.
                Card localCard = mLocalDataSource.getById(card.getId());
                // A non-zero remote id means the card was already uploaded, so this guard prevents
                // a second create.
                if(localCard != null && localCard.getRemoteId() == 0){
                    // A card without its word is not uploaded; the missing word id is reported to
                    // Crashlytics instead.
                    if(localCard.getWord() == null){
                        FirebaseCrashlytics.getInstance().recordException(new Throwable("Couldn't find word with id:" + localCard.getWordId()));
                        return;
                    }
                    try {
                        Card remoteCard = mRemoteDataSource.addCard(localCard);
                        // A null result means the server returned a non-success status, so the
                        // card keeps remote id 0 and is not retried here.
                        if(remoteCard != null){
                            localCard.setRemoteId(remoteCard.getRemoteId());
                            // This writes through the local source directly rather than this.edit,
                            // so saving the new remote id does not start another remote edit.
                            mLocalDataSource.edit(localCard, new String[]{"remote_id"}, true);
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    @Override
    public void edit(final Card card, String[] fields, boolean remote) {
        // The local update always runs; the server is only touched afterwards and only for
        // authorized users.
        mLocalDataSource.edit(card, fields, remote);

        if(!mUserManager.isAuthorized()) return;

        // edit card on remote server
        Schedulers.remote().execute(new Runnable() {
            @Override
            public void run() {
                Card localCard = mLocalDataSource.getById(card.getId());
                // Cards without a remote id were never uploaded, so the edit stays local. The
                // whole reloaded card is sent, not just the listed fields.
                if(localCard != null && localCard.getRemoteId() != 0){
                    try {
                        mRemoteDataSource.editCard(localCard);
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    @Override
    public void clear() {
        // Only local data is cleared; nothing is sent to the server.
        mLocalDataSource.clear();
    }

    public void addOnChangeListener(DBTable.OnChangeListener listener) {
        mLocalDataSource.addOnChangeListener(listener);
    }

    public void removeOnChangeListener(DBTable.OnChangeListener listener) {
        mLocalDataSource.removeOnChangeListener(listener);
    }

    public void notifyDataChanged() {
        mLocalDataSource.notifyDataChanged();
    }

}
