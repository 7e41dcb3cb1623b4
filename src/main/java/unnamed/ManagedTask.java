/*
 * AsyncTask subclass that runs a Worker in the background and delivers its BaseResult to the
 * listeners on the main handler. While it runs, it is registered in TaskRegistry under its name.
 * doInBackground calls runTask, which stores the worker's result and returns its success flag.
 * onPostExecute passes that flag to dispatchResult, and onCancelled takes a separate path. Both
 * delivery paths clear their listeners and unregister the task in a finally block, so a later
 * delivery finds those listeners null.
 */
package unnamed;

import com.privitra.modules.common.tasks.BaseResult;

/**
 * Extends the raw BaseTask, so the AsyncTask callbacks below work with Object and cast to T1 and
 * T2 themselves.
 */
public abstract class ManagedTask<T1, T2> extends BaseTask {

    public ManagedTask(String name) {
        super(name);
    }

    /**
     * The task name must be non-null, as equals is called on it.
     */
    public boolean isTaskNamed(String name) {
        return getTaskName().equals(name);
    }

    protected Boolean runTask(final T1... params) {
        boolean result = false;
        final String taskName = getTaskName();
        // Registers only when the registry reports the name as absent, so an entry already under
        // that name is left in place.
        if (!TaskRegistry.getInstance().contains(taskName)) {
            TaskRegistry.getInstance().register(taskName, this);
        }

        // Without a worker nothing runs; the method returns false and leaves the stored result as
        // it was.
        if (isTaskNamed(taskName) && worker != null) {
            try {
                // If the worker returns null, isSuccess throws a NullPointerException; the finally
                // still clears the worker and puts an empty BaseResult in place before the
                // exception propagates.
                this.result = worker.execute(params);
                result = this.result.isSuccess();
            } finally {
                // The worker is cleared so the task runs its work only once.
                worker = null;
                if (this.result == null) {
                    this.result = new BaseResult<>();
                }
            }
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(final Object... values) {
        super.onProgressUpdate((T2[]) values);
        // The progress listener is called on the main handler and is read when the runnable runs,
        // not when the progress is published.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(values);
                }
            }
        });
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The finish listener fires before the cancel listener. The finally clears both
                // and unregisters the task even if a listener throws.
                try {
                    LogUtils.debug(getTaskName() + " onCancelled cancelled");
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    if (cancelListener != null) {
                        cancelListener.invoke();
                    }
                } finally {
                    finishListener = null;
                    cancelListener = null;
                    TaskRegistry.getInstance().unregister(getTaskName());
                }
            }
        });
    }

    protected void dispatchResult(final Boolean success) {
        super.onPostExecute(success);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }

                    // A cancelled task still gets its finish callback, but neither the success nor
                    // the failure callback.
                    if (isCancelled()) {
                        LogUtils.debug(getTaskName() + " onPostExecute cancelled");
                        return;
                    }

                    // When there is no failure listener, a failed result falls through to the
                    // success listener.
                    if (!success && failureListener != null) {
                        failureListener.onFailure(result);
                        return;
                    }

                    if (successListener != null) {
                        successListener.onSuccess(result);
                    }
                } finally {
                    finishListener = null;
                    failureListener = null;
                    successListener = null;
                    TaskRegistry.getInstance().unregister(getTaskName());
                }
            }
        });
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runTask((T1[]) params);
    }

    @Override
    protected void onPostExecute(Object aBoolean) {
        dispatchResult((Boolean) aBoolean);
    }

}
