package android.databinding;

/**
 * Data binding 1.x generated this interface per app, with one getter per class holding instance
 * binding adapters. The app has none, so it is empty.
 */
public interface DataBindingComponent {
}
