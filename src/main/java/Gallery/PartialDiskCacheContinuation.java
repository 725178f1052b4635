/*
 * Bolts continuation with two roles chosen by kind. Kind 0 schedules a continuation on an executor
 * for a finished task, and any other kind handles the outcome of a partial disk-cache read for
 * PartialDiskCacheProducer. That outcome leads to cancellation, a fetch through producer.d without
 * cached data, delivery from the cache alone, or delivery of the cached part plus a request for
 * the rest. The untyped fields are cast per kind, so callers must pass objects that match the kind
 * they choose.
 */
package Gallery;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.ExecutorException;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.PartialDiskCacheProducer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class PartialDiskCacheContinuation implements Continuation {
    /**
     * Kind 0 reads listener as a TaskCompletionSource, context as a Continuation, consumer as an
     * Executor and cacheKey as a CancellationToken, and does not read producer.
     */
    public final Object cacheKey;
    public final Object consumer;
    public final Object context;
    public final Object listener;
    public final Object producer;
    public final int kind;

    public PartialDiskCacheContinuation(Object producer, Object listener, Object context, Object consumer, CacheKey cacheKey, int kind) {
        this.kind = kind;
        this.producer = producer;
        this.listener = listener;
        this.context = context;
        this.consumer = consumer;
        this.cacheKey = cacheKey;
    }

    /**
     * Both arms call handleResult, so kind only matters inside it; the Void result is dropped.
     */
    @Override
    public void then(Task task) {
        switch (kind) {
            case 0:
                handleResult(task);
                return;
            default:
                handleResult(task);
                return;
        }
    }

    public Void handleResult(Task task) {
        int kind = this.kind;
        Object cacheKey = this.cacheKey;
        Object context = this.context;
        Object consumer = this.consumer;
        Object listener = this.listener;
        switch (kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) listener;
                Continuation continuation = (Continuation) context;
                Executor executor = (Executor) consumer;
                CancellationToken cancellationToken = (CancellationToken) cacheKey;
                ExecutorService executorService = Task.g;
                // If execute throws, the exception is wrapped in ExecutorException and passed to
                // the completion source's a method instead of escaping to the caller.
                try {
                    executor.execute(new ContinuationRunnable(cancellationToken, taskCompletionSource, continuation, task));
                    return null;
                } catch (Exception e) {
                    taskCompletionSource.a(new ExecutorException(e));
                    return null;
                }
            default:
                boolean cancelled;
                // Field c is read under the lock object a. When it is set, or when d() holds and
                // c() is a CancellationException, control goes to the final branch, which calls
                // listener h and consumer a().
                synchronized (task.a) {
                    cancelled = task.c;
                }
                if (!cancelled && (!task.d() || !(task.c() instanceof CancellationException))) {
                    Object producer = this.producer;
                    ProducerListener2 producerListener2 = (ProducerListener2) listener;
                    ProducerContext producerContext = (ProducerContext) context;
                    // Any other throwable is passed to listener k, and producer.d then runs with a
                    // null image, so the request goes ahead without cached bytes.
                    if (task.d()) {
                        producerListener2.k(producerContext, "PartialDiskCacheProducer", task.c(), null);
                        ((PartialDiskCacheProducer) producer).d((Consumer) consumer, producerContext, (CacheKey) cacheKey, null);
                    } else {
                        Object result;
                        synchronized (task.a) {
                            result = task.d;
                        }
                        EncodedImage encodedImage = (EncodedImage) result;
                        if (encodedImage != null) {
                            producerListener2.j(producerContext, "PartialDiskCacheProducer", PartialDiskCacheProducer.c(producerListener2, producerContext, true, encodedImage.j()));
                            // cachedEnd is the index of the last cached byte; an image of 1 byte
                            // or fewer gives 0 or less and throws IllegalArgumentException.
                            int cachedEnd = encodedImage.j() - 1;
                            if (!(cachedEnd > 0)) {
                                throw new IllegalArgumentException();
                            }
                            encodedImage.l = new BytesRange(0, cachedEnd);
                            int size = encodedImage.j();
                            ImageRequest imageRequest = producerContext.u();
                            BytesRange requestedRange = imageRequest.k;
                            // Example with 1000 cached bytes, so cachedEnd is 999: no requested
                            // range, or one whose b is 1200, lands here. A range with a of 0 and b
                            // of 500 takes the else branch and is served from the cache.
                            if (requestedRange == null || requestedRange.a < 0 || requestedRange.b > cachedEnd) {
                                // The cache holds only part of the request: deliver it and fetch the remainder
                                Consumer imageConsumer = (Consumer) consumer;
                                imageConsumer.b(8, encodedImage);
                                ImageRequestBuilder builder = ImageRequestBuilder.b(imageRequest);
                                // The follow-up copies the original request with a range from size
                                // - 1 (999 in the example) to Integer.MAX_VALUE. The new context
                                // keeps the original's id and settings, and producer.d also
                                // receives the cached image.
                                int remainderStart = size - 1;
                                if (!(remainderStart >= 0)) {
                                    throw new IllegalArgumentException();
                                }
                                builder.o = new BytesRange(remainderStart, Integer.MAX_VALUE);
                                ImageRequest remainderRequest = builder.a();
                                SettableProducerContext settableProducerContext = new SettableProducerContext(remainderRequest, producerContext.getId(), producerContext.i(), producerContext.m(), producerContext.a(), producerContext.Q(), producerContext.L(), producerContext.q(), producerContext.t(), producerContext.f());
                                ((PartialDiskCacheProducer) producer).d(imageConsumer, settableProducerContext, (CacheKey) cacheKey, encodedImage);
                            } else {
                                // Reports a successful partial-disk hit and hands the image over
                                // with 9 rather than the 8 used above.
                                producerContext.h("disk", "partial");
                                producerListener2.c(producerContext, "PartialDiskCacheProducer", true);
                                ((Consumer) consumer).b(9, encodedImage);
                            }
                        } else {
                            // A null result still reports j, with false and 0 passed to c, before
                            // fetching without cached data.
                            producerListener2.j(producerContext, "PartialDiskCacheProducer", PartialDiskCacheProducer.c(producerListener2, producerContext, false, 0));
                            ((PartialDiskCacheProducer) producer).d((Consumer) consumer, producerContext, (CacheKey) cacheKey, encodedImage);
                        }
                    }
                } else {
                    ((ProducerListener2) listener).h((ProducerContext) context, "PartialDiskCacheProducer");
                    ((Consumer) consumer).a();
                }
                return null;
        }
    }
}
