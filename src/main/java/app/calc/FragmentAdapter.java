package app.calc;

import a.k.a.q;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Pages come from fragments; titles is kept alongside but not read here.
 */
public class FragmentAdapter extends q {
    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentAdapter(a.k.a.j fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }
    @Override
    public int a() {
        // The page count follows the list size, so the list must not change without a data update.
        return fragments.size();
    }
}
