/*
 * Stand-in for the Android support library's FragmentStatePagerAdapter: one fragment a page,
 * added to the pager through the framework's FragmentManager; a removed page keeps its saved
 * state for when it comes back.
 */
package android.support.v4.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    private final android.app.FragmentManager fm;
    private final SparseArray<android.app.Fragment.SavedState> savedStates = new SparseArray<>();
    private final SparseArray<android.app.Fragment> fragments = new SparseArray<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        this.fm = fm.framework;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** The fragment held for the position, one the framework restored, or a new one from getItem. */
    public Object instantiateItem(ViewGroup container, int position) {
        android.app.Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        String tag = "page:" + container.getId() + ":" + position;
        fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            fragment.setInitialSavedState(savedStates.get(position));
            fm.beginTransaction().add(container.getId(), fragment, tag).commitNow();
        }
        fragments.put(position, fragment);
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        android.app.Fragment fragment = (android.app.Fragment) object;
        savedStates.put(position, fm.saveFragmentInstanceState(fragment));
        fragments.remove(position);
        fm.beginTransaction().remove(fragment).commitNow();
    }
}
