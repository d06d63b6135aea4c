package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The three producers MainActivity hands to its view-model lazy, chosen by kind: 0 the activity's
 * default factory (it builds SessionViewModel with the application), 1 the activity's store, so
 * the view model outlives configuration changes, 2 the default creation extras.
 */
public final class ViewModelProducer implements Function0 {
    public final ComponentActivity activity;
    public final byte kind;

    public ViewModelProducer(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
