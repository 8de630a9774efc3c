/*
 * Plays a theme's word cards one after another, or a single card on demand, through one
 * MediaPlayer. Each card takes two steps of mPlayerCurrentIdx: the step divided by two picks the
 * card, and the step's parity picks which of the word's two sounds plays, in an order set by the
 * tab mode. When a sound completes, the next step is scheduled after PLAY_DELAY on the handler.
 * The last played card is saved per theme so playback can resume there, and a phone-state listener
 * pauses audio during calls.
 */
package com.dortaria.engster.mvp.presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dortaria.engster.Settings;
import com.dortaria.engster.interactor.GetThemeCardsUseCase;
import com.dortaria.engster.interactor.UseCase;
import com.dortaria.engster.interactor.UseCaseHandler;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.mvp.common.MvpBasePresenter;
import com.dortaria.engster.mvp.view.ThemeCardsView;
import com.dortaria.engster.utils.ListUtils;

import java.io.IOException;
import java.util.List;

public class ThemeCardsPresenter extends MvpBasePresenter<ThemeCardsView> {

  private static final int PLAY_DELAY = 2000;

  private UseCaseHandler mUseCaseHandler;
  private GetThemeCardsUseCase mGetThemeCardsUseCase;

  private Theme mTheme;
  private int mMode;
  private MediaPlayer mMediaPlayer;
  private List<Card> mCards;
  private boolean mPlaying;
  // Each card takes two steps: even index plays the first sound, odd the second
  private int mPlayerCurrentIdx = -1;
  private Handler mHandler;
  private TelephonyManager mTelephonyManager;

  public ThemeCardsPresenter(Theme theme,
                             UseCaseHandler useCaseHandler,
                             GetThemeCardsUseCase getThemeCardsUseCase) {
    mTheme = theme;
    mUseCaseHandler = useCaseHandler;
    mGetThemeCardsUseCase = getThemeCardsUseCase;
  }

  @Override
  public void onCreate(ThemeCardsView view) {
    super.onCreate(view);

    // Uses the looper of the thread that calls onCreate, and onDestroy relies on this handler
    // already existing.
    mHandler = new Handler();
    view.setTitle(mTheme.getTitle());
    view.setPlayButtonVisible(mTheme.getId() != 0);

    loadCards();
    initMediaPlayer();

    try {
      // A SecurityException from this lookup or from listen is only recorded, and the screen then
      // runs without call handling.
      TelephonyManager telephonyManager = ((TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE));
      mTelephonyManager = telephonyManager;
      if (telephonyManager != null)
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    } catch (SecurityException e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    releaseMedialPlayer();

    mHandler.removeCallbacksAndMessages(null);
    if (mTelephonyManager != null) {
      mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
      mTelephonyManager = null;
    }
  }

  public void onTabSelected(int position) {
    stopPlaying();
    // Position 0 gives mode 0 and any other tab gives mode 1, which getSound reads.
    mMode = position == 0 ? 0 : 1;
    getView().setMode(mMode);
  }

  public void onPlayCardClicked(Card card) {
    stopPlaying();
    // Plays only the word's local sound; because mPlaying is now false, an empty path or a failed
    // load just ends here without advancing.
    playSound(card.getWord().getSoundLocal());
  }

  public void onPlayBtnClicked() {
    if (mCards == null || mCards.isEmpty()) {
      return;
    }
    if (mPlaying) {
      stopPlaying();
    } else {
      startPlaying();
    }
  }

  public void onCardExpanded(boolean expanded) {
    if (expanded && mPlaying) {
      stopPlaying();
    }
  }

  private void loadCards() {
    mUseCaseHandler.execute(mGetThemeCardsUseCase, null, new UseCase.CallbackAdapter<List<Card>>() {
      @Override
      public void onResult(List<Card> result) {
        if (!isViewAttached()) {
          return;
        }
        mCards = result;
        int lastPlayingIndex = lastPlayingIndex(getView().getContext(), mCards);
        // Sets the step just before the saved card's first step: saved card 3 gives 5, the next
        // step is 6, which is card 3. A card that is not found gives -1, so playback starts at
        // card 0.
        mPlayerCurrentIdx = lastPlayingIndex != -1 ? lastPlayingIndex * 2 - 1 : -1;
        getView().setContent(mCards);
      }
    });
  }

  private void startPlaying() {
    getView().setPlaying(true);
    mPlaying = true;
    playNext(0);
  }

  private void stopPlaying() {
    if (!mPlaying) {
      return;
    }
    getView().setPlaying(false);
    getView().setPlayingCard(null);
    mPlaying = false;
    // Rewinds to just before the current card's first step: step 7 (card 3) becomes 5, so a
    // restart replays card 3. Integer division turns both -1 and 0 into -1.
    mPlayerCurrentIdx = mPlayerCurrentIdx / 2 * 2 - 1;
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
    }
  }

  private Card getNextCard() {
    mPlayerCurrentIdx++;
    // Wraps past the last card back to the first: with 3 cards, step 5 increments to 6, and 6 mod
    // 6 is 0, which is card 0.
    mPlayerCurrentIdx %= mCards.size() * 2;
    return mCards.get(mPlayerCurrentIdx / 2);
  }

  private void playNext(int delay) {
    // Clearing the handler first keeps at most one step scheduled, so repeated completions or
    // skips cannot run two sequences at once.
    mHandler.removeCallbacksAndMessages(null);
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mPlaying) {
          Card card = getNextCard();
          playSound(card);
        }
      }
    }, delay);
  }

  private void playSound(Card card) {
    playSound(getSound(card));
    getView().setPlayingCard(card);
    // Saving the card id lets loadCards resume from this card the next time the theme opens.
    Settings.setLastPlayingCardId(getView().getContext(),mTheme.getId(), card.getId());
  }

  private String getSound(Card card) {
    Word word = card.getWord();
    if (mMode == 1) {
      // Mode 1 plays getSoundLocal on even steps and getSoundRuLocal on odd ones; mode 0 swaps the
      // order.
      return mPlayerCurrentIdx % 2 == 0 ? word.getSoundLocal() : word.getSoundRuLocal();
    } else {
      return mPlayerCurrentIdx % 2 == 0 ? word.getSoundRuLocal() : word.getSoundLocal();
    }
  }

  private void playSound(String url) {
    // While a sequence runs, a missing sound skips straight to the next step with no delay.
    if (TextUtils.isEmpty(url)) {
      if (mPlaying) {
        playNext(0);
      }
      return;
    }
    try {
      mMediaPlayer.stop();
      mMediaPlayer.reset();
      mMediaPlayer.setDataSource(getView().getContext(), Uri.parse(url));
      // Preparation finishes asynchronously: the prepared listener starts the sound, and the
      // completion listener then drives the sequence.
      mMediaPlayer.prepareAsync();
    } catch (IOException e) {
      if (mPlaying) {
        playNext(0);
      }
    }

  }

  private void initMediaPlayer() {
    mMediaPlayer = new MediaPlayer();
    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mMediaPlayer.start();
      }
    });
    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        if (mPlaying) {
          playNext(PLAY_DELAY);
        }
      }
    });
  }

  private void releaseMedialPlayer() {
    if (mMediaPlayer != null) {
      // Cleared first so that a late completion schedules no further step.
      mPlaying = false;
      mMediaPlayer.stop();
      mMediaPlayer.reset();
      mMediaPlayer.release();
      mMediaPlayer = null;
    }
  }

  private boolean isPaused() {
    // Treats a player that has stopped at a nonzero position as paused, so the end of a call
    // resumes only audio that had already started.
    return mMediaPlayer != null && !mMediaPlayer.isPlaying() && mMediaPlayer.getCurrentPosition()>0;
  }

  private int lastPlayingIndex(Context context, List<Card> cards) {
    final long cardId = Settings.getLastPlayingCardId(context, mTheme.getId());
    return cards.indexOf(ListUtils.find(cards, new ListUtils.Criteria<Card>() {
      @Override
      public boolean check(Card card) {
        return card.getId() == cardId;
      }
    }));
  }

  // Pauses playback during calls and resumes it when the call ends
  private PhoneStateListener mPhoneStateListener = new PhoneStateListener(){
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      if (mMediaPlayer == null) {
        return;
      }

      // Ringing and off-hook both pause the player, but mPlaying stays set, so once playback
      // resumes on idle the completion listener continues the sequence.
      if(state == TelephonyManager.CALL_STATE_RINGING){
        if (mMediaPlayer.isPlaying()) {
          mMediaPlayer.pause();
        }
      } else if(state == TelephonyManager.CALL_STATE_IDLE){
        if (isPaused()) {
          mMediaPlayer.start();
        }
      } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
        if (mMediaPlayer.isPlaying()) {
          mMediaPlayer.pause();
        }
      }
    }
  };

}
