/*
 * Checks the UseCase base class with a real one-thread executor and a trampoline delivery
 * scheduler. A use case built over a PublishSubject records the thread it is subscribed on and
 * prefixes each item with its params. The test waits for that subscription, emits, disposes, and
 * then emits again. The order matters: the subject drops items sent before anyone subscribes, and
 * the second emission tests that nothing reaches the observer after dispose.
 */
package com.m104.presentation.domain

import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A use case does its work on the ThreadExecutor, delivers on the PostExecutionThread and cancels what it holds on dispose. */
class UseCaseTest {

    /**
     * A single named thread, so the thread that the subscription ran on can be checked by name.
     */
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "use-case-worker") }
    private val threadExecutor = object : ThreadExecutor {
        override fun execute(command: Runnable) = worker.execute(command)
    }
    private val postExecutionThread = object : PostExecutionThread {
        // The trampoline runs delivery on whichever thread emits, here the test thread, so
        // received needs no other thread.
        override fun getScheduler(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun buildsOnTheExecutorThreadAndStopsDeliveringAfterDispose() {
        val source = PublishSubject.create<String>()
        var builtOn = ""
        val useCase = object : UseCase<String, String>(threadExecutor, postExecutionThread) {
            override fun buildUseCaseObservable(params: String): Observable<String> =
                source.doOnSubscribe { builtOn = Thread.currentThread().name }.map { "$params:$it" }
        }
        val received = mutableListOf<String>()
        val first = CountDownLatch(1)
        val subscribed = CountDownLatch(1)
        useCase.execute(object : DisposableObserver<String>() {
            // DisposableObserver calls onStart once it is subscribed, which opens the latch the
            // test waits on before emitting.
            override fun onStart() = subscribed.countDown()
            override fun onNext(t: String) { received.add(t); first.countDown() }
            override fun onError(e: Throwable) = Unit
            override fun onComplete() = Unit
        }, "job")

        // Wait until the worker has subscribed to the source, then emit.
        worker.submit {}.get(5, TimeUnit.SECONDS)
        assertTrue(subscribed.await(5, TimeUnit.SECONDS))
        // The emission comes only after the subscription, because a PublishSubject would drop "1"
        // for lack of observers.
        source.onNext("1")
        assertTrue(first.await(5, TimeUnit.SECONDS))

        useCase.dispose()
        // Sent after dispose, so it must not show up in received.
        source.onNext("2")

        assertEquals("use-case-worker", builtOn)
        assertEquals(listOf("job:1"), received)
        // With no observers left, dispose has cancelled the upstream subscription, not just hidden
        // later items.
        assertTrue(!source.hasObservers())
        worker.shutdown()
    }
}
