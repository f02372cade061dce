/*
 * Untyped holder of a root and three views in fixed positions. Users cast each field to its view
 * type, so the order given to the constructor decides what first, second and third mean.
 */
package bindings;

/** A view binding of a root and three views. */
public final class ThreeViewBinding {
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeViewBinding(Object root, Object first, Object second, Object third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
