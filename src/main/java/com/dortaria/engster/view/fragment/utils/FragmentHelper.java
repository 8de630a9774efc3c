/*
 * Wraps one FragmentManager to run common fragment transactions on a container view. replace and
 * remove swap or drop a fragment, optionally with a FragmentAnimation and a back-stack entry,
 * while show keeps fragments alive by hiding the container's others and adding or re-showing one
 * tagged by its class's simple name. The transaction methods return silently once the manager is
 * destroyed; the back-stack helpers pop entries.
 */
package com.dortaria.engster.view.fragment.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentHelper {

    private FragmentManager mFragmentManager;

    public FragmentHelper(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    /**
     * Same as the four-argument replace with no custom animations.
     */
    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        replace(containerId, fragment, addToBackStack, null);
    }

    /**
     * use this only with persistent fragments
     *
     * @param containerId containerId
     * @param fragment show this fragment
     */
    public void show(int containerId, Fragment fragment, boolean addToBackStack) {
        if (mFragmentManager.isDestroyed()) return;

        List<Fragment> fragments = findFragments(containerId);
        // Looks up an earlier instance by its simple class name, the tag used by add below, so a
        // second show of the same class reuses the old instance instead of the one passed in.
        Fragment oldFragment = mFragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        if (oldFragment != null) {
            fragment = oldFragment;
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // Hides every fragment in the container, so only the one added or shown below stays
        // visible.
        if (fragments != null) {
            for (Fragment f : fragments) {
                transaction.hide(f);
            }
        }
        // A reused fragment is already added, so it is only shown; a new one is added under the
        // class-name tag.
        if (!fragment.isAdded())
            transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    public void replace(int containerId, Fragment fragment, boolean addToBackStack, FragmentAnimation animation) {
        if (mFragmentManager.isDestroyed()) return;

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (animation != null) {
            transaction.setCustomAnimations(
                    animation.getEnter(),
                    animation.getExit(),
                    animation.getPopEnter(),
                    animation.getPopExit());
        }
        // Committed allowing state loss, so it does not throw when called after the host's state
        // is saved, unlike the plain commit in show.
        transaction.replace(containerId, fragment);
        transaction.commitAllowingStateLoss();

    }

    public void remove(Fragment fragment, FragmentAnimation animation) {
        if (mFragmentManager.isDestroyed()) return;

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (animation != null) {
            transaction.setCustomAnimations(
                    animation.getEnter(),
                    animation.getExit(),
                    animation.getPopEnter(),
                    animation.getPopExit());
        }
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment(int containerId) {
        if (mFragmentManager.isDestroyed()) return null;
        return mFragmentManager.findFragmentById(containerId);
    }

    public void clearBackStack() {
        // A null name with the inclusive flag pops every entry; the pop runs asynchronously.
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void clearBackStackToRoot() {
        if(mFragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(0);
            // Popping inclusively to the first entry's id empties the stack: with entries 3, 4, 5
            // it pops back through 3.
            mFragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void popBackStack() {
        mFragmentManager.popBackStack();
    }

    private List<Fragment> findFragments(int containerId) {
        List<Fragment> allFragments = mFragmentManager.getFragments();
        // A null list yields null, which show treats as nothing to hide.
        if (allFragments == null) {
            return null;
        }

        List<Fragment> fragmentsInContainer = new ArrayList<>();
        for (Fragment fragment : allFragments) {
            // Keeps fragments whose id equals the container id, which an added fragment takes from
            // its container.
            if (fragment != null && fragment.getId() == containerId) {
                fragmentsInContainer.add(fragment);
            }
        }
        return fragmentsInContainer;
    }

}
