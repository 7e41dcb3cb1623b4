/*
 * Loads a resume's demand data through an Rx use case, waits for it inside a coroutine with a
 * timeout, and reports the outcome through a callback. Only one load runs at a time, guarded by
 * isLoading. The observer fills a CompletableDeferred that the coroutine awaits, and the finally
 * block resets the disposable, the job and the flag. Successful results are cached for
 * getJobCategory, and appendResumeSampleUrl adds a result's categories to a URL.
 */
package com.m104.presentation.feature.c_profile.view.resume.sample

import android.net.Uri
import com.m104.presentation.extension.appendQueryParameters
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.Demand
import com.m104.presentation.feature.c_profile.domain.model.alias.GetDemandDataResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.model.User
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

@PerFragment
class ResumeSampleHelper @Inject constructor(
    val getDemandUseCase: Demand.Get,
) : ResumeSampleContact.Presenter {

    private var view: ResumeSampleContact.View? = null
    private var getDemandDataResult: GetDemandDataResult? = null
    private var currentDisposable: Disposable? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    private var currentDemandJob: Job? = null
    private val isLoading = AtomicBoolean(false) // 防重複請求

    override fun setView(view: ResumeSampleContact.View) {
        this.view = view
    }

    override fun loadResumeDemand(user: User, resumeNo: String, callback: (result: GetDemandDataResult) -> Unit) {
        // Atomically claims the loading flag, so a second call made while a load is running
        // returns without ever invoking its callback.
        if (!isLoading.compareAndSet(false, true)) {
            Timber.d("loadResumeDemand already in progress, skipping")
            return // 正在載入中，跳過
        }

        currentDisposable?.dispose()
        currentDisposable = null
        currentDemandJob?.cancel()

        currentDemandJob = coroutineScope.launch {
            var demandDisposable: Disposable? = null

            try {
                // If no result arrives within DEMAND_TIMEOUT_MS (3000 ms), this throws
                // TimeoutCancellationException, and the subscription is disposed in finally.
                withTimeout(DEMAND_TIMEOUT_MS) {
                    val params = Demand.Params.get(user, resumeNo)
                    val deferred = CompletableDeferred<GetDemandDataResult>()

                    demandDisposable = getDemandUseCase.execute(
                        object : ErrorHandleDisposableObserver<GetDemandDataResult>() {
                            override fun onNext(result: GetDemandDataResult) {
                                super.onNext(result)
                                // Only successful results are cached, so a failed reload keeps the
                                // previous categories; the deferred is completed either way, and
                                // only its first value counts.
                                if (result.isSuccessful) getDemandDataResult = result
                                deferred.complete(result)
                            }

                            override fun onError(e: Throwable) {
                                deferred.completeExceptionally(e)
                            }

                            override fun onComplete() {
                                // no-op, error or complete handled in onNext/onError
                            }
                        },
                        params
                    )
                    // Stored so that cleanup can dispose the subscription while the coroutine is
                    // suspended on await.
                    currentDisposable = demandDisposable

                    val result = deferred.await()
                    callback(result)
                }
            } catch (e: TimeoutCancellationException) {
                Timber.w("loadResumeDemand 超時取消 (${DEMAND_TIMEOUT_MS / 1000}秒)")
                callback(GetDemandDataResult())
            } catch (e: CancellationException) {
                Timber.d("loadResumeDemand 被手動取消")
            } catch (e: Exception) {
                Timber.e(e, "loadResumeDemand 發生錯誤")
                callback(GetDemandDataResult())
            } finally {
                if (currentDisposable == demandDisposable) {
                    currentDisposable = null
                }
                demandDisposable?.dispose()
                if (currentDemandJob == coroutineContext[Job]) {
                    currentDemandJob = null
                    isLoading.set(false) // 重置載入狀態
                }
            }
        }
    }

    override fun appendResumeSampleUrl(
        currentUrl: String,
        result: GetDemandDataResult
    ): String {
        // For example, a list of A and B gives "A,B", which is added as jobCat=A,B; a null
        // payload, a null list or an empty list leaves the URL unchanged.
        val jobCategory = result.payload?.jobCatList?.joinToString(",") ?: ""
        return if (jobCategory.isNotEmpty()) {
            Uri.parse(currentUrl).appendQueryParameters(mapOf(QUERY_KEY_JOB_CAT to jobCategory)).toString()
        } else {
            currentUrl
        }
    }

    override fun cleanup() {
        currentDisposable?.dispose()
        // Cancelling the job sends the coroutine to its CancellationException branch, so no
        // callback follows cleanup.
        currentDemandJob?.cancel()
        getDemandUseCase.dispose()
        isLoading.set(false) // 重置載入狀態
        view = null
    }

    /**
     * Returns the categories from the last successful load, or an empty list before any load
     * succeeds.
     */
    override fun getJobCategory(): List<String> = getDemandDataResult?.payload?.jobCatList.orEmpty()

    companion object {
        private const val DEMAND_TIMEOUT_MS = 3000L
        private const val QUERY_KEY_JOB_CAT = "jobCat"
    }
}
