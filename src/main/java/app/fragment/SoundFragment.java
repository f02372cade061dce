/*
 * Lists the user's sounds and offers a choice between recording and uploading, working through the
 * PlayerViewModel given to the constructor. onCreateView checks eight required child views, builds
 * a SoundBinding, and attaches a ShowAdapter with this fragment as its tag. Through
 * SoundListUpdater instances it observes both soundList and collectList for as long as the view
 * lives. It then styles the buttons for the current mode, sets click listeners on both option
 * buttons and the action text, and registers result launchers for the record permission, the
 * storage permissions and the audio picker. onResume reloads sounds and collects each time the
 * fragment comes back, and deleting a list item launches SaveSoundJob on the IO dispatcher.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SoundBinding;

import com.galrario.soundgags.R;
import com.galrario.soundgags.setting.SetTxtView;

import app.ui.lists.ItemActionListener;
import app.ui.lists.ShowAdapter;
import model.PlayerViewModel;
import model.SaveSoundJob;
import model.SongItem;
import util.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SoundFragment extends Fragment implements ItemActionListener {
	
	/**
	 * The constructor sets 1. Only updateButtonStyles reads it here, and any value other than 0
	 * gets the same styling as 1.
	 */
	public int mode;
	
	/**
	 * Set once in the constructor; loads, updates and the delete job all go through this instance.
	 */
	public final PlayerViewModel viewModel;
	/**
	 * Null until onCreateView runs; each read checks it and throws
	 * UninitializedPropertyAccessException naming binding when it is null.
	 */
	public SoundBinding binding;
	public ShowAdapter adapter;
	
	/**
	 * These three launchers are null until the first onCreateView registers them, and each later
	 * view creation replaces them with new registrations.
	 */
	public ActivityResultLauncher recordPermissionLauncher;
	public ActivityResultLauncher storagePermissionLauncher;
	public ActivityResultLauncher audioPickerLauncher;
	
	public final String[] readPermissions = new String[]{"android.permission.READ_MEDIA_AUDIO"};
	public final String recordPermission = "android.permission.RECORD_AUDIO";
	public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
	
	public final void openAudioPicker() {
		ActivityResultLauncher launcher = this.audioPickerLauncher;
		if (launcher != null) {
			launcher.launch("audio/*");
		} else {
			// Calling this before onCreateView has registered the launcher throws instead of
			// silently doing nothing.
			Intrinsics.throwUninitializedPropertyAccessException("audioPickerLauncher");
			throw null;
		}
	}
	
	// Mode 0 highlights the upload option, any other mode the record option.
	public final void updateButtonStyles() {
		// Each branch sets both backgrounds and the label together, so exactly one of the two
		// buttons shows gradient_sel_back after any call.
		if (this.mode == 0) {
			SoundBinding soundBinding = this.binding;
			if (soundBinding != null) {
				((RelativeLayout) soundBinding.recordButton).setBackground(requireContext().getDrawable(R.drawable.record_tran_alittile));
				SoundBinding soundBinding3 = this.binding;
				if (soundBinding3 != null) {
					((RelativeLayout) soundBinding3.diyButton).setBackground(requireContext().getDrawable(R.drawable.gradient_sel_back));
					SoundBinding soundBinding4 = this.binding;
					if (soundBinding4 != null) {
						((SetTxtView) soundBinding4.textView).setText(requireActivity().getString(R.string.start_upload));
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		} else {
			SoundBinding soundBinding2 = this.binding;
			if (soundBinding2 != null) {
				((RelativeLayout) soundBinding2.recordButton).setBackground(requireContext().getDrawable(R.drawable.gradient_sel_back));
				SoundBinding soundBinding5 = this.binding;
				if (soundBinding5 != null) {
					((RelativeLayout) soundBinding5.diyButton).setBackground(requireContext().getDrawable(R.drawable.record_tran_alittile));
					SoundBinding soundBinding6 = this.binding;
					if (soundBinding6 != null) {
						((SetTxtView) soundBinding6.textView).setText(requireActivity().getString(R.string.start_record));
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
	}
	
	@Override
	public final void onItemDelete(SongItem songItem) {
		PlayerViewModel playerViewModel = this.viewModel;
		// The job runs on the IO dispatcher in the view model's scope, so this callback returns at
		// once and the work is not tied to the view's lifetime.
		BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveSoundJob(playerViewModel, songItem, null));
	}
	
	@Override
	public final void onItemCheckedChange(SongItem songItem, boolean z) {
		// As in the collects list, the opposite of z is passed on; z = false becomes true for
		// songItem.name.
		this.viewModel.updateCollectState(songItem.name, !z);
	}
	
	public SoundFragment(PlayerViewModel playerViewModel) {
		// A null view model fails here with an exception naming the parameter, before any field is
		// set.
		Intrinsics.checkNotNullParameter(playerViewModel, "viewModel");
		this.viewModel = playerViewModel;
		// With mode at 1, the first layout shows the record styling and the start_record label.
		this.mode = 1;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		PlayerViewModel playerViewModel = this.viewModel;
		// Sounds are loaded before collects, and both reloads run on every resume.
		playerViewModel.loadSounds();
		playerViewModel.loadCollects();
	}
	
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.fragment_sound, viewGroup, false);
		// i always holds the id currently being checked, so the exception at the end names the
		// first missing view in this chain.
		int i = R.id.diyImg;
		RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.diyImg);
		if (relativeLayout != null) {
			i = R.id.emptyView;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.emptyView);
			if (linearLayout != null) {
				i = R.id.listView;
				// listView, recordBtn and uploadLayout are checked for presence but not passed to
				// SoundBinding.
				LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.listView);
				if (linearLayout2 != null) {
					i = R.id.recordBtn;
					LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.recordBtn);
					if (linearLayout3 != null) {
						i = R.id.recordImg;
						RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.recordImg);
						if (relativeLayout2 != null) {
							i = R.id.recyclerView;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
							if (recyclerView != null) {
								i = R.id.upload;
								SetTxtView setTxtView = (SetTxtView) ViewBindings.findChildViewById(inflate, R.id.upload);
								if (setTxtView != null) {
									i = R.id.uploadLayout;
									LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.uploadLayout);
									if (linearLayout4 != null) {
										ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
										
										// The binding receives the root and five child views;
										// later reads cast its fields back to their concrete
										// types.
										this.binding = new SoundBinding(constraintLayout, relativeLayout, linearLayout, relativeLayout2, recyclerView, setTxtView);
										this.adapter = new ShowAdapter(0);
										this.adapter.tag = this;
										PlayerViewModel playerViewModel = this.viewModel;
										MutableLiveData soundList = playerViewModel.soundList;
										LifecycleOwner owner = getViewLifecycleOwner();
										if (owner == null) {
											throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
										}
										SoundListUpdater soundUpdater = new SoundListUpdater(this, 0);
										// Both observers use the view's lifecycle owner, so they
										// stop with the view and are added again on the next
										// onCreateView.
										soundList.observe(owner, new LiveDataObserver(soundUpdater, 2));
										MutableLiveData collectList = playerViewModel.collectList;
										LifecycleOwner owner2 = getViewLifecycleOwner();
										if (owner2 == null) {
											throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
										}
										SoundListUpdater collectUpdater = new SoundListUpdater(this, 1);
										// collectList has its own updater, so a change to either
										// list reaches the fragment separately.
										collectList.observe(owner2, new LiveDataObserver(collectUpdater, 2));
										SoundBinding soundBinding = this.binding;
										if (soundBinding != null) {
											RecyclerView recyclerView2 = (RecyclerView) soundBinding.recyclerView;
											ShowAdapter showAdapter = this.adapter;
											if (showAdapter != null) {
												recyclerView2.setAdapter(showAdapter);
												SoundBinding soundBinding2 = this.binding;
												if (soundBinding2 != null) {
													RecyclerView recyclerView3 = (RecyclerView) soundBinding2.recyclerView;
													recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
													// The call has to come after the binding is set,
													// because updateButtonStyles reads binding and would
													// throw without it.
													updateButtonStyles();
													SoundBinding soundBinding3 = this.binding;
													if (soundBinding3 != null) {
														((RelativeLayout) soundBinding3.recordButton).setOnClickListener(new SoundClickListener(this, 0));
														SoundBinding soundBinding4 = this.binding;
														if (soundBinding4 != null) {
															((RelativeLayout) soundBinding4.diyButton).setOnClickListener(new SoundClickListener(this, 1));
															SoundBinding soundBinding5 = this.binding;
															if (soundBinding5 != null) {
																((SetTxtView) soundBinding5.textView).setOnClickListener(new SoundClickListener(this, 2));
																// The launchers are registered every time the view
																// is created, before onCreateView returns. They therefore exist
																// by the time any of the click listeners above can
																// fire.
																ActivityResultContracts.RequestPermission recordContract = new ActivityResultContracts.RequestPermission();
																// Each run of onCreateView replaces this field with
																// a new registration, so only the latest launcher
																// can be reached from this class.
																this.recordPermissionLauncher = registerForActivityResult(recordContract, new SoundResultCallback(this, 0));
																ActivityResultContracts.RequestMultiplePermissions storageContract = new ActivityResultContracts.RequestMultiplePermissions();
																this.storagePermissionLauncher = registerForActivityResult(storageContract, new SoundResultCallback(this, 1));
																ActivityResultContracts.GetContent audioContract = new ActivityResultContracts.GetContent();
																this.audioPickerLauncher = registerForActivityResult(audioContract, new SoundResultCallback(this, 2));
																SoundBinding soundBinding6 = this.binding;
																if (soundBinding6 != null) {
																	// The cast assumes the inflated root is a
																	// ConstraintLayout, as the earlier cast of inflate
																	// already required.
																	ConstraintLayout constraintLayout2 = (ConstraintLayout) soundBinding6.root;
																	Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
																	return constraintLayout2;
																}
																Intrinsics.throwUninitializedPropertyAccessException("binding");
																throw null;
															}
															Intrinsics.throwUninitializedPropertyAccessException("binding");
															throw null;
														}
														Intrinsics.throwUninitializedPropertyAccessException("binding");
														throw null;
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
							}
						}
					}
				}
			}
		}
		// Reached when any of the eight required children is absent; getResourceName turns i into
		// the resource name shown in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}
}
