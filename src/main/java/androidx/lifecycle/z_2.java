package androidx.lifecycle;

public class z_2<T> extends MutableLiveData<T> {
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void g(T value) {
        setValue(value);
    }
}
