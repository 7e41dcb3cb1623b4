/*
 * ManagedTask variant whose input is a Map of named parameters. The constructor registers the task
 * in TaskRegistry. runWithParams either passes the maps to a Worker that has been set, or, with no
 * worker, copies the first map, logs it and stores the BaseResult of the subclass's request.
 * dispatchResult replaces the parent's version: it also fires a FinishCallback, and it falls back
 * to a "taskName" parameter to unregister a task that has no name.
 */
package unnamed;

import com.privitra.modules.common.tasks.BaseResult;
import com.privitra.modules.common.tasks.network.BaseRequestResult;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class MapTask extends ManagedTask {

    private FinishCallback finishCallback;
    /**
     * Replaced by a plain HashMap copy when request runs, so the synchronized wrapper lasts only
     * until then.
     */
    private Map<String, Object> params = Collections.synchronizedMap(new HashMap<String,
            Object>());

    public MapTask(String name) {
        super(name);
        // Registers when constructed; runWithParams registers again only when the registry reports
        // the name as absent.
        TaskRegistry.getInstance().register(name, this);
        LogUtils.debug("TAG_TASKNAME : " + name);
    }

    @Override
    protected Boolean runTask(Object[] params) {
        // Routes the parent's runTask to runWithParams, while doInBackground here calls
        // runWithParams directly.
        return runWithParams((Map<String, Object>[]) params);
    }

    private void logParams(Map<String, Object> params) {
        for (String key : params.keySet()) {
            // joinNonEmpty drops any part that isEmpty rejects, so a null value is left out; e.g.
            // key "id" with a null value logs "key: id , value: ".
            LogUtils.debug(StringUtils.joinNonEmpty("key: ", key, " , value: ", String
                    .valueOf(params.get(key))));
        }
    }

    @Override
    protected void dispatchResult(final Boolean success) {
        // Unlike ManagedTask, this does not call super.onPostExecute, and it runs both
        // finishListener and finishCallback before checking for cancellation.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String taskName = getTaskName();
                try {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }

                    if (finishCallback != null) {
                        finishCallback.onFinish();
                    }

                    if (isCancelled()) {
                        LogUtils.debug(getTaskName() + " onPostExecute cancelled");
                        return;
                    }

                    // The name is resolved only for the unregister in finally, and a missing key
                    // gives the string "null". A cancelled task returns before this point, so it
                    // unregisters under the name it was built with.
                    if (StringUtils.isEmpty(taskName)) {
                        taskName = String.valueOf(MapTask.this.params.get("taskName"));
                    }

                    // Every failure returns here, so unlike in ManagedTask the success listener
                    // never receives a failed result.
                    if (!success) {
                        LogUtils.debug(" post result: " + String.valueOf(success));
                        if (failureListener != null) {
                            failureListener.onFailure(result);
                        }
                        return;
                    }

                    if (successListener != null) {
                        successListener.onSuccess(result);
                    }

                } finally {
                    finishListener = null;
                    finishCallback = null;
                    successListener = null;
                    failureListener = null;
                    TaskRegistry.getInstance().unregister(taskName);
                }
            }
        });

    }

    public abstract BaseResult request(Map<String, Object> params);


    @Override
    protected Object doInBackground(Object[] params) {
        return runWithParams((Map<String, Object>[]) params);
    }

    @Override
    protected void onPostExecute(Object aBoolean) {
        dispatchResult((Boolean) aBoolean);
    }

    protected Boolean runWithParams(Map<String, Object>... params) {
        boolean result = false;
        // With a worker set, the maps go to it unchanged and request is never called.
        if (null != worker) {
            try {
                String taskName = getTaskName();
                if (!TaskRegistry.getInstance().contains(taskName)) {
                    TaskRegistry.getInstance().register(taskName, this);
                }
                if (!isTaskNamed(taskName) || worker == null) {
                    return result;
                }
                this.result = worker.execute(params);
                // A null result from the worker throws here, after the finally has installed an
                // empty BaseRequestResult.
                return this.result.isSuccess();
            } finally {
                worker = null;
                if (this.result == null) {
                    this.result = new BaseRequestResult();
                }
            }
        } else {
            try {
                // Only the first map is used. A call with no maps, or with a null first map,
                // throws; the catch below logs that and returns false.
                this.params = new HashMap<>(params[0]);
                logParams(this.params);
                String taskName = getTaskName();
                if (StringUtils.isEmpty(taskName)) {
                    taskName = String.valueOf(this.params.get("taskName"));
                }
                LogUtils.debug("TAG_TASKNAME : " + taskName);
                if (!TaskRegistry.getInstance().contains(taskName)) {
                    TaskRegistry.getInstance().register(taskName, this);
                }

                // This holds in every case: an empty name passes the first test, and a non-empty
                // name is exactly what taskName was set to.
                if (StringUtils.isEmpty(getTaskName()) || isTaskNamed(taskName)) {
                    this.result = request(this.params);
                    LogUtils.debug("TAG_TASKNAME : " + taskName + " , " + this.result
                            .isSuccess());
                    result = this.result.isSuccess();
                }

            } catch (Exception e) {

                // Any exception from copying, registering or request leaves the return value
                // false, and this.result keeps its previous value, which may be null.
                LogUtils.logThrowable(e);
            }
        }
        return result;
    }


    public interface FinishCallback<T extends Serializable> {
        void onFinish();
    }

}
