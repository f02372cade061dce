/*
 * Four untyped, mutable view slots with no constructor; callers fill the ones they use and cast
 * them back.
 */
package holder;

/** Holds the views a screen keeps: a root and a list, or the timer options row and its off option. */
public final class ClockOptionsHolder {
    public Object first;
    public Object second;
    public Object optionsLayout;
    public Object offOption;
}
