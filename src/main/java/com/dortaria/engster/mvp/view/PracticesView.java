/*
 * Contract for the practice list, grouped by theme: the presenter supplies the groups, expands or
 * collapses them, and can send the user to auth or subscribe screens.
 */
package com.dortaria.engster.mvp.view;

import com.dortaria.engster.model.Practice;
import com.dortaria.engster.model.PracticeTheme;
import com.dortaria.engster.mvp.common.MvpView;
import com.dortaria.engster.utils.OrderedHashMap;

import java.util.List;

public interface PracticesView extends MvpView {
    /**
     * Keys are the group headers and values are their practices; the map type keeps group order.
     */
    void setContent(OrderedHashMap<PracticeTheme, List<Practice>> content);

    void showAuthView();

    void showSubscribeView();

    void expandGroup(int groupPosition);

    void collapseAll();
}
