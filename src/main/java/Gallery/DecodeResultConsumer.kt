/*
 * Wraps a decode-producer consumer with fixed rules. u accepts an update only when the status and
 * image pass both checks. m returns the encoded image's j() value. n gives each result a quality
 * info whose fields are set to zero and false.
 */
package Gallery

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.facebook.imagepipeline.producers.BaseConsumer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DecodeProducer
import com.facebook.imagepipeline.producers.ProducerContext

class DecodeResultConsumer(
    producer: DecodeProducer,
    consumer: Consumer<CloseableReference<CloseableImage>>,
    producerContext: ProducerContext,
    isProgressive: Boolean,
    threadPriority: Int
) : com.facebook.imagepipeline.producers.a_2(producer, consumer, producerContext, isProgressive, threadPriority) {

    @Synchronized
    override fun u(image: EncodedImage?, status: Int): Boolean {
        // Both checks must hold. The BaseConsumer.e check on status must be false, and h.e must
        // accept the image and status. Because && short-circuits, h.e is skipped whenever
        // BaseConsumer.e returns true.
        return !BaseConsumer.e(status) && h.e(image, status)
    }

    override fun m(encodedImage: EncodedImage): Int =
        encodedImage.j()

    override fun n(): QualityInfo {
        // A new ImmutableQualityInfo is built on every call, so no two results share one instance.
        val info = ImmutableQualityInfo()
        info.a = 0
        info.b = false
        info.c = false
        return info
    }
}
