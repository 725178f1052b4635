/*
 * Packs many unrelated one-argument callbacks into one Function1. invoke(Object) switches on
 * classId, casts the argument and the captured receiver, and either works inline or forwards to a
 * typed overload for throwables, booleans, descriptor builders, indexes or membership tests. Those
 * overloads switch on the same classId, so an instance's id decides the branch at every level.
 * Branches cover native ad preloading and ad callbacks, onboarding ad screen visibility,
 * collection, map and type projection rendering, throwable copying, completion cleanup and
 * kotlinx.serialization descriptor building. A receiver whose type does not match its id fails
 * with ClassCastException.
 */
package Gallery;

import androidx.datastore.core.SingleProcessDataStore;
import androidx.work.JobListenableFuture;

import com.ads.control.ads.ElrinoAdCallback;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.helper.adnative.NativeAdHelper;
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption;
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy;
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity;
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment;
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity;
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment;
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity;
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingAdFullScreenFragment;
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfigurationKt;
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity;
import com.elrino.firstopen.vsltemplate4.onboarding.ob3.VslTemplate4Onboarding3BaseFragment;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.TypeReference;
import kotlin.ranges.IntRange;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.MatcherMatchResult$groups$1;

import kotlinx.coroutines.sync.SemaphoreImpl;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * One Function1 shared by many call sites; classId selects the behaviour and receiver holds the captured value.
 */
public final class DispatchingLambda extends Lambda implements Function1 {
    /**
     * Set once at construction; any id without its own case in invoke(Object) falls into the
     * JsonElement branch, and each typed overload's default branch takes the id its cases do not
     * name, e.g. id 22 in invoke(Throwable).
     */
    public final int classId;
    /**
     * Cast without checks in every branch, e.g. to NativeAdHelper for id 2 or to a copier
     * Function1 for id 20, so it must match the id.
     */
    public final Object receiver;

    public DispatchingLambda(Object receiver, int classId) {
        super(1);
        this.classId = classId;
        this.receiver = receiver;
    }

    /**
     * Backs ids 14 and 16: id 14 searches an object array through ArrayUtils, any other id uses
     * List.contains on the receiver.
     */
    public final Boolean contains(Object element) {
        switch (this.classId) {
            case 14:
                return ArrayUtils.contains((Object[]) this.receiver, element);
            default:
                return ((List) this.receiver).contains(element);
        }
    }

    /**
     * Renders one element as its entry from e or f, then ': ', then h() of the matching g entry;
     * id 25 reads a SerialDescriptorImpl, any other id a PluginGeneratedSerialDescriptor, and an
     * index outside the arrays throws ArrayIndexOutOfBoundsException.
     */
    public final String invoke(int index) {
        switch (this.classId) {
            case 25: {
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) this.receiver;
                return serialDescriptorImpl.f[index] + ": " + serialDescriptorImpl.g[index].h();
            }
            default: {
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = (PluginGeneratedSerialDescriptor) this.receiver;
                return pluginGeneratedSerialDescriptor.e[index] + ": " + pluginGeneratedSerialDescriptor.g(index).h();
            }
        }
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.classId) {
            // Ids 0, 1, 21 and 22 cast to Throwable, which may be null, run invoke(Throwable) and
            // return Unit.
            case 0:
                invoke((Throwable) it);
                return Unit.INSTANCE;
            case 1:
                invoke((Throwable) it);
                return Unit.INSTANCE;
            // A fetch starts only when canFetch is true and getPreloadedAds returns an empty list
            // for the helper, so a helper that already holds preloaded ads is left alone; the
            // option's delay is passed on.
            case 2: {
                NativeAdPreloadClientOption option = (NativeAdPreloadClientOption) it;
                Intrinsics.checkNotNullParameter(option, "option");
                if (option.getCanFetch()) {
                    NativeAdHelper helper = (NativeAdHelper) this.receiver;
                    if (helper.l.getPreloadedAds(helper.w).isEmpty()) {
                        helper.l.f(helper.w, helper.h, (NativeLoadStrategy) helper.t.getValue(), option.getDelay());
                    }
                }
                return Unit.INSTANCE;
            }
            // Ids 3 and 4 take the callback as the argument and hand it the captured interstitial
            // or native ad.
            case 3: {
                ElrinoAdCallback callback = (ElrinoAdCallback) it;
                Intrinsics.checkNotNullParameter(callback, "it");
                callback.g((ApInterstitialAd) this.receiver);
                return Unit.INSTANCE;
            }
            case 4: {
                ElrinoAdCallback callback = (ElrinoAdCallback) it;
                Intrinsics.checkNotNullParameter(callback, "it");
                callback.i((ApNativeAd) this.receiver);
                return Unit.INSTANCE;
            }
            // Ids 5 to 8 forward to invoke(Boolean); a null argument fails there with
            // NullPointerException when it is unboxed.
            case 5:
                invoke((Boolean) it);
                return Unit.INSTANCE;
            case 6:
                invoke((Boolean) it);
                return Unit.INSTANCE;
            case 7:
                invoke((Boolean) it);
                return Unit.INSTANCE;
            case 8:
                invoke((Boolean) it);
                return Unit.INSTANCE;
            case 9:
                // An element that is the collection itself prints as '(this Collection)', so a
                // self-containing collection does not recurse forever in toString.
                return it == ((AbstractCollection) this.receiver) ? "(this Collection)" : String.valueOf(it);
            case 10: {
                Map.Entry entry = (Map.Entry) it;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) this.receiver;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are compared by identity with the map; e.g. a map holding itself
                // under key 'k' renders that entry as 'k=(this Map)' instead of recursing.
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key).append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                return sb.append(value).toString();
            }
            // Appends each line to the captured list in call order.
            case 11: {
                String line = (String) it;
                Intrinsics.checkNotNullParameter(line, "it");
                ((ArrayList) this.receiver).add(line);
                return Unit.INSTANCE;
            }
            case 12: {
                KTypeProjection projection = (KTypeProjection) it;
                Intrinsics.checkNotNullParameter(projection, "it");
                KVariance variance = projection.a;
                // A null variance marks a star projection, rendered '*' without reading the type.
                if (variance == null) {
                    return "*";
                }
                KType type = projection.b;
                // A TypeReference is rendered by c(true); other types, or a null from c, fall back
                // to String.valueOf, which gives 'null' for a null type.
                String typeName = type instanceof TypeReference ? ((TypeReference) type).c(true) : null;
                if (typeName == null) {
                    typeName = String.valueOf(type);
                }
                // Ordinals follow KVariance order INVARIANT, IN, OUT; e.g. an OUT projection whose
                // type renders as 'Foo' gives 'out Foo', and INVARIANT gives plain 'Foo'.
                switch (variance.ordinal()) {
                    case 0:
                        return typeName;
                    case 1:
                        return "in ".concat(typeName);
                    case 2:
                        return "out ".concat(typeName);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The argument is only null-checked; the result is whatever the captured Function0
            // returns.
            case 13:
                Intrinsics.checkNotNullParameter(it, "it");
                return ((Function0) this.receiver).invoke();
            case 14:
                return contains(it);
            case 16:
                return contains(it);
            case 17:
                // Returns the group at the given index.
                return ((MatcherMatchResult$groups$1) this.receiver).get(((Number) it).intValue());
            // Joins the captured string and the line on a fresh StringBuilder, once per line
            // passed in.
            case 18: {
                String line = (String) it;
                Intrinsics.checkNotNullParameter(line, "line");
                return StringBuilderUtils.concat(new StringBuilder(), (String) this.receiver, line);
            }
            // Returns the part of the captured text covered by the range, through
            // CharSequenceUtils.substring.
            case 19: {
                IntRange range = (IntRange) it;
                Intrinsics.checkNotNullParameter(range, "it");
                return CharSequenceUtils.substring((CharSequence) this.receiver, range);
            }
            case 20: {
                Throwable error = (Throwable) it;
                Function1 copier = (Function1) this.receiver;
                Object copy;
                try {
                    // A copier that throws, or that returns null so getMessage fails, lands in the
                    // catch and ends as null.
                    Throwable copied = (Throwable) copier.invoke(error);
                    copy = copied;
                    // Only keep the copy when it still carries the original message.
                    if (!Intrinsics.areEqual(error.getMessage(), copied.getMessage())
                            && !Intrinsics.areEqual(copied.getMessage(), error.toString())) {
                        copy = null;
                    }
                } catch (Throwable failure) {
                    copy = ResultKt.createFailure(failure);
                }
                // Rejected copies and failed copiers both yield null; e.g. for an original
                // IOException('x'), a copy with message 'java.io.IOException: x' is kept because
                // it equals the original's toString().
                return (Throwable) (!(copy instanceof Result.Failure) ? copy : null);
            }
            case 21:
                invoke((Throwable) it);
                return Unit.INSTANCE;
            case 22:
                invoke((Throwable) it);
                return Unit.INSTANCE;
            // Ids 23, 24, 26 and 28 fill a descriptor builder through
            // invoke(ClassSerialDescriptorBuilder); ids 25 and 27 unbox an index for invoke(int).
            case 23:
                invoke((ClassSerialDescriptorBuilder) it);
                return Unit.INSTANCE;
            case 24:
                invoke((ClassSerialDescriptorBuilder) it);
                return Unit.INSTANCE;
            case 25:
                return invoke(((Number) it).intValue());
            case 26:
                invoke((ClassSerialDescriptorBuilder) it);
                return Unit.INSTANCE;
            case 27:
                return invoke(((Number) it).intValue());
            case 28:
                invoke((ClassSerialDescriptorBuilder) it);
                return Unit.INSTANCE;
            // Any id not listed above lands here: the element is written into the sink under the
            // last entry of its tags.
            default: {
                JsonElement element = (JsonElement) it;
                Intrinsics.checkNotNullParameter(element, "node");
                JsonElementSink sink = (JsonElementSink) this.receiver;
                sink.putElement((String) CollectionUtils.last(sink.tags), element);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Completion body for ids 0, 1, 21 and 22; error may be null, which ids 0 and 1 treat as
     * success while 21 and 22 ignore it.
     */
    public final void invoke(Throwable error) {
        switch (this.classId) {
            case 0: {
                SingleProcessDataStore singleProcessDataStore = (SingleProcessDataStore) this.receiver;
                // A failure is published as a FailedState first; the removal below runs whether or
                // not there was an error.
                if (error != null) {
                    singleProcessDataStore.h.setValue(new FailedState(error));
                }
                // The store's absolute path is removed from l while holding m, so the removal is
                // serialized with any other code that synchronizes on m.
                synchronized (SingleProcessDataStore.m) {
                    SingleProcessDataStore.l.remove(singleProcessDataStore.c().getAbsolutePath());
                }
                return;
            }
            case 1: {
                JobListenableFuture future = (JobListenableFuture) this.receiver;
                // With no error, c must already be done, otherwise IllegalArgumentException is
                // thrown.
                if (error == null) {
                    if (!future.c.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (error instanceof CancellationException) {
                    future.c.cancel(true);
                } else {
                    // Other errors go to c.k unwrapped once: a wrapper around an IOException
                    // passes the IOException, while an error with no cause is passed as is.
                    future.c.k(error.getCause() == null ? error : error.getCause());
                }
                return;
            }
            // Releases one permit whatever the error.
            case 21:
                ((SemaphoreImpl) this.receiver).release();
                return;
            // Id 22, and any other id routed here, cancels the captured token source.
            default:
                ((CancellationTokenSource) this.receiver).cancel();
                return;
        }
    }

    /**
     * With showDefault true, b() becomes GONE (8), fullScreenDefaultView VISIBLE (0) and the
     * activity's A() VISIBLE; with false, b() is VISIBLE, the placeholder GONE and A() INVISIBLE
     * (4), so A() keeps its layout space. showDefault ^ true is simply !showDefault.
     */
    public final void invoke(Boolean showDefault) {
        switch (this.classId) {
            case 5:
                VslFOOnboardingAdFullScreenFragment vslFOOnboardingAdFullScreenFragment = (VslFOOnboardingAdFullScreenFragment) this.receiver;
                vslFOOnboardingAdFullScreenFragment.b().setVisibility(showDefault ^ true ? 0 : 8);
                // requireView throws IllegalStateException when the fragment has no view; the A()
                // call throws NullPointerException when the fragment is detached, and the cast
                // fails when another activity type hosts it.
                vslFOOnboardingAdFullScreenFragment.requireView().findViewById(com.elrino.firstopen.R.id.fullScreenDefaultView).setVisibility(showDefault ? 0 : 8);
                ((VslFOOnboardingActivity) vslFOOnboardingAdFullScreenFragment.getActivity()).A().setVisibility(showDefault ? 0 : 4);
                return;
            case 6:
                VslTemplate2OnboardingAdFullScreenFragment vslTemplate2OnboardingAdFullScreenFragment = (VslTemplate2OnboardingAdFullScreenFragment) this.receiver;
                vslTemplate2OnboardingAdFullScreenFragment.b().setVisibility(showDefault ^ true ? 0 : 8);
                vslTemplate2OnboardingAdFullScreenFragment.requireView().findViewById(com.elrino.firstopen.R.id.fullScreenDefaultView).setVisibility(showDefault ? 0 : 8);
                ((VslTemplate2OnboardingActivity) vslTemplate2OnboardingAdFullScreenFragment.getActivity()).A().setVisibility(showDefault ? 0 : 4);
                return;
            case 7:
                VslTemplate3OnboardingAdFullScreenFragment vslTemplate3OnboardingAdFullScreenFragment = (VslTemplate3OnboardingAdFullScreenFragment) this.receiver;
                vslTemplate3OnboardingAdFullScreenFragment.b().setVisibility(showDefault ^ true ? 0 : 8);
                vslTemplate3OnboardingAdFullScreenFragment.requireView().findViewById(com.elrino.firstopen.R.id.fullScreenDefaultView).setVisibility(showDefault ? 0 : 8);
                ((VslTemplate3OnboardingActivity) vslTemplate3OnboardingAdFullScreenFragment.getActivity()).A().setVisibility(showDefault ? 0 : 4);
                return;
            default:
                VslTemplate4Onboarding3BaseFragment vslTemplate4Onboarding3BaseFragment = (VslTemplate4Onboarding3BaseFragment) this.receiver;
                vslTemplate4Onboarding3BaseFragment.b().setVisibility(showDefault ^ true ? 0 : 8);
                // n() is VISIBLE only when showDefault is false and the flag read for
                // OnboardingContent.CONFIG_KEY is false; e.g. showDefault false with the flag true
                // still hides it.
                vslTemplate4Onboarding3BaseFragment.n().setVisibility((showDefault || VslTemplate4RemoteFirstOpenConfigurationKt.a.b(OnboardingContent.CONFIG_KEY)) ? 8 : 0);
                vslTemplate4Onboarding3BaseFragment.requireView().findViewById(com.elrino.firstopen.R.id.fullScreenDefaultView).setVisibility(showDefault ? 0 : 8);
                ((VslTemplate4OnboardingActivity) vslTemplate4Onboarding3BaseFragment.getActivity()).A().setVisibility(showDefault ? 0 : 4);
                return;
        }
    }

    public final void invoke(ClassSerialDescriptorBuilder classSerialDescriptor) {
        switch (this.classId) {
            case 23: {
                Intrinsics.checkNotNullParameter(classSerialDescriptor, "$this$buildSerialDescriptor");
                SerializationStrategy fallback = ((ContextualSerializer) this.receiver).b;
                SerialDescriptor serialDescriptor;
                List annotations = null;
                // Annotations come from the fallback serializer's descriptor; with no fallback or
                // no descriptor an empty list is used, so a is never left null.
                if (fallback != null && (serialDescriptor = fallback.getDescriptor()) != null) {
                    annotations = serialDescriptor.getAnnotations();
                }
                if (annotations == null) {
                    annotations = EmptyList.INSTANCE;
                }
                classSerialDescriptor.a = annotations;
                return;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(classSerialDescriptor, "$this$buildSerialDescriptor");
                // Declares two elements in order, 'type' as a String and 'value' as a contextual
                // descriptor named 'kotlinx.serialization.Polymorphic<' + a.e() + '>' with no
                // sub-elements.
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor());
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "value", SerialDescriptorsKt.c("kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer) this.receiver).a.e() + '>', SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], EmptySerialDescriptorInit.INSTANCE));
                classSerialDescriptor.a = ((PolymorphicSerializer) this.receiver).b;
                return;
            }
            case 26:
                Intrinsics.checkNotNullParameter(classSerialDescriptor, "$this$buildSerialDescriptor");
                classSerialDescriptor.a = ((ObjectSerializer) this.receiver).b;
                return;
            // Declares first, second and third in that order, so they get element indexes 0, 1 and
            // 2, each with the descriptor of its own component serializer.
            default: {
                Intrinsics.checkNotNullParameter(classSerialDescriptor, "$this$buildClassSerialDescriptor");
                TripleSerializer tripleSerializer = (TripleSerializer) this.receiver;
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "first", tripleSerializer.a.getDescriptor());
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "second", tripleSerializer.b.getDescriptor());
                ClassSerialDescriptorBuilder.a(classSerialDescriptor, "third", tripleSerializer.c.getDescriptor());
                return;
            }
        }
    }
}
