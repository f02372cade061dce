/*
 * Shows the collected sounds in a vertical list and sends list actions back to the PlayerViewModel
 * passed to the constructor. onCreateView inflates the layout, checks that emptyView and
 * recyclerView exist, and builds a CollectBinding. It then attaches a ShowAdapter whose tag is
 * this fragment and observes the view model's collectList for as long as the view lives. onResume
 * asks the view model to reload collects and sounds every time the fragment comes back to the
 * foreground. A checked-state change from the list becomes an updateCollectState call, and delete
 * requests are ignored.
 */
package app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrario.soundgags.R;

import app.ui.lists.ItemActionListener;
import app.ui.lists.ShowAdapter;
import model.CollectBinding;
import model.ActionCallback;
import model.PlayerViewModel;
import model.SongItem;
import util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class CollectFragment extends Fragment implements ItemActionListener {
	
	/**
	 * Set once in the constructor; every load and update call in this class goes through it.
	 */
	public final PlayerViewModel viewModel;
	/**
	 * Stays null until onCreateView runs; reads there throw UninitializedPropertyAccessException
	 * naming the field instead of a plain NullPointerException.
	 */
	public CollectBinding binding;
	public ShowAdapter adapter;
	
	
	@Override
	public final void onResume() {
		super.onResume();
		Log.d("CollectFragment", "onResume: ");
		PlayerViewModel playerViewModel = this.viewModel;
		// Runs on every resume, not only the first, so the observed lists are refreshed each time
		// the fragment becomes visible again.
		playerViewModel.loadCollects();
		playerViewModel.loadSounds();
	}
	
	public CollectFragment(PlayerViewModel playerViewModel) {
		// A null view model fails here with an exception naming the viewModel parameter, before
		// any field is set.
		Intrinsics.checkNotNullParameter(playerViewModel, "viewModel");
		this.viewModel = playerViewModel;
	}
	
	@Override
	public final void onItemDelete(SongItem songItem) {
		// Nothing to do in this list.
	}
	
	@Override
	public final void onItemCheckedChange(SongItem songItem, boolean z) {
		// The view model receives the opposite of z; for example z = true is passed on as false
		// for the item named songItem.name.
		this.viewModel.updateCollectState(songItem.name, !z);
	}
	
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_save_items, viewGroup, false);
		// i holds the id being looked up, so the exception at the end names whichever required
		// view was missing first.
		int i = R.id.emptyView;
		LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emptyView);
		if (linearLayout != null) {
			i = R.id.recyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
			if (recyclerView != null) {
				// The cast assumes the layout's root is a RelativeLayout; any other root type
				// throws ClassCastException here.
				RelativeLayout relativeLayout = (RelativeLayout) inflate;
				this.binding = new CollectBinding(relativeLayout, linearLayout, recyclerView, 19);
				this.adapter = new ShowAdapter(0);
				// The adapter holds this fragment, the ItemActionListener whose delete and check
				// callbacks are defined above.
				this.adapter.tag = this;
				MutableLiveData collectList = this.viewModel.collectList;
				// Observing with the view's lifecycle owner ties the observer to this view.
				// LiveData drops it when the view is destroyed, and the next run of onCreateView adds a fresh
				// one, so observers do not pile up.
				LifecycleOwner owner = getViewLifecycleOwner();
				if (owner == null) {
					throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
				}
				ActionCallback callback = new ActionCallback(3, this);
				// Each collectList emission reaches the ActionCallback built around this fragment,
				// through the observer wrapper.
				collectList.observe(owner, new LiveDataObserver(callback, 1));
				CollectBinding collectBinding = this.binding;
				if (collectBinding != null) {
					RecyclerView recyclerView2 = (RecyclerView) collectBinding.recyclerView;
					ShowAdapter showAdapter = this.adapter;
					if (showAdapter != null) {
						recyclerView2.setAdapter(showAdapter);
						CollectBinding collectBinding2 = this.binding;
						if (collectBinding2 != null) {
							RecyclerView recyclerView3 = (RecyclerView) collectBinding2.recyclerView;
							// A RecyclerView with no layout manager lays out no items, so the list
							// shows nothing without this step.
							recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
							CollectBinding collectBinding3 = this.binding;
							if (collectBinding3 != null) {
								RelativeLayout relativeLayout2 = (RelativeLayout) collectBinding3.root;
								Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
								return relativeLayout2;
							}
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
		// Reached when either required child is absent; getResourceName turns the stored id i into
		// its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}
}
