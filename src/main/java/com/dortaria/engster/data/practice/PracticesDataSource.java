/*
 * Contract for practice data: reads of all practices, one by id, one theme or the completed ones,
 * plus bulk put, single update and change notification.
 */
package com.dortaria.engster.data.practice;

import com.dortaria.engster.model.Practice;

import java.util.List;

public interface PracticesDataSource {
    List<Practice> getAll();

    Practice getById(int practiceId);

    List<Practice> getByTheme(int themeId);

    List<Practice> getCompleted();

    void notifyChanged();

    void put(List<Practice> practiceList);

    void update(Practice practice, boolean isSync);
}
