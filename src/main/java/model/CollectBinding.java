/*
 * Holds the views of one of two layouts in untyped fields, filling the pair that kind names; the
 * other pair stays null.
 */
package model;

/** Case 19 binds the collect list screen, case 20 a style 2 card. */
public final class CollectBinding {
    public Object root;
    public Object emptyView;
    public Object recyclerView;
    public Object image;
    public Object card;

    public CollectBinding(Object root, Object b, Object c, int kind) {
        this.root = root;
        // Any other kind sets only root.
        switch (kind) {
            case 19:
                this.emptyView = b;
                this.recyclerView = c;
                break;
            case 20:
                this.image = b;
                this.card = c;
                break;
        }
    }
}
