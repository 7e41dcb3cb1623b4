/*
 * Abstract AsyncTask base that holds a task name, an optional Worker that produces a BaseResult,
 * the stored result, and slots for the finish, cancel, success, failure and progress listeners.
 * Subclasses read these protected fields from their AsyncTask callbacks. The setters return this,
 * cast to the caller's chosen subtype, so calls can be chained.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;

import com.privitra.modules.common.tasks.BaseResult;

public abstract class BaseTask<T1, T2, T3> extends AsyncTask<T1, T2, T3> {
    private String taskName;
    protected Worker worker;
    protected BaseResult    result;
    /**
     * Obtained once when the class loads and shared by every task, so subclasses can post listener
     * calls to it from any thread.
     */
    public static final Handler mainHandler = ThreadUtils.getMainHandler();

    protected FinishListener     finishListener;
    protected Action                 cancelListener;
    protected SuccessCallback     successListener;
    protected FailureCallback      failureListener;
    protected ProgressCallback progressListener;


    public BaseTask(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return this.taskName;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseTask<T1, T2, T3>> T setFinishListener(FinishListener listener) {
        finishListener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseTask<T1, T2, T3>> T setSuccessListener(SuccessCallback listener) {
        this.successListener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseTask<T1, T2, T3>> T setFailureListener(FailureCallback listener) {
        this.failureListener = listener;
        return (T) this;
    }


    public interface Worker<T1> {
        BaseResult execute(final T1... params);
    }

    public interface SuccessCallback<T extends BaseResult> {
        void onSuccess(T result);
    }

    public interface FailureCallback<T extends BaseResult> {
        void onFailure(T result);
    }

    public interface ProgressCallback<T2> {
        void onProgress(T2 values);
    }

    public interface Action {
        void invoke();
    }
}
