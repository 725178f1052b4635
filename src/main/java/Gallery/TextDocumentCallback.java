/*
 * Adapts a callback that yields a text string into one that yields a full DocumentData for each
 * Lottie frame. The incoming frame info is copied into the reused frameInfo, with its start and
 * end documents reduced to their a fields. The wrapped callback then produces the text. That text
 * is written into the reused documentData together with every other field of one endpoint
 * document, and the same instance is returned on every call.
 */
package Gallery;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class TextDocumentCallback extends LottieValueCallback {
    public final LottieFrameInfo frameInfo;
    public final LottieValueCallback callback;
    public final DocumentData documentData;

    public TextDocumentCallback(LottieFrameInfo frameInfo, LottieValueCallback callback, DocumentData documentData) {
        this.frameInfo = frameInfo;
        this.callback = callback;
        this.documentData = documentData;
    }

    @Override
    public final Object a(LottieFrameInfo value) {
        frameInfo.a = value.a;
        frameInfo.b = value.b;
        frameInfo.c = ((DocumentData) value.c).a;
        frameInfo.d = ((DocumentData) value.d).a;
        frameInfo.e = value.e;
        frameInfo.f = value.f;
        frameInfo.g = value.g;
        String text = (String) callback.a(frameInfo);
        // Only a value.f of exactly 1.0 takes the end document value.d. Any other value, such as
        // 0.5, copies the remaining fields from the start document value.c.
        DocumentData startDocumentData = (DocumentData) (value.f == 1.0f ? value.d : value.c);
        documentData.a = text;
        documentData.b = startDocumentData.b;
        documentData.c = startDocumentData.c;
        documentData.d = startDocumentData.d;
        documentData.e = startDocumentData.e;
        documentData.f = startDocumentData.f;
        documentData.g = startDocumentData.g;
        documentData.h = startDocumentData.h;
        documentData.i = startDocumentData.i;
        documentData.j = startDocumentData.j;
        documentData.k = startDocumentData.k;
        documentData.l = startDocumentData.l;
        documentData.m = startDocumentData.m;
        return documentData;
    }
}
