package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {
    /**
     * Runs upstream work on background workers and delivers results on IoScheduler.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io());
    }

    /** Runs upstream work on the IO scheduler and delivers results on the main thread. */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Delivers results on the main thread. */
    public static <T> ObservableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
