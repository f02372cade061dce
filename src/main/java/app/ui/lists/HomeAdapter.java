/*
 * Shows a list of Recording entries, each row with a cover image loaded by Glide from the entry's
 * url, its title, and a click listener on the cover card. onCreateViewHolder inflates
 * item_home_trans, checks its three required children and wraps them in a HomeTransViewHolder. It
 * also stores the parent's context, which onBindViewHolder later uses, so a holder must be created
 * before anything is bound.
 */
package app.ui.lists;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galrario.soundgags.R;
import com.galrario.soundgags.setting.SetTxtView;

import bindings.ThreeViewBinding;
import model.Recording;
import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.List;

import util.ViewBindings;

public final class HomeAdapter extends ItemAdapter {
    /**
     * Must be non-null before the count is read, and each element is cast to Recording when bound.
     */
    public List items;
    public Context context;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ThreeViewBinding binding = ((HomeTransViewHolder)holder).binding;

        SetTxtView titleView;
        Recording recording = (Recording)items.get(position);
        String url = recording.url;
        Log.d("covert", url);
        RequestBuilder request = Glide.with(this.context).load(url);
        ImageView ivCover = (ImageView) binding.first;
        request.into(ivCover);
        titleView = (SetTxtView) binding.third;
        titleView.setText(recording.title);
        RelativeLayout cardView = (RelativeLayout) binding.second;
        // A new listener is built on each bind with the current recording, so a reused row never
        // acts on the entry it showed before; 2 is its third argument, where ShowAdapter passes 0
        // and 1.
        cardView.setOnClickListener(new ItemClickListener(this, recording,2));
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ItemHolder holder;
        context = parent.getContext();

        View layoutView = LayoutInflater.from(this.context).inflate(R.layout.item_home_trans, parent, false);
        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.image);
        int id;
        // Lookups run in the order image, imgRelay, title, and the first null decides the id named
        // in the exception; for example, a layout with an image but no imgRelay reports imgRelay,
        // and title is never looked up.
        if (ivCover != null) {
            RelativeLayout coverCard = (RelativeLayout) ViewBindings.findChildViewById(layoutView, R.id.imgRelay);
            if (coverCard != null) {
                SetTxtView titleView = (SetTxtView) ViewBindings.findChildViewById(layoutView, R.id.title);
                if (titleView != null) {
                    ThreeViewBinding binding = new ThreeViewBinding((ConstraintLayout)layoutView, ivCover, coverCard, titleView);
                    holder = new HomeTransViewHolder(binding);
                    return holder;
                }

                id = R.id.title;
            } else {
                id = R.id.imgRelay;
            }
        } else {
            id = R.id.image;
        }

        String missingId = layoutView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
