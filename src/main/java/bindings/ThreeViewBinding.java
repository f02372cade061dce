package androidx.emoji2.text;

/** A view binding of a root and three views. */
public final class z_2 {
    public final Object root;
    public final Object b;
    public final Object c;
    public final Object d_2;

    public z_2(Object root, Object b, Object c, Object d_2) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d_2 = d_2;
    }
}
