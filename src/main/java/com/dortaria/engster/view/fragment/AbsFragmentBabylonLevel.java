/*
 * Synchronises two independent jobs before the host activity is told a level is ready: a loader
 * that fetches the level's words, and an entrance animation started on the first pre-draw after
 * resume. Each job clears its own flag and then calls notifyLoaded, which goes on only once both
 * flags are false, so the notification waits for whichever job finishes second. The level number
 * and the words already used travel through the fragment arguments.
 */
package com.dortaria.engster.view.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dortaria.engster.interactor.loader.BabylonWordsLoader;
import com.dortaria.engster.model.Word;

import java.util.List;

import org.parceler.Parcels;

/**
 * Base implementation of a level in the babylon tower.
 * <p/>
 * Plays the entrance animation of the level and loads the words for it.
 * <p/>
 * Calls the listener when the level is fully loaded and ready to play.
 */
public abstract class AbsFragmentBabylonLevel extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Word>> {

    public interface OnLevelLoadedListener {
        void onLevelLoaded(List<Word> words);
    }

    protected static final String EXTRA_LEVEL = "level";
    protected static final String EXTRA_USED_WORDS = "used_words";

    public static Bundle bundle(int level, List<Word> usedWords) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEVEL, level);
        // The used-word list is wrapped with Parceler so it can go into the Bundle; getWords
        // unwraps it under the same key.
        bundle.putParcelable(EXTRA_USED_WORDS, Parcels.wrap(usedWords));
        return bundle;
    }

    private Handler          mHandler = new Handler();
    private List<Word>       mWords;
    private OnLevelLoadedListener mCallback;
    private boolean          mAnimating;
    private boolean          mLoading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time, so a host without the listener is caught immediately rather than
        // when loading ends.
        if(context instanceof OnLevelLoadedListener){
           mCallback = (OnLevelLoadedListener)context;
        }else{
            throw new IllegalStateException("Parent must be instance of OnLevelLoadedListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops any queued onLevelLoaded post so nothing is delivered after detach; nulling the
        // listener is a second guard.
        mHandler.removeCallbacksAndMessages(null);
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initLoader so that notifyLoaded, which the animation timer may run, waits for
        // the words.
        mLoading = true;
        // Uses loader id 0; the fragment arguments become the args passed to onCreateLoader.
        getLoaderManager().initLoader(0, getArguments(), this);
    }

    protected int getLevel(Bundle args) {
        return args.getInt(EXTRA_LEVEL);
    }

    @SuppressWarnings("unchecked")
    protected List<Word> getWords(Bundle args) {
        return (List<Word>) Parcels.unwrap(args.getParcelable(EXTRA_USED_WORDS));
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimations();
    }

    private void startAnimations() {
        // Without a view no animation runs and mAnimating stays false, so the notification then
        // depends only on loading.
        if(getView() == null) return;
        mAnimating = true;
        final View view = getView();
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //make sure to call this method only once
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                // Runs on the first pre-draw so the subclass animator sees laid-out view sizes;
                // returning true lets that frame draw.
                onCreateAnimator().start();

                // The animating flag is cleared after a fixed 1000 ms rather than when the
                // animator ends, so the notification timing does not follow the animator's own
                // duration.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //notify word loading in case when it ended before animation ends
                        mAnimating = false;
                        notifyLoaded();
                    }
                }, 1000);
                return true;
            }
        });
    }

    @Override
    public Loader<List<Word>> onCreateLoader(int i, Bundle args) {
        return new BabylonWordsLoader(getContext(), getLevel(args), getWords(args));
    }

    @Override
    public void onLoadFinished(Loader<List<Word>> loader, List<Word> words) {
        mLoading = false;
        mWords = words;
        notifyLoaded();
    }

    private void notifyLoaded() {
        //don't notify while still animating or loading
        if(mAnimating || mLoading) return;

        // Posted rather than called directly, so the listener runs after the current callback
        // returns and can still be cancelled in onDetach.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null){
                    mCallback.onLevelLoaded(mWords);
                }
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<List<Word>> loader) {
        //ignore
    }

    protected abstract Animator onCreateAnimator();
}
