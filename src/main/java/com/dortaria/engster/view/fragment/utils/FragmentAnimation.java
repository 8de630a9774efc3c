/*
 * Bundles the four animation resource ids that a fragment transaction's custom animations take, in
 * enter, exit, pop-enter, pop-exit order, with three shared presets. FragmentHelper reads them
 * through the getters when replacing or removing fragments; with no setters, each instance keeps
 * its ids after construction.
 */
package com.dortaria.engster.view.fragment.utils;

import com.dortaria.engster.R;

public class FragmentAnimation {

    public static final FragmentAnimation FADE = new FragmentAnimation(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
    /**
     * On push the new fragment slides in from the right and the old one out to the left; on pop
     * the directions reverse.
     */
    public static final FragmentAnimation SLIDE = new FragmentAnimation(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right);
    public static final FragmentAnimation SLIDE_MEDIUM = new FragmentAnimation(
            R.anim.slide_in_right_med,
            R.anim.slide_out_left_med,
            R.anim.slide_in_left_med,
            R.anim.slide_out_right_med);
    private int enterAnim;
    private int exitAnim;
    private int popEnterAnim;
    private int popExitAnim;

    public FragmentAnimation(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public int getEnter() {
        return enterAnim;
    }
    public int getExit() {
        return exitAnim;
    }
    public int getPopEnter() {
        return popEnterAnim;
    }
    public int getPopExit() {
        return popExitAnim;
    }
}
