/*
 * Drives one list in one of two modes fixed at construction by adapterType. Mode 0 is a favourites
 * list built from item_fav_solid, where showStyle picks between a likeable, labelled look (0) and
 * a delete look (any other value). Every other adapterType shows SongItem cards whose layout is
 * chosen through view types: getItemViewType maps showStyle to type 1 or 2 when adapterType is 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder tells the two apart by
 * holder class. context is taken from the parent during creation and reused while binding, so
 * creation must come first.
 */
package app.ui.lists;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galrario.soundgags.R;
import com.galrario.soundgags.setting.SetTxtView;

import bindings.ThreeViewBinding;
import databinding.FavItemBinding;
import model.CollectBinding;
import model.SongItem;
import recycler.ItemAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;
import java.util.List;

import util.ViewBindings;

public final class ShowAdapter extends ItemAdapter {
    /**
     * Only 0 has its own branches; every other value takes the default paths.
     */
    public final int adapterType;
    public List items;
    public Context context;
    /**
     * Read at bind time in mode 0 and at view-type time in mode 1, so a change shows only on rows
     * bound afterwards.
     */
    public int showStyle;
    public Object tag;

    public ShowAdapter(int type) {
        this.adapterType = type;
        // Both branches create an ArrayList, and the type argument is erased at run time, so the
        // two lists behave alike. Binding casts every element to SongItem in either mode, so items
        // must hold SongItem objects.
        switch(type){
            case 0:
                this.items = new ArrayList<SongItem>();
                break;
            default:
                this.items = new ArrayList<Object>();
        }

    }

    @Override
    public int getItemViewType() {
        // Only adapterType 1 reports its own view types; every other adapterType uses the base
        // class value. For example, showStyle 0 gives type 1 (style-1 card) and showStyle 3 gives
        // type 2.
        switch (adapterType) {
            default:
                return super.getItemViewType();
            case 1:
                if (this.showStyle==0){
                    return 1;
                }else{
                    return 2;
                }

        }
    }

    @Override
    public int getItemCount() {
        switch (adapterType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        switch (adapterType) {
            case 0:
                FavViewHolder viewHolder = (FavViewHolder) holder;
                FavItemBinding binding = viewHolder.binding;
                // The bottom spacer is shown only on the final row; with five items, position 4
                // shows it and positions 0 to 3 hide it.
                int lastIndex = items.size() - 1;
                if (position == lastIndex) {
                    binding.vBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.vBottom.setVisibility(View.GONE);
                }
                SongItem songItem = (SongItem)items.get(position);
                String url = songItem.url;

                Log.d("covert", url +"typre"+this.showStyle);
                ImageView like = binding.imgLike;
                ImageView songImage = binding.ivImage;
                SetTxtView tint = binding.tint;
                ImageView del = binding.imgDel;
                // The like state is set before the style branch so both styles reflect
                // songItem.collected.
                like.setSelected(songItem.collected);

                // showStyle 0 loads the image from the song url, uses the me_add_love_selector
                // drawable for the like icon, hides the delete icon, and sets the label to one of
                // two fixed texts depending on uploaded.
                if(this.showStyle==0) {
                    RequestBuilder glideRequest = Glide.with(this.context).load(url).circleCrop();
                    ((RequestBuilder)glideRequest.centerCrop()).into(songImage);
                    like.setImageDrawable(this.context.getDrawable(R.drawable.me_add_love_selector));
                    del.setVisibility(View.GONE);
                    tint.setVisibility(View.VISIBLE);
                    if(songItem.uploaded){
                        tint.setText("resource:upload");
                    } else{
                        tint.setText("resource:original");
                    }

                }else{
                    // Any other showStyle hides the label and shows the red delete icon; the image
                    // request gets a null model instead of the song url.
                    RequestBuilder glideRequest = Glide.with(this.context).load((String) null).circleCrop();
                    ((RequestBuilder)glideRequest.centerCrop()).into(songImage);
                    del.setImageDrawable(this.context.getDrawable(R.drawable.del_red_icon));
                    tint.setVisibility(View.GONE);
                    del.setVisibility(View.VISIBLE);
                }

                binding.tvTitle.setText(songItem.name);

                // All three listeners are built fresh on each bind with the current songItem. The
                // delete icon and the whole row share ItemClickListener and differ only in the
                // third argument, 0 and 1; the like listener also receives the holder.
                like.setOnClickListener(new FavDeleteListener(viewHolder, this,songItem));
                del.setOnClickListener(new ItemClickListener(this, songItem, 0));
                binding.item.setOnClickListener(new ItemClickListener(this,songItem, 1));

                break;

            default:
                // Non-zero modes also cast the element to SongItem and branch on the holder's
                // class rather than on showStyle, so a row keeps the look of the holder it was
                // created with.
                Object item = this.items.get(position);
                SongItem songItem_0 = (SongItem)item;
                String url_0 = songItem_0.url;
                Log.d("covert",url_0);
                if (holder instanceof ShowStyle1ViewHolder) {
                    RequestBuilder request = Glide.with(this.context).load(url_0);
                    // In the ThreeViewBinding, first is the image, second the card and third the
                    // title, the same order in which onCreateViewHolder builds it.
                    ImageView songImage_0 = (ImageView) ((ShowStyle1ViewHolder)holder).binding.first;
                    request.into(songImage_0);
                    SetTxtView titleText = (SetTxtView) ((ShowStyle1ViewHolder)holder).binding.third;
                    titleText.setText(songItem_0.name);
                    RelativeLayout songCard = (RelativeLayout) ((ShowStyle1ViewHolder)holder).binding.second;
                    songCard.setOnClickListener(new ShowItemClickListener(this, songItem_0,0));
                } else if(holder instanceof ShowStyle2ViewHolder) {
                    // Style 2 has no title view, so only the image and the card click are bound,
                    // with 1 where style 1 passes 0; a holder of neither class is left unbound.
                    RequestBuilder request = Glide.with(this.context).load(url_0);
                    ImageView songImage_0 = (ImageView) ((ShowStyle2ViewHolder)holder).binding.image;
                    request.into(songImage_0);
                    RelativeLayout songCard = (RelativeLayout) ((ShowStyle2ViewHolder)holder).binding.card;
                    songCard.setOnClickListener(new ShowItemClickListener(this, songItem_0,1));
                }

        }

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder;
        switch (this.adapterType){
            case 0:
                // Refreshed from the parent on every holder creation; the bind step uses it for
                // Glide and drawables.
                this.context = parent.getContext();
                View viewItem = LayoutInflater.from(this.context).inflate(R.layout.item_fav_solid, parent, false);
                // viewId is set just before each lookup, so when a lookup fails it already holds
                // the missing id. Checks run imgDel, imgLike, item, ivImage, tint, tvTitle,
                // vBottom, and only the first missing view is reported; for example, a layout
                // lacking both tint and vBottom reports tint.
                int viewId = R.id.imgDel;
                ImageView imgDel = (ImageView) ViewBindings.findChildViewById(viewItem, viewId);
                if (imgDel != null) {
                    viewId = R.id.imgLike;
                    ImageView imgLike = (ImageView) ViewBindings.findChildViewById(viewItem, viewId);
                    if (imgLike != null) {
                        viewId = R.id.item;
                        ConstraintLayout item = (ConstraintLayout) ViewBindings.findChildViewById(viewItem, viewId);
                        if (item != null) {
                            viewId = R.id.ivImage;
                            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(viewItem, viewId);
                            if (ivImage != null) {
                                viewId = R.id.tint;
                                SetTxtView tint = (SetTxtView) ViewBindings.findChildViewById(viewItem, viewId);
                                if (tint != null) {
                                    viewId = R.id.tvTitle;
                                    SetTxtView tvTitle = (SetTxtView) ViewBindings.findChildViewById(viewItem, viewId);
                                    if (tvTitle != null) {
                                        viewId = R.id.vBottom;
                                        View vBottom = ViewBindings.findChildViewById(viewItem, viewId);
                                        if (vBottom != null) {
                                            // The layout root must be a LinearLayout, otherwise
                                            // this cast throws ClassCastException.
                                            FavItemBinding bindingData = new FavItemBinding((LinearLayout)viewItem, imgDel, imgLike, item, ivImage, tint, tvTitle, vBottom);

                                            holder = new FavViewHolder(bindingData);
                                            return holder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String missingId = viewItem.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            default:
                this.context = parent.getContext();
                // id starts as vBottom because that lookup has no else branch; every other
                // miss overwrites it. vBottom is required in both styles even though neither
                // binding keeps it.
                int id = R.id.vBottom;
                View view;
                // viewType comes from getItemViewType; only 1 and 2 are accepted, and any other
                // value throws IllegalArgumentException.
                switch (viewType) {
                    case 1:
                        view = LayoutInflater.from(this.context).inflate(R.layout.item_show_style1, parent, false);
                        // Style 1 requires image, imgCard, title and vBottom, checked in that
                        // order; a missing image is reported even when everything else is present.
                        ImageView songImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                        if (songImage != null) {
                            RelativeLayout songCard = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.imgCard);
                            if (songCard != null) {
                                SetTxtView titleView = (SetTxtView) ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    View bottom = ViewBindings.findChildViewById(view, R.id.vBottom);
                                    if (bottom != null) {
                                        // The root is cast to LinearLayout; vBottom is only
                                        // checked for presence.
                                        ThreeViewBinding binding = new ThreeViewBinding((LinearLayout)view, songImage, songCard, titleView);
                                        return new ShowStyle1ViewHolder(binding);
                                    }
                                } else {
                                    id = R.id.title;
                                }
                            } else {
                                id = R.id.imgCard;
                            }
                        } else {
                            id = R.id.image;
                        }

                        String missingId_0 = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId_0));
                    case 2:
                        // Style 2 requires image, imgCard and vBottom but no title, so it is held
                        // in a CollectBinding rather than a ThreeViewBinding.
                        View layoutView = LayoutInflater.from(this.context).inflate(R.layout.item_show_style2, parent, false);
                        ImageView songImage_style2 = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.image);
                        if (songImage_style2 != null) {
                            RelativeLayout songCard_2 = (RelativeLayout) ViewBindings.findChildViewById(layoutView, R.id.imgCard);
                            if (songCard_2 != null) {
                                View bottom_2 = ViewBindings.findChildViewById(layoutView, R.id.vBottom);
                                if (bottom_2 != null) {
                                    CollectBinding bindingShowStyle2 = new CollectBinding((LinearLayout)layoutView, songImage_style2, songCard_2, 20);
                                    return new ShowStyle2ViewHolder(bindingShowStyle2);
                                }
                            } else {
                                id = R.id.imgCard;
                            }
                        } else {
                            id = R.id.image;
                        }

                        String missingId_1 = layoutView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId_1));
                    default:
                        throw new IllegalArgumentException("Invalid view type");
                }

        }

    }


}
