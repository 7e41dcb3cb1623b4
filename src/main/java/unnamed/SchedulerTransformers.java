package unnamed;

public class SchedulerTransformers {
    /**
     * Runs upstream work on background workers and delivers results on IoScheduler.
     */
    public static <T> StreamTransformer<T, T> applySchedulers() {
        return upstream -> upstream.runOn(WorkerSchedulers.background())
                .deliverOn(IoScheduler.get());
    }
}
