package model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Case 19 binds the collect list screen, case 20 a style 2 card; the owner constructor gives the
 * owner's view models.
 */
public final class CollectBinding {
    public Object root;
    public Object emptyView;
    public Object recyclerView;
    public Object image;
    public Object card;
    public ViewModelProvider provider;

    public CollectBinding(Object root, Object b, Object c, int kind) {
        this.root = root;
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

    public CollectBinding(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
