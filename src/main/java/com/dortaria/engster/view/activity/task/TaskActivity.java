/*
 * Base screen for answering a stored task card by card on top of QuestionsActivity. onDataLoad
 * injects dependencies, loads the task whose id is in the intent, and fails if the task is missing
 * or has no question left. Each answer is then appended and saved, and the title shows progress
 * from the task's current card index. onComplete marks the task done, stores its result and
 * cancels its alarm. It then either queues a follow-up task from onCreateNextTask or, when that
 * returns null, marks the block's cards learned, and in both cases runs the block-task use case
 * and opens the result screen.
 */
package com.dortaria.engster.view.activity.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortaria.engster.R;
import com.dortaria.engster.data.card.CardsRepository;
import com.dortaria.engster.data.task.TasksRepository;
import com.dortaria.engster.data.word.WordsRepository;
import com.dortaria.engster.interactor.GenerateCreateBlockTaskUseCase;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Task;
import com.dortaria.engster.notification.NotificationHelper;
import com.dortaria.engster.utils.TaskResultUtils;
import com.dortaria.engster.view.activity.MainActivity;
import com.dortaria.engster.view.fragment.result.FragmentTaskResult;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class TaskActivity extends QuestionsActivity {


    /**
     * Intent key for the task id as an int, which onDataLoad reads with -1 as the default.
     */
    public static final String EXTRA_TASK = "extra_task";

    @Inject
    GenerateCreateBlockTaskUseCase mGenerateCreateBlockTaskUseCase;
    @Inject
    TasksRepository mTasksRepository;

    @Inject
    CardsRepository mCardsRepository;
    @Inject
    WordsRepository mWordsRepository;
    @Inject
    NotificationHelper mNotificationHelper;


    /**
     * The whole args bundle is copied into the intent, so callers must put the task id under
     * EXTRA_TASK themselves for onDataLoad to find it.
     */
    public static Intent createIntent(Context context, Class<? extends TaskActivity> clazz, Bundle args) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(args);
        return intent;
    }

    private Task mTask;


    @Override
    protected void onDataLoad(Bundle savedInstanceState) throws Throwable {
        // Injection happens here, so the repository and helper fields are null until onDataLoad
        // runs.
        injectDependencies(this);

        int id = getIntent().getIntExtra(EXTRA_TASK, -1);
        mTask = mTasksRepository.getById(id);
        if(mTask == null) {
            // The failure is raised to QuestionsActivity's caller. The id is appended with no
            // separator, so a missing extra gives "Task is null-1".
            throw new Throwable("Task is null"+id);
        }

        // A task whose current card index already equals its card count, for example 5 of 5, is
        // rejected, so a finished task cannot be answered again.
        if(!hasNextQuestion()) {
            throw new Throwable("Has no question; isComplete:"+mTask.isComplete()+" saveInstanceState:"+savedInstanceState);
        }
    }

    public Task getTask() {
        return mTask;
    }


    @Override
    public void onComplete() {
        // The result is computed from the answers gathered by onAnswer, and the three changed
        // columns are saved together before any follow-up work.
        mTask.setComplete(true);
        mTask.setCompletedDate(System.currentTimeMillis());
        mTask.setResult(TaskResultUtils.countResult(mTask.getAnswers()));
        mTasksRepository.edit(mTask, new String[]{
                "is_complete",
                "complete_date",
                "result"
        }, true);
        mNotificationHelper.cancelNewTaskAlarm(mTask);


        // The base onCreateNextTask always returns a task, so only an override can end the block
        // by returning null.
        Task nextTask = onCreateNextTask();
        if (nextTask != null) {
            mTasksRepository.add(nextTask, true);
            // The alarm for the new task is scheduled only after the task has been added to the
            // repository.
            mNotificationHelper.scheduleNewTaskAlarm(nextTask);
        } else {
            onBlockCompleted();
        }
        // This runs in both branches and passes only this task's id to the use case.
        generateCreateBlockTaskIfNeeded();

        startActivity(MainActivity.createIntent(getContext(), FragmentTaskResult.class.getName(), FragmentTaskResult.createBundle(mTask)));
    }

    protected void onBlockCompleted() {
        // Each card is saved and its word is updated within the same iteration. If a save throws
        // partway, the cards before it stay marked learned.
        for (Card card : mTask.getCards()) {
            card.setLearned(true);
            mCardsRepository.edit(card, new String[] {"learned"}, true);
            card.getWord().setActuality(2);
            mWordsRepository.update(card.getWord(), false);
        }
    }

    @Override
    protected void onAnswer(Bundle args) {
        // Answers arrive under "answers". When that list is absent, nothing is appended but the
        // column is still saved.
        ArrayList<Integer> answers = args.getIntegerArrayList("answers");
        if(answers != null) {
            mTask.getAnswers().addAll(answers);
        }

        mTasksRepository.edit(mTask, new String[]{"answers"}, true);
    }


    @Override
    public void invalidateTitle() {
        // The card index is zero-based but shown one-based: index 2 of 5 cards passes 3 and 5 to
        // n_from_m.
        int current = getCurrentQuestion() + 1;
        int total = getQuestionsCount();
        String title = getString(R.string.title_task_question, mTask.getBlockNumber(), mTask.getRepeatCount());
        String progress = getString(R.string.n_from_m, current, total);
        setTitle(title);
        setProgressText(progress);
    }

    protected Task onCreateNextTask(){
        // Only the block number and the card list reference are carried over, so type and unlock
        // date are left for overrides to set.
        Task task = new Task();
        task.setBlockNumber(mTask.getBlockNumber());
        task.setCards(mTask.getCards());
        return task;
    }


    @Override
    protected boolean hasNextQuestion() {
        // Stays true while the current card index is below the card count, for example 4 of 5, and
        // turns false at 5 of 5.
        return getCurrentQuestion() < getQuestionsCount();
    }

    public int getCurrentQuestion() {
        return mTask.getCurrentCardIdx();
    }

    public int getQuestionsCount() {
        return mTask.getCards().size();
    }


    private void generateCreateBlockTaskIfNeeded() {
        Bundle args = new Bundle();
        args.putInt("taskId", mTask.getId());
        mGenerateCreateBlockTaskUseCase.execute(args);
    }

    /**
     * Only the prompt_count column is written, and with false as the last flag, where the other
     * edits here pass true.
     */
    public void setPromptCount(int promtCount) {
        mTask.setPromptCount(promtCount);
        mTasksRepository.edit(mTask, new String[]{"prompt_count"}, false);
    }
}
