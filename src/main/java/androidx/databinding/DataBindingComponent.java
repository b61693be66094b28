package androidx.databinding;

/** Written by the data binding compiler in every app; the runtime only references it. */
public interface DataBindingComponent {
}
