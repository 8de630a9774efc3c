/*
 * Runs one spoken practice as a screen. onCreate loads the practice by the id in the launch
 * intent, sets up the dialog adapter, sound player and speech recognizer, then shows the saved or
 * first question once any tutorial is out of the way. Each question appears after a delay through
 * showPhraseRunnable, and the adapter's phrase callback plays the companion's sound, after which
 * onQuestionAsked enables input and shows the user's line. Recognition results go to onAnswered,
 * which scores them, records a 1 or 0 in the practice's answer list and advances only on a correct
 * answer, while skip records 0 and advances. After the last question onPracticeComplete updates
 * the day and best results, saves the practice and opens the result screen.
 */
package com.dortaria.engster.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.data.practice.PracticesRepository;
import com.dortaria.engster.interactor.GetPracticeUseCase;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.managers.analytics.GAManager;
import com.dortaria.engster.managers.analytics.YandexMetricaManager;
import com.dortaria.engster.model.Phrase;
import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeQuestion;
import com.dortaria.engster.utils.AnimationUtils;
import com.dortaria.engster.utils.L;
import com.dortaria.engster.utils.SoundPlayer;
import com.dortaria.engster.utils.TaskResultUtils;
import com.dortaria.engster.utils.span.SpanningUtils;
import com.dortaria.engster.utils.speech.RecognitionListenerAdapter;
import com.dortaria.engster.utils.speech.SpeechRecognizerService;
import com.dortaria.engster.utils.speech.SpeechRecognizerUtils;
import com.dortaria.engster.view.adapter.PracticeDialogAdapter;
import com.dortaria.engster.view.dialog.TutorialDialog;
import com.dortaria.engster.view.fragment.result.FragmentPracticeResult;
import com.dortaria.engster.view.widget.PracticeScrollView;
import com.dortaria.engster.view.widget.VoiceButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The injected and view-bound fields are package-visible rather than private because the generated
 * binders in this package assign them directly.
 */
public class PracticeActivity extends BaseActivity implements
        PracticeDialogAdapter.OnPhaseCreateListener,
        PracticeDialogAdapter.OnSoundClickListener {

    private static final String EXTRA_PRACTICE = "practice";
    private static final String STATE_INDEX = "state_index";
    private static final int QUESTION_DELAY = 1000; //ms between questions
    private static final int ANIMATION_DURATION = 200;
    /**
     * An answer passes only when its score is strictly above this, so a score of exactly 0.8 fails
     * and 0.81 passes.
     */
    private static final float CORRECT_PERCENT = 0.8f;

    private static final int REQUEST_RECOGNIZE_SPEECH = 1;

    /**
     * Checked only in onRequestPermissionsResult, so it can share its value with the activity
     * request code above.
     */
    private static final int PERMISSIONS_REQUEST_RECORD_AUDIO = 1;

    /**
     * onCreate reads the id back with -1 as the default, and finishes when no practice is found
     * for it.
     */
    public static Intent createIntent(Context context, int practiceId) {
        Intent intent = new Intent(context, PracticeActivity.class);

        intent.putExtra(EXTRA_PRACTICE, practiceId);

        return intent;
    }

    @Inject
    UserManager mUserManager;
    @Inject
    PracticesRepository mPracticesRepository;

    @BindView(R.id.practice_background)
    ImageView mPracticeBackground;
    @BindView(R.id.practice_dialog_view)
    PracticeScrollView mPracticeScrollView;
    @BindView(R.id.practice_answer_view)
    TextView mAnswerView;
    @BindView(R.id.skip_btn)
    View mSkipBtn;
    @BindView(R.id.task_progress_view)
    TextView mProgressView;
    @BindView(R.id.voice_btn)
    VoiceButton mVoiceButton;
    @BindView(R.id.voice_status_view)
    TextView mStatusView;

    @BindColor(R.color.colorCorrectAnswer)
    int mColorCorrectAnswer;
    @BindColor(R.color.colorWrongAnswer)
    int mColorWrongAnswer;
    @BindColor(R.color.textColor)
    int mColorAnswer;

    private PracticeDialogAdapter mAdapter;

    /**
     * Its answers list gets one entry per recorded answer and is persisted in onPracticeComplete.
     */
    private Practice mPractice;
    /**
     * Null when onCreate finished early or after releasePlayer, and every use checks for that.
     */
    private SoundPlayer mSoundPlayer;
    /**
     * Built on first use by getRecognizerIntent and reused for every later recognition.
     */
    private Intent mRecognizerIntent;

    private SpeechRecognizerService mSpeechRecognizerService;

    @Inject
    GetPracticeUseCase mGetPracticeUseCase;

    /**
     * Position in the practice's question list of the question on screen; set only by showQuestion
     * or restored state, and saved in onSaveInstanceState.
     */
    private int mQuestionIndex;


    /**
     * Posted with a delay by showQuestion; it reads mQuestionIndex when it runs, so it shows the
     * companion line of whichever question was set last.
     */
    private Runnable showPhraseRunnable = new Runnable() {
        @Override
        public void run() {
            hideAnswerView();
            showPhrase(Phrase.companionPhrase(getCurrentQuestion()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getPractice, which calls the injected use case.
        injectDependencies(this);
        setContentView(R.layout.activity_practice);
        setDisplayHomeAsUpEnabled(true);
        // Binding must precede any access to the view fields and colors below.
        ButterKnife.bind(this);

        int practiceId = getIntent().getIntExtra(EXTRA_PRACTICE, -1);

        mPractice = getPractice(practiceId);


        // Returning here leaves the sound player and recognizer service null, which the release
        // helpers called from onDestroy tolerate.
        if (mPractice == null) {
            finish();
            return;
        }

        //bind background
        String url = TextUtils.isEmpty(mPractice.getBackgroundImageLocal()) ? null : mPractice.getBackgroundImageLocal();
        // An empty local path is turned into null before it reaches Picasso.
        Picasso.with(getContext()).load(url).into(mPracticeBackground);

        //bind dialog
        mPracticeScrollView.setAdapter(mAdapter = new PracticeDialogAdapter(mPractice, mUserManager.getUser()));
        mAdapter.setOnPhaseCreateListener(this);
        mAdapter.setOnSoundClickListener(this);

        setTitle(mPractice.getTitle());

        mSoundPlayer = new SoundPlayer();

        //default view state
        mSkipBtn.setEnabled(false);
        mVoiceButton.setEnabled(false);
        mStatusView.setVisibility(View.INVISIBLE);

        GAManager.getInstance().trackScreen(R.string.ga_screen_practice_any);
        GAManager.getInstance().trackScreen(getString(R.string.ga_screen_practice, mPractice.getId()));
        YandexMetricaManager.getInstance().sendEvent(R.string.metrica_practice);

        mSpeechRecognizerService = new SpeechRecognizerService(this);
        mSpeechRecognizerService.addRecognitionListener(mRecognitionListener);

        // Resumes at the saved question after recreation. Without saved state the practice starts
        // at index 0, with none of the answers a run left half-way put in the cached practice.
        if (savedInstanceState != null) {
            mQuestionIndex = savedInstanceState.getInt(STATE_INDEX, 0);
        } else {
            mPractice.getAnswers().clear();
        }

        // Both callbacks start the current question: at once when the tutorial was shown before,
        // or only after the new tutorial dialog is dismissed.
        TutorialDialog.showIfNeeded(this, "practice_detail_tutorial", new TutorialDialog.Callback() {
            @Override
            public void onDialogShowed(TutorialDialog dialog) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showQuestion(mQuestionIndex, 0);
                    }
                });
            }

            @Override
            public void onDialogAlreadyShowed() {
                showQuestion(mQuestionIndex, 0);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_INDEX, mQuestionIndex);
    }

    /**
     * Asks for US English free-form text, up to 5 candidate strings, with 3000 ms for the silence
     * and minimum-length limits.
     */
    private Intent getRecognizerIntent() {
        if (mRecognizerIntent != null) {
            return mRecognizerIntent;
        }

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toString());
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 3000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 3000);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);

        mRecognizerIntent = intent;
        return intent;
    }

    /**
     * Drives the voice button and status text from recognizer events and passes the recognized
     * strings on to onAnswered.
     */
    private RecognitionListener mRecognitionListener = new RecognitionListenerAdapter() {
        // True between the start and end of speech, so RMS levels animate the button only while
        // the user is talking.
        private boolean mSpeaking;

        @Override
        public void onBeginningOfSpeech() {
            super.onBeginningOfSpeech();
            mSpeaking = true;
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            super.onReadyForSpeech(params);
            mVoiceButton.setEnabled(true);
            mVoiceButton.setSelected(true);
            mStatusView.setText(R.string.say_the_answer);
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            super.onRmsChanged(rmsdB);
            if (mSpeaking) {
                mVoiceButton.setRmsSmooth(rmsdB);
            }
        }

        @Override
        public void onEndOfSpeech() {
            super.onEndOfSpeech();
            mSpeaking = false;
        }

        // Resets the button and prompt so the user can tap again; the error code is only logged.
        @Override
        public void onError(int error) {
            mVoiceButton.setSelected(false);
            mVoiceButton.setRms(0);
            mStatusView.setText(R.string.tap_the_mic);
            L.e("Recognition error:" + error);
        }

        @Override
        public void onResults(Bundle results) {
            super.onResults(results);
            mStatusView.setText(R.string.tap_the_mic);
            mVoiceButton.setSelected(false);
            mVoiceButton.setRms(0);

            ArrayList<String> recognizedStrings = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // A null list leaves the question unanswered, with the mic prompt already restored
            // above.
            if (recognizedStrings != null) {
                onAnswered(recognizedStrings);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releasePlayer();
        releaseSpeechRecognizer();
    }

    @OnClick(R.id.voice_btn)
    public void onVoiceBtnClick(View v) {
        // A selected button means listening is already in progress, so further taps are ignored
        // until results or an error deselect it.
        if (v.isSelected()) {
            return;
        }
        startRecognitionWithPermissionRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recognition starts only when the audio permission was granted for this request; a denial
        // or an empty results array does nothing.
        if (requestCode == PERMISSIONS_REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startRecognition();
        }
    }

    @OnClick(R.id.skip_btn)
    public void onSkipQuestionClick(View v) {
        // Counts as a wrong answer, then moves on exactly as a correct answer would.
        recordAnswer(false);
        showNextQuestionOrComplete();
    }

    @Override
    public void onPhraseCreated(Phrase phrase) {
        // Only phrases not marked as the user's are played, and input stays disabled until
        // playback either completes or fails, since both paths call onQuestionAsked.
        if (mSoundPlayer != null && !phrase.isMy()) {
            mSoundPlayer.playSound(this, phrase.getSound(), new SoundPlayer.CallbackImpl() {
                @Override
                public void onCompletion() {
                    onQuestionAsked();
                }

                @Override
                public void onError() {
                    onQuestionAsked();
                }
            });
        }
    }

    @Override
    public void onSoundClick(String path) {
        // Taps are ignored while any sound is playing, so clips never overlap.
        if (mSoundPlayer != null && !mSoundPlayer.isPlaying()) {
            mSoundPlayer.playSound(this, path);
        }
    }

    public void onQuestionAsked() {
        mVoiceButton.setEnabled(true);
        mSkipBtn.setEnabled(true);
        mStatusView.setVisibility(View.VISIBLE);
        // When the last question has no line for the user, the practice completes straight away;
        // otherwise the user's line is appended for them to say.
        if (Phrase.myPhrase(getCurrentQuestion()).isEmpty() &&
                mQuestionIndex == getQuestionsCount() - 1) {
            onPracticeComplete();
        } else {
            showPhrase(Phrase.myPhrase(getCurrentQuestion()));
        }
    }

    public void onAnswered(ArrayList<String> recognizedStrings) {
        //collapse white space chars, remove , . ; ! ?
        String trueAnswer = getCurrentQuestion().getAnswerEn().replaceAll("\\s+", " ").replaceAll("[,.;!?]", "");
        // The reference is normalized first, so "Hi,  there!" becomes "Hi there", and the
        // candidate closest to it is the one scored.
        String answerString = SpeechRecognizerUtils.findMostSimilar(recognizedStrings, trueAnswer);
        String trimmedTrueString = trueAnswer.trim();
        String trimmedAnswerString = answerString.trim();

        SpeechRecognizerUtils.AnalyseResult result = SpeechRecognizerUtils.analyse(trimmedTrueString, trimmedAnswerString);
        float correctPercent = result.getCorrectPercent();

        boolean isCorrect = correctPercent > CORRECT_PERCENT;

        // A wrong answer stays on the same question, so each failed attempt appends another 0
        // before the user tries again.
        recordAnswer(isCorrect);


        if (isCorrect) {
            // A perfect score of 1 shows the whole answer in the correct color; a partial pass
            // highlights its matched words instead.
            List<String> words = correctPercent == 1 ? null : result.getMatchedWords();
            showAnswerView(true, answerString, words);
            showNextQuestionOrComplete();
        } else {
            List<String> words = result.getNotMatchedWords();
            showAnswerView(false, answerString, words);
        }
    }

    public void onPracticeComplete() {
        if (!DateUtils.isToday(mPractice.getLastResultDate())) {
            mPractice.setBestDayResult(0); // reset bestDayResult if last result date is not today
        }

        int result = TaskResultUtils.countResult(mPractice.getAnswers());
        // Only improvement on today's best earns points: with a best of 3, a result of 5 earns 2
        // and a result of 2 earns 0.
        int earned = Math.max(0, result - mPractice.getBestDayResult());

        mPractice.setLastResultDate(System.currentTimeMillis());
        mPractice.setBestDayResult(Math.max(result, mPractice.getBestDayResult()));
        mPractice.setBestResult(Math.max(result, mPractice.getBestResult()));
        mPractice.setComplete(true);

        // Saved before the result screen opens, so the result fragment and any later load see the
        // updated scores.
        mPracticesRepository.update(mPractice, true);

        startActivity(MainActivity.createIntent(getContext(),
                FragmentPracticeResult.class.getName(),
                FragmentPracticeResult.createBundle(mPractice, result, earned)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result of the recognition request that carries data is scored.
        if (requestCode == REQUEST_RECOGNIZE_SPEECH && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> recognizedStrings = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            onAnswered(recognizedStrings);
        }
    }

    private Practice getPractice(int practiceId) {
        Bundle args = new Bundle();
        args.putInt("practiceId", practiceId);
        // The use case receives the id under the key "practiceId"; a null result makes onCreate
        // finish.
        return mGetPracticeUseCase.execute(args);
    }

    private void startRecognitionWithPermissionRequest() {
        // Without the audio permission, the request is made directly or after a rationale dialog,
        // and recognition starts later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {

                // Show explanation to the user
                new AlertDialog.Builder(this)
                        .setMessage(R.string.permission_rationale_record_audio)
                        .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(PracticeActivity.this,
                                        new String[]{Manifest.permission.RECORD_AUDIO},
                                        PERMISSIONS_REQUEST_RECORD_AUDIO);
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .create()
                        .show();

            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        PERMISSIONS_REQUEST_RECORD_AUDIO);
            }
        } else {
            startRecognition();
        }
    }

    private void startRecognition() {
        try {
            // The button is selected only if startListening throws neither exception; each
            // exception opens a dialog offering a way to get or enable the service.
            mSpeechRecognizerService.startListening(getRecognizerIntent());
            mVoiceButton.setSelected(true);
        } catch (SpeechRecognizerService.ServiceNotAvailableException e) {
            showServiceNotAvailableDialog();
        } catch (SpeechRecognizerService.ServiceNotEnabledException e) {
            showServiceNotEnabledDialog();
        }
    }

    private void showAnswerView(boolean correctByPercent, String text, List<String> wrongWords) {
        SpannableString spannable;
        // Listed words are colored individually on a neutral base, green-style for a pass and
        // wrong-style for a fail; with no words the whole text takes one color.
        if (wrongWords != null && wrongWords.size() > 0) {
            mAnswerView.setTextColor(mColorAnswer);

            spannable = new SpannableString(text);
            int color = correctByPercent ? mColorCorrectAnswer : mColorWrongAnswer;
            for (String word : wrongWords) {
                SpanningUtils.applySpansToWord(spannable, word, new ForegroundColorSpan(color));
            }
            mAnswerView.setText(spannable);
        } else {
            mAnswerView.setTextColor(correctByPercent ? mColorCorrectAnswer : mColorAnswer);
            mAnswerView.setText(text);
        }
        AnimationUtils.fadeIn(mAnswerView, ANIMATION_DURATION);
    }

    private void hideAnswerView() {
        // Fades out only a visible answer, so an answer that is already hidden is not animated
        // again.
        if (mAnswerView.getVisibility() == View.VISIBLE) {
            AnimationUtils.fadeOut(mAnswerView, ANIMATION_DURATION);
        }
    }

    private void recordAnswer(boolean isCorrect) {
        // One int per recorded attempt, 1 for correct and 0 otherwise, which TaskResultUtils later
        // counts.
        mPractice.getAnswers().add(isCorrect ? 1 : 0);
    }

    private void showNextQuestionOrComplete() {
        // With 5 questions, index 4 completes the practice, while indexes 0 to 3 show the next
        // question after the 1000 ms delay.
        if (mQuestionIndex + 1 == mPractice.getQuestions().size()) {
            onPracticeComplete();
        } else {
            showQuestion(mQuestionIndex + 1, QUESTION_DELAY);
        }
    }

    private void showQuestion(int questionIndex, int delay) {
        mQuestionIndex = questionIndex;
        int questionsCount = getQuestionsCount();
        mProgressView.setText(getString(R.string.n_from_m, questionIndex + 1, questionsCount));

        //disable buttons during animation
        mVoiceButton.setEnabled(false);
        mSkipBtn.setEnabled(false);
        mStatusView.setVisibility(View.INVISIBLE);
        // Dropping any pending post first keeps at most one phrase display queued when questions
        // change quickly.
        mPracticeScrollView.removeCallbacks(showPhraseRunnable);
        // The first question is posted with delay 0; later ones wait QUESTION_DELAY.
        mPracticeScrollView.postDelayed(showPhraseRunnable, delay);
    }

    private void showPhrase(Phrase phrase) {
        mAdapter.addItem(phrase);
    }

    private PracticeQuestion getCurrentQuestion() {
        return mPractice.getQuestions().get(mQuestionIndex);
    }

    private int getQuestionsCount() {
        return mPractice.getQuestions().size();
    }

    private void showServiceNotAvailableDialog() {
        new android.app.AlertDialog.Builder(this)
                .setMessage(R.string.dialog_voice_recognition_not_available_message)
                .setPositiveButton(R.string.dialog_start_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openOrInstallGoogleSearchApp();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    private void showServiceNotEnabledDialog() {
        new android.app.AlertDialog.Builder(this)
                .setMessage(R.string.dialog_voice_recognition_not_enabled_message)
                .setPositiveButton(R.string.dialog_settings_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openVoiceInputSettings();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    private void openOrInstallGoogleSearchApp() {
        String packageName = getString(R.string.google_search_package_name);

        // Opens the app when it is installed; otherwise tries the market URI, and falls back to
        // the web store URI if nothing handles it.
        Intent appIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (appIntent != null) {
            startActivity(appIntent);
        } else {
            try {
                Uri uri = Uri.parse(getString(R.string.market_uri, packageName));
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Uri playUri = Uri.parse(getString(R.string.play_store_uri, packageName));
                Intent playIntent = new Intent(Intent.ACTION_VIEW, playUri);
                startActivity(playIntent);
            }
        }
    }

    private void openVoiceInputSettings() {
        try {
            Intent intent;
            // API 21 and up opens voice input settings, older versions open input method settings,
            // and any failure to start is only logged.
            if (Build.VERSION.SDK_INT >= 21) {
                intent = new Intent(android.provider.Settings.ACTION_VOICE_INPUT_SETTINGS);
            } else {
                intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
            }
            startActivity(intent);

        } catch (Exception e) {
            L.e(e);
        }
    }

    private void releaseSpeechRecognizer() {
        if (mSpeechRecognizerService != null) {
            mSpeechRecognizerService.release();
        }
    }

    private void releasePlayer() {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
            // Clearing the reference makes onPhraseCreated and onSoundClick skip playback once the
            // player is released.
            mSoundPlayer = null;
        }
    }
}
