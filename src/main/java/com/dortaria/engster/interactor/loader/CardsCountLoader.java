/*
 * Counts cards in the background and recounts whenever the cards table reports a change while the
 * loader is started. It registers itself as a change listener in onStartLoading and removes itself
 * in onStopLoading.
 */
package com.dortaria.engster.interactor.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.dortaria.engster.App;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.db.common.DBTable;

import javax.inject.Inject;

public class CardsCountLoader extends AsyncTaskLoader<Integer> implements DBTable.OnChangeListener {

    @Inject
    CardsRepository mCardsRepository;

    public CardsCountLoader(Context context) {
        super(context);
        App.get(context).inject(this);
    }

    @Override
    public Integer loadInBackground() {
        return mCardsRepository.getCount();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        forceLoad();
        // Listening only while started keeps table changes from forcing loads on a stopped loader.
        mCardsRepository.addOnChangeListener(this);
    }

    @Override
    protected void onStopLoading() {
        super.onStopLoading();
        mCardsRepository.removeOnChangeListener(this);
    }

    @Override
    public void onChange(DBTable table) {
        // Every change triggers a full recount; forceLoad cancels a load still running and starts
        // a new one.
        forceLoad();
    }
}
