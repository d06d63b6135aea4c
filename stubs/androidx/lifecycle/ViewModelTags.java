// Stand-in for ViewModelTags (outside code): androidx.lifecycle's ViewModel tag bag (getTag / setTagIfAbsent, package-private in 2.6), opened to the app's viewModelScope; it hands on to the served ViewModel.
package androidx.lifecycle;

public final class ViewModelTags {
    private ViewModelTags() {
    }

    public static Object getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    /** Stores value unless the key already holds one; a Closeable value is closed when the view model is cleared. */
    public static Object setTag(ViewModel viewModel, String key, Object value) {
        return viewModel.setTagIfAbsent(key, value);
    }
}
