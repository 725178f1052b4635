/*
 * Guava Function whose behavior is fixed by the type given at construction. Type 0 packs a media3
 * Cue into a Bundle. Types 1 and 2 read a static field, then return 0L or the Track unchanged.
 * Type 3 quotes and escapes a string unless MediaType.g.j accepts it. Type 4 copies a collection
 * into an ImmutableMultiset. Any other type wraps a Map.Entry in an EntryWrapper. Each branch
 * casts the input to the type it expects, so a mismatched object throws ClassCastException.
 */
package Gallery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.HorizontalTextInVerticalContextSpan;
import androidx.media3.common.text.RubySpan;
import androidx.media3.common.text.TextEmphasisSpan;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multiset;
import com.google.common.net.MediaType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ValueConverter implements Function {
    public final int type;

    public ValueConverter(int type) {
        this.type = type;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int index = 0;
        switch (this.type) {
            case 0:
                // Only a non-null text is stored. A text without spans, or without any of the
                // three span kinds below, gets no span-list key.
                Cue cue = (Cue) obj;
                cue.getClass();
                Bundle bundle = new Bundle();
                CharSequence charSequence = cue.a;
                if (charSequence != null) {
                    bundle.putCharSequence(Cue.r, charSequence);
                    if (charSequence instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence;
                        String fieldKey = SpanBundler.FIELD_KEY;
                        ArrayList arrayList = new ArrayList();
                        // Each span kind is bundled by SpanBundler.bundleSpan with its own kind
                        // number: 1 for ruby and 2 for emphasis. Kind 3, horizontal-in-vertical,
                        // carries no extra bundle.
                        for (RubySpan rubySpan : (RubySpan[]) spanned.getSpans(0, spanned.length(), RubySpan.class)) {
                            rubySpan.getClass();
                            Bundle spanBundle = new Bundle();
                            String stringKey = RubySpan.a;
                            rubySpan.getClass();
                            spanBundle.putString(stringKey, null);
                            String intKey = RubySpan.b;
                            rubySpan.getClass();
                            spanBundle.putInt(intKey, 0);
                            arrayList.add(SpanBundler.bundleSpan(spanned, rubySpan, 1, spanBundle));
                        }
                        for (TextEmphasisSpan textEmphasisSpan : (TextEmphasisSpan[]) spanned.getSpans(0, spanned.length(), TextEmphasisSpan.class)) {
                            textEmphasisSpan.getClass();
                            Bundle spanBundle = new Bundle();
                            String firstKey = TextEmphasisSpan.a;
                            textEmphasisSpan.getClass();
                            spanBundle.putInt(firstKey, 0);
                            String secondKey = TextEmphasisSpan.b;
                            textEmphasisSpan.getClass();
                            spanBundle.putInt(secondKey, 0);
                            String thirdKey = TextEmphasisSpan.c;
                            textEmphasisSpan.getClass();
                            spanBundle.putInt(thirdKey, 0);
                            arrayList.add(SpanBundler.bundleSpan(spanned, textEmphasisSpan, 2, spanBundle));
                        }
                        for (HorizontalTextInVerticalContextSpan horizontalTextInVerticalContextSpan : (HorizontalTextInVerticalContextSpan[]) spanned.getSpans(0, spanned.length(), HorizontalTextInVerticalContextSpan.class)) {
                            arrayList.add(SpanBundler.bundleSpan(spanned, horizontalTextInVerticalContextSpan, 3, null));
                        }
                        if (!arrayList.isEmpty()) {
                            bundle.putParcelableArrayList(Cue.s, arrayList);
                        }
                    }
                }
                // These fields are written unconditionally, so every returned Bundle has these
                // keys, even for a Cue left at its defaults.
                bundle.putSerializable(Cue.t, cue.b);
                bundle.putSerializable(Cue.u, cue.c);
                bundle.putFloat(Cue.w, cue.e);
                bundle.putInt(Cue.x, cue.f);
                bundle.putInt(Cue.y, cue.g);
                bundle.putFloat(Cue.z, cue.h);
                bundle.putInt(Cue.A, cue.i);
                bundle.putInt(Cue.B, cue.n);
                bundle.putFloat(Cue.C, cue.o);
                bundle.putFloat(Cue.D, cue.j);
                bundle.putFloat(Cue.E, cue.k);
                bundle.putBoolean(Cue.G, cue.l);
                bundle.putInt(Cue.F, cue.m);
                bundle.putInt(Cue.H, cue.p);
                bundle.putFloat(Cue.I, cue.q);
                Bitmap bitmap = cue.d;
                // Only a Cue with a bitmap gets image bytes. The bitmap is PNG-encoded, and the
                // quality argument 0 is ignored because PNG is lossless. Assertions.c receives the
                // success flag from compress.
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Assertions.c(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle.putByteArray(Cue.v, byteArrayOutputStream.toByteArray());
                }
                return bundle;
            case 1:
                // The static field is read only so that its class gets initialized.
                int subtitleInit = CuesWithTimingSubtitle.a;
                ((CuesWithTiming) obj).getClass();
                // Returns a boxed long 0 for any CuesWithTiming; the getClass call only makes a
                // null input throw NullPointerException.
                return 0L;
            case 2:
                // The Track is returned as the same object, and the cast rejects any other input
                // type.
                Track track = (Track) obj;
                int extractorInit = Mp4Extractor.y;
                return track;
            case 3:
                String value = (String) obj;
                // A value goes out unchanged only if MediaType.g.j accepts it and it is non-empty.
                // Otherwise it is wrapped in double quotes, so an empty value always becomes a
                // pair of quote characters.
                if (!MediaType.g.j(value) || value.isEmpty()) {
                    // Length + 16 is only the starting capacity. The output needs length + 2
                    // characters plus one per escape, so the builder grows once a value needs more
                    // than 14 escapes.
                    StringBuilder sb = new StringBuilder(value.length() + 16);
                    sb.append('\"');
                    while (index < value.length()) {
                        char charAt = value.charAt(index);
                        // Only carriage return, backslash and double quote get a preceding
                        // backslash; a newline and every other character are copied as-is. When
                        // quoting, a"b\ becomes "a\"b\\" with its outer quotes.
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                        index++;
                    }
                    sb.append('\"');
                    return sb.toString();
                }
                return value;
            case 4:
                // Copies a collection into an ImmutableMultiset. An ImmutableMultiset whose f() is
                // false is returned as the same object, without copying.
                Collection collection = (Collection) obj;
                int multisetInit = ImmutableMultiset.f;
                if (collection instanceof ImmutableMultiset) {
                    ImmutableMultiset immutableMultiset = (ImmutableMultiset) collection;
                    if (!immutableMultiset.f()) {
                        return immutableMultiset;
                    }
                }
                boolean isMultiset = collection instanceof Multiset;
                Multiset multiset = isMultiset ? (Multiset) collection : null;
                // The builder starts from the size of multiset.j() for a multiset, and from 11 for
                // any other collection.
                ImmutableMultiset.Builder builder = new ImmutableMultiset.Builder(multiset != null ? multiset.j().size() : 11);
                Objects.requireNonNull(builder.a);
                if (isMultiset) {
                    com.google.common.collect.O backingCounts = null;
                    Multiset sourceMultiset = (Multiset) collection;
                    // For T or b instances, their backing O (field g or d) is walked slot by slot.
                    // The walk starts at c() and continues through j(slot) until a negative slot
                    // ends the loop, and each slot's element and e(slot) go to builder.d.
                    if (sourceMultiset instanceof com.google.common.collect.T) {
                        backingCounts = ((com.google.common.collect.T) sourceMultiset).g;
                    } else if (sourceMultiset instanceof com.google.common.collect.b) {
                        backingCounts = ((com.google.common.collect.b) sourceMultiset).d;
                    }
                    if (backingCounts != null) {
                        com.google.common.collect.O builderCounts = builder.a;
                        builderCounts.b(Math.max(builderCounts.c, backingCounts.c));
                        for (int slot = backingCounts.c(); slot >= 0; slot = backingCounts.j(slot)) {
                            Preconditions.h(slot, backingCounts.c);
                            Object element = backingCounts.a[slot];
                            builder.d(backingCounts.e(slot), element);
                        }
                    } else {
                        // Other multisets go through entrySet, passing each entry's a() and
                        // getCount() to builder.d.
                        Set<Multiset.Entry> set = sourceMultiset.entrySet();
                        com.google.common.collect.O builderCounts = builder.a;
                        builderCounts.b(Math.max(builderCounts.c, set.size()));
                        for (Multiset.Entry entry : (Set<Multiset.Entry>) sourceMultiset.entrySet()) {
                            Object element = entry.a();
                            builder.d(entry.getCount(), element);
                        }
                    }
                } else {
                    // A plain collection passes each element through builder.b once per
                    // occurrence, so a duplicate reaches the builder once for every copy.
                    for (Object element : collection) {
                        builder.b(element);
                    }
                }
                return builder.e();
            default:
                // Any type other than 0 to 4, negatives included, wraps the Map.Entry in an
                // EntryWrapper with the fixed value 2.
                return new EntryWrapper((Map.Entry) obj, 2);
        }
    }
}
