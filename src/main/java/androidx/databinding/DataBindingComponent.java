package androidx.databinding;

/**
 * In the form the data-binding compiler writes it for this app: the app's layouts use no
 * instance binding adapters, so the component declares no getters.
 */
public interface DataBindingComponent {
}
