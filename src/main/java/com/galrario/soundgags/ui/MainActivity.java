/*
 * Holds one PlayerViewModel scoped to the activity and shares it with the Sounds and Collect
 * fragments. Each tab click swaps a new fragment into R.id.container. showTab both replaces the
 * fragment and marks only the chosen tab as selected.
 */
package com.galrario.soundgags.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galrario.soundgags.R;

import app.fragment.CollectFragment;
import app.fragment.ExploreFragment;
import app.fragment.SoundFragment;
import base.BaseActivity;
import model.PlayerViewModel;

/** The start: three tabs, Explore, Sounds and Collect, each showing its fragment. */
public final class MainActivity extends BaseActivity {
    /**
     * Order matters: the index of an id in this array is the tab number that showTab takes.
     */
    private static final int[] TABS = {R.id.tab_explore, R.id.tab_sounds, R.id.tab_collect};

    public PlayerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments take the view model in their constructors, so they are made anew instead
        // of being restored.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        for (int n = 0; n < TABS.length; n++) {
            // An effectively final copy of n, which the lambda needs.
            int tab = n;
            findViewById(TABS[n]).setOnClickListener(view -> showTab(tab));
        }
        showTab(0);
    }

    public void showTab(int tab) {
        Fragment fragment = tab == 0 ? new ExploreFragment()
                : tab == 1 ? new SoundFragment(viewModel) : new CollectFragment(viewModel);
        // replace drops the old fragment, so every tab click, even on the current tab, builds a
        // new one; no back stack entry is added.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        for (int n = 0; n < TABS.length; n++) {
            findViewById(TABS[n]).setSelected(n == tab);
        }
    }
}
