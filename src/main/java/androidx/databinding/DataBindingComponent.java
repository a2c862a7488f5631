package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for each app. No layout of this
 * app declares binding adapters, so it has no methods; the runtime only passes it through.
 */
public interface DataBindingComponent {
}
