/*
 * Puts unlocked tasks before locked ones, ordering unlocked tasks by ascending id and locked tasks
 * by ascending unlock date.
 */
package com.dortaria.engster.model.comparators;

import com.dortaria.engster.model.Task;

import java.util.Comparator;

public class TasksComparator implements Comparator<Task> {

    @Override
    public int compare(Task o1, Task o2) {
        if (o1.isUnlocked() && o2.isUnlocked()) {
            if (o1.getId() > o2.getId()) {
                return 1;
            }
            if (o1.getId() < o2.getId()) {
                return -1;
            }
            return 0;
        }
        if (!o1.isUnlocked() && !o2.isUnlocked()) {
            if (o1.getUnlockDate() > o2.getUnlockDate()) {
                return 1;
            }
            if (o1.getUnlockDate() < o2.getUnlockDate()) {
                return -1;
            }
            return 0;
        }
        // In a mixed pair, a locked o1 goes after o2; otherwise o1 is the unlocked one and comes
        // first.
        if (!o1.isUnlocked()) {
            return 1;
        }
        return -1;
    }
}
