package com.dortaria.engster.view.widget;

import android.graphics.drawable.Drawable;

/**
 * Full-width divider under every row of the task list.
 */
public class TaskListItemDecoration extends DividerItemDecoration {

    public TaskListItemDecoration(Drawable divider) {
        super(divider);
    }
}
