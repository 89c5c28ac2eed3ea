package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx.lifecycle's ViewModelProvider: one instance of each ViewModel class per
 * owner (an activity or a fragment), made on first request.
 */
public class ViewModelProvider {
    /**
     * Keyed by owner instance, so a recreated activity gets new models, whereas the library keeps
     * them across configuration changes.
     */
    private static final Map<Object, Map<Class<?>, ViewModel>> stores = new WeakHashMap<>();

    private final Map<Class<?>, ViewModel> store;

    public ViewModelProvider(Object owner) {
        synchronized (stores) {
            Map<Class<?>, ViewModel> found = stores.get(owner);
            if (found == null) {
                found = new HashMap<>();
                stores.put(owner, found);
            }
            store = found;
        }
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
