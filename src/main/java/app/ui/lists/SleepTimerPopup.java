/*
 * Builds a popup of sleep-timer choices and turns a tap on one choice into a SleepTimerTask run
 * through the activity. The constructor inflates frag_clock_choose, checks that the option
 * container and five option labels exist, keeps the container and the off label, wraps the root in
 * a PopupWindow and registers itself as every label's click listener. onClick maps the tapped
 * label's text to a delay, then calls highlightSelected, which walks the container's children to
 * mark the tapped label.
 */
package app.ui.lists;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galrario.soundgags.R;
import com.galrario.soundgags.setting.SetTxtView;
import com.galrario.soundgags.ui.NowPlayingActivity;

import app.fragment.SleepTimerTask;
import holder.ClockOptionsHolder;

import util.ViewBindings;

public final class SleepTimerPopup implements View.OnClickListener {
    public final PopupWindow popup;
    public final NowPlayingActivity activity;
    public final ClockOptionsHolder views;

    /**
     * host only supplies the inflater for the popup layout; activity receives the sleep-timer
     * tasks. The two may be different instances.
     */
    public SleepTimerPopup(NowPlayingActivity host, NowPlayingActivity activity) {
        this.activity = activity;
        View view = host.getLayoutInflater().inflate(R.layout.frag_clock_choose, null, false);
        int id;
        // id is set before each lookup, so a failed one already holds its own id. Checks run
        // layout_time, tv_15s, tv_1m, tv_30s, tv_5m, tv_off, and only the first missing view is
        // named.
        id = R.id.layout_time;
        LinearLayout layoutTime = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutTime != null) {
            id = R.id.tv_15s;
            SetTxtView tv15s = (SetTxtView) ViewBindings.findChildViewById(view, id);
            if (tv15s != null) {
                id = R.id.tv_1m;
                SetTxtView tv1m = (SetTxtView) ViewBindings.findChildViewById(view, id);
                if (tv1m != null) {
                    id = R.id.tv_30s;
                    SetTxtView tv30s = (SetTxtView) ViewBindings.findChildViewById(view, id);
                    if (tv30s != null) {
                        id = R.id.tv_5m;
                        SetTxtView tv5m = (SetTxtView) ViewBindings.findChildViewById(view, id);
                        if (tv5m != null) {
                            id = R.id.tv_off;
                            SetTxtView tvOff = (SetTxtView) ViewBindings.findChildViewById(view, id);
                            if (tvOff != null) {

                                // The other labels are not stored; highlightSelected reaches them
                                // through the container's children.
                                ClockOptionsHolder binding_hold = new ClockOptionsHolder();
                                binding_hold.optionsLayout = layoutTime;
                                binding_hold.offOption = tvOff;

                                this.views = binding_hold;
                                // The root must be a RelativeLayout or the cast throws; the window
                                // sizes to its content and is built here but not displayed.
                                this.popup = new PopupWindow((RelativeLayout) view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                popup.setOutsideTouchable(true);
                                popup.setFocusable(true);

                                // Before any tap, the popup shows the off choice as selected.
                                tvOff.setSelected(true);
                                tvOff.setOnClickListener(this);

                                tv15s.setOnClickListener(this);
                                tv30s.setOnClickListener(this);
                                tv1m.setOnClickListener(this);
                                tv5m.setOnClickListener(this);

                                return;
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void highlightSelected(SetTxtView selectedTextView) {
        // Only direct children are visited, and only SetTxtView children change state, so an
        // option nested inside another group would never be selected or cleared.
        int childCount = ((LinearLayout)views.optionsLayout).getChildCount();

        for(int i=0;i<childCount;i++){
            View v =((LinearLayout)views.optionsLayout).getChildAt(i);
            if (v instanceof SetTxtView){
                // equals on a View compares identity, so exactly the tapped label ends up selected
                // and every other label is cleared.
                if(v.equals(selectedTextView)){
                    v.setSelected(true);
                    ((SetTxtView)v).setTextColor(Color.parseColor("#202859"));
                }else{
                    v.setSelected(false);
                    ((SetTxtView)v).setTextColor(Color.parseColor("#202859"));
                }
                System.out.println("TextView: " + ((SetTxtView) v).getText());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view instanceof SetTxtView){
            // Dispatch goes by the label's displayed text, giving delays in milliseconds: 15 sec
            // is 15000, 30 sec 30000, 1 min 60000, 5 min 300000, and off passes -1. Text that
            // matches none of these posts no task but still moves the highlight.
            switch(((SetTxtView)view).getText().toString()){
                case "15 sec":
                    // Clicks arrive on the UI thread, where runOnUiThread runs the task at once
                    // rather than queueing it.
                    activity.runOnUiThread(new SleepTimerTask(15000L, activity));
                    break;
                case "1 min":
                    activity.runOnUiThread(new SleepTimerTask(60000L, activity));
                    break;
                case "5 min":
                    activity.runOnUiThread(new SleepTimerTask(300000L, activity));
                    break;
                case "30 sec":
                    activity.runOnUiThread(new SleepTimerTask(30000L, activity));
                    break;
                case "off":
                    activity.runOnUiThread(new SleepTimerTask(-1L, activity));
            }
            this.highlightSelected((SetTxtView)view);
        }

    }
}
