/*
 * Untyped view slots for two layouts. Fields that the chosen constructor doesn't set stay null, so
 * code must read only the fields of the layout it built.
 */
package bindings;

/** Binding of the sounds tab (six views) or of the voice recorder screen (seven views). */
public final class SoundBinding {
    public final Object root;
    public Object diyButton;
    public Object emptyView;
    public Object recordButton;
    public Object recyclerView;
    public final Object textView;
    public Object audioTime;
    public Object audioTimeLayout;
    public Object back;
    public Object btnPlay;
    public Object save;

    /**
     * The five recorder fields stay null when this constructor is used.
     */
    public SoundBinding(Object root, Object diyButton, Object emptyView, Object recordButton, Object recyclerView, Object textView) {
        this.root = root;
        this.diyButton = diyButton;
        this.emptyView = emptyView;
        this.recordButton = recordButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * The tab's four fields stay null here, and textView holds the name field that
     * RecorderClickListener reads as an EditText.
     */
    public SoundBinding(Object root, Object audioTime, Object audioTimeLayout, Object back, Object btnPlay, Object save, Object textView) {
        this.root = root;
        this.audioTime = audioTime;
        this.audioTimeLayout = audioTimeLayout;
        this.back = back;
        this.btnPlay = btnPlay;
        this.save = save;
        this.textView = textView;
    }
}
