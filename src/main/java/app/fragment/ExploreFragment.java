/*
 * Shows the explore items in a two-column grid. onCreateView inflates the layout, requires
 * recyclerView and title children, keeps the root and the list in a ClockOptionsHolder, and gets
 * PlayerViewModel from a ViewModelProvider scoped to the activity. It then starts LoadExploreJob
 * on the IO dispatcher in the view model's scope. In the same call it fills the adapter from
 * ReloadApplication.exploreItems if that list is already non-null. The job runs in the background,
 * so the adapter's contents on this call depend only on what exploreItems holds at that moment.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrario.soundgags.R;
import com.galrario.soundgags.ReloadApplication;
import com.galrario.soundgags.setting.SetTxtView;

import holder.ClockOptionsHolder;

import java.util.ArrayList;

import app.ui.lists.HomeAdapter;
import model.LoadExploreJob;
import model.PlayerViewModel;
import util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ExploreFragment extends Fragment {
	
	/**
	 * Comes from the activity's ViewModelProvider, so every request for PlayerViewModel made this
	 * way within the same activity returns the same instance.
	 */
	public PlayerViewModel viewModel;
	/**
	 * first holds the root RelativeLayout and second the RecyclerView; both are cast back to those
	 * types when read.
	 */
	public ClockOptionsHolder binding;
	
	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_explore_style, viewGroup, false);
		int i = R.id.recyclerView;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
		if (recyclerView != null) {
			i = R.id.title;
			// The title view is only checked for presence; it is not stored or used afterwards.
			SetTxtView setTxtView = (SetTxtView) ViewBindings.findChildViewById(inflate, R.id.title);
			if (setTxtView != null) {
				RelativeLayout root = (RelativeLayout) inflate;
				ClockOptionsHolder optionsHolder = new ClockOptionsHolder();
				optionsHolder.first = root;
				optionsHolder.second = recyclerView;
				this.binding = optionsHolder;
				FragmentActivity activity = requireActivity();
				this.viewModel = new ViewModelProvider(activity).get(PlayerViewModel.class);
				HomeAdapter adapter = new HomeAdapter();
				// Starting with an empty list means the adapter still has a list when exploreItems
				// is null.
				adapter.items = new ArrayList<>();
				ClockOptionsHolder binding2 = this.binding;
				if (binding2 != null) {
					((RecyclerView) binding2.second).setAdapter(adapter);
					// A span count of 2 places the items two per row.
					GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
					ClockOptionsHolder binding3 = this.binding;
					if (binding3 != null) {
						((RecyclerView) binding3.second).setLayoutManager(gridLayoutManager);
						PlayerViewModel playerViewModel = this.viewModel;
						if (playerViewModel != null) {
							// The coroutine belongs to the view model's scope, so it is cancelled
							// when the view model is cleared, not when this view is destroyed.
							BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadExploreJob(playerViewModel, null, 0));
							ArrayList arrayList = ReloadApplication.exploreItems;
							if (arrayList != null) {
								// If exploreItems is still null here, the empty list set above
								// stays in place.
								adapter.items = arrayList;
							}
							ClockOptionsHolder binding4 = this.binding;
							if (binding4 != null) {
								RelativeLayout root2 = (RelativeLayout) binding4.first;
								Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
								return root2;
							}
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						Intrinsics.throwUninitializedPropertyAccessException("viewModel");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}
}
