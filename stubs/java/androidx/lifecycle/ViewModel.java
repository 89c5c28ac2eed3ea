package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle's ViewModel (an AAR that Maven Central does not serve): state
 * kept by a ViewModelProvider for its owner.
 */
public abstract class ViewModel {
}
