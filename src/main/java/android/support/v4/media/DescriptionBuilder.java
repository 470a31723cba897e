/*
 * Eight untyped slots are shared by unrelated uses, and each constructor or factory decides what
 * they hold. CompositeParcelCreator makes one with kind 0, fills the media-description slots and
 * builds a MediaDescriptionCompat from them. createWithExecutors stores a context, an executor,
 * handlers and two pending tasks with their fallbacks. collectBaseSignals and collectSignals
 * expect title to hold such a builder and read its tasks into a map. buildRequest and the
 * calendar-style constructor use the slots in their own ways. Methods cast their slots, so calling
 * one on a builder filled for another use throws ClassCastException.
 */
package android.support.v4.media;

import a6.AdsConfig;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.h_2;
import com.google.android.gms.internal.ads.i_2;
import com.google.android.gms.internal.ads.iu0;
import com.google.android.gms.internal.ads.ju0;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.m9_2;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.mu0;
import com.google.android.gms.internal.ads.nj0;
import com.google.android.gms.internal.ads.nu0;
import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.ads.ou0;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.ads.ry0;
import com.google.android.gms.internal.ads.s7_2;
import com.google.android.gms.internal.ads.sq0;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.x8_2;
import com.google.android.gms.internal.ads.zz;
import com.google.android.material.datepicker.n_2;

import gkds.skd.brabelio.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.PendingTask;
import tasks.Task;

import l7.StyleableAttributes;

public final class DescriptionBuilder {
    /**
     * What these slots hold depends on the constructor. For example, createWithExecutors puts the
     * Context in mediaId and the ExecutorService in title.
     */
    public Object title;
    public Object subtitle;
    public Object description;
    public Object iconBitmap;
    public Object mediaUri;
    public Object extras;
    public Object mediaId;
    public Object iconUri;

    /**
     * Every kind other than 2 leaves all eight slots null, so the caller must assign them
     * directly.
     */
    public DescriptionBuilder(int kind) {
        // Only kind 2 fills in the defaults used by buildRequest.
        if (kind != 2) {
            return;
        }
        this.title = new h_2(10);
        this.subtitle = new zz();
        this.description = Collections.emptyList();
        this.iconBitmap = lz0.x;
        this.mediaUri = new h_2(24);
        this.extras = mj.a;
    }

    /**
     * The argument order is not the field order: mediaId comes first, iconUri before mediaUri, and
     * extras last.
     */
    public DescriptionBuilder(Object mediaId, Object title, Object subtitle, Object description, Object iconBitmap, Object iconUri, Object mediaUri, Object extras) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconBitmap = iconBitmap;
        this.iconUri = iconUri;
        this.mediaUri = mediaUri;
        this.extras = extras;
    }

    /**
     * AdsConfig.instance must already be set, or reading util and versionInfo throws. The bundle
     * carries the fixed action and the caller's flow name.
     */
    public static void sendNoAdsFallback(Context context, String other) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", other);
        AdsConfig config = AdsConfig.instance;
        bs util = config.util;
        String version = config.versionInfo.version;
        bs.k(context, version, bundle, new bx(5, util));
    }

    /**
     * The slots are filled before any task is submitted because the tasks receive the builder and
     * run on the executor held in title. iconBitmap and mediaUri form the first fallback and task
     * pair, and iconUri and extras form the second.
     */
    public static DescriptionBuilder createWithExecutors(Context context, ExecutorService executorService, iu0 handler, ju0 options) {
        pu0 firstFallback = new nu0();
        ou0 secondFallback = new ou0();
        DescriptionBuilder descriptionBuilder = new DescriptionBuilder();
        descriptionBuilder.mediaId = context;
        descriptionBuilder.title = executorService;
        descriptionBuilder.subtitle = handler;
        descriptionBuilder.description = options;
        descriptionBuilder.iconBitmap = firstFallback;
        descriptionBuilder.iconUri = secondFallback;
        PendingTask task;
        if (options.b) {
            task = sq0.d(new mu0(descriptionBuilder, 0), (Executor)executorService);
            nj0 listener = new nj0(26, descriptionBuilder);
            // The listener runs on the same executor that is stored in title.
            task.c((Executor)descriptionBuilder.title, listener);
        } else {
            // Without the flag the first task starts from the fallback value.
            task = sq0.l(firstFallback.a());
        }
        descriptionBuilder.mediaUri = task;
        // The second task is submitted whatever options.b says, so extras always holds a running
        // task.
        PendingTask secondTask = sq0.d(new mu0(descriptionBuilder, 1), (Executor)descriptionBuilder.title);
        nj0 secondListener = new nj0(26, descriptionBuilder);
        secondTask.c((Executor)descriptionBuilder.title, secondListener);
        descriptionBuilder.extras = secondTask;
        return descriptionBuilder;
    }

    /**
     * mediaId must be a ju0 and description a d9_2, and title must be a builder made by
     * createWithExecutors. Only its second pair (iconUri and extras) is read here.
     */
    public final HashMap collectBaseSignals() {
        HashMap hashMap = new HashMap();
        ju0 options = (ju0)this.mediaId;
        DescriptionBuilder source = (DescriptionBuilder)this.title;
        pu0 fallback = (pu0)source.iconUri;
        Task task = (Task)source.extras;
        s7_2 fallbackInfo = fallback.a();
        // The task result is used once it is available, otherwise the fallback.
        s7_2 info = task.j() ? (s7_2)task.h() : fallbackInfo;
        hashMap.put("v", options.a);
        hashMap.put("gms", ((ju0)this.mediaId).c);
        hashMap.put("int", info.t0());
        hashMap.put("up", ((d9_2)this.description).a);
        // The new Throwable captures the call stack at the moment of collection.
        hashMap.put("t", new Throwable());
        i_2 timings = (i_2)this.mediaUri;
        // A null mediaUri slot leaves out all eight timing keys rather than putting nulls in the
        // map.
        if (timings != null) {
            hashMap.put("tcq", timings.b);
            hashMap.put("tpq", ((i_2)this.mediaUri).c);
            hashMap.put("tcv", ((i_2)this.mediaUri).d);
            hashMap.put("tpv", ((i_2)this.mediaUri).e);
            hashMap.put("tchv", ((i_2)this.mediaUri).f);
            hashMap.put("tphv", ((i_2)this.mediaUri).g);
            hashMap.put("tcc", ((i_2)this.mediaUri).h);
            hashMap.put("tpc", ((i_2)this.mediaUri).i);
        }
        return hashMap;
    }

    /**
     * Adds to the base map using the first fallback and task pair (iconBitmap and mediaUri) of the
     * builder held in title.
     */
    public final HashMap collectSignals() {
        HashMap hashMap = this.collectBaseSignals();
        DescriptionBuilder source = (DescriptionBuilder)this.title;
        pu0 fallback = (pu0)source.iconBitmap;
        Task task = (Task)source.mediaUri;
        s7_2 info = fallback.a();
        if (task.j()) {
            info = (s7_2)task.h();
        }
        hashMap.put("gai", ((ju0)this.mediaId).b);
        hashMap.put("did", info.s0());
        // The value is reported one lower, so 1 becomes 0.
        hashMap.put("dst", info.h0() - 1);
        hashMap.put("doo", info.e0());
        x8_2 network = (x8_2)this.iconBitmap;
        if (network != null) {
            hashMap.put("nt", network.a_5());
        }
        m9_2 timing = (m9_2)this.iconUri;
        if (timing != null) {
            // If d is false the entry is -1. Otherwise it is b minus a, so a=100 and b=250 give
            // 150.
            hashMap.put("vs", timing.d ? timing.b - timing.a : -1L);
            m9_2 current = (m9_2)this.iconUri;
            long c = current.c;
            // The stored value is reported once and then reset.
            current.c = -1L;
            hashMap.put("vf", c);
        }
        return hashMap;
    }

    /**
     * With a kind-2 builder, iconUri and mediaId are null. The middle part is then null, and the
     * id becomes the empty string. When iconUri is set, description must be a List and iconBitmap
     * a ry0.
     */
    public final ml buildRequest() {
        Uri uri = (Uri)this.iconUri;
        li li1;
        if (uri != null) {
            List list = (List)this.description;
            ry0 ry02 = (ry0)this.iconBitmap;
            li1 = new li(uri, list, ry02);
        } else {
            li1 = null;
        }
        String id = (String)this.mediaId;
        String s = id == null ? "" : id;
        rb_2 rb = new rb_2();
        og og1 = new og();
        mj mj1 = (mj)this.extras;
        uo y = uo.y;
        return new ml(s, rb, li1, og1, y, mj1);
    }

    /**
     * All slots start null, and createWithExecutors relies on this.
     */
    public DescriptionBuilder() {
    }

    /**
     * Reads the styleable entries of the resolved materialCalendarStyle. Indices 1 to 4 and 7 to 9
     * are resource ids passed to ResourceLoader.load, with 0 when an entry is absent. Index 6 is a
     * color state list.
     */
    public DescriptionBuilder(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(oa1.c(R.attr.materialCalendarStyle, context, n_2.class.getCanonicalName()).data, StyleableAttributes.CALENDAR_STYLEABLE);
        int n = typedArray.getResourceId(3, 0);
        this.mediaId = o.ResourceLoader.load(context, n);
        n = typedArray.getResourceId(1, 0);
        this.mediaUri = o.ResourceLoader.load(context, n);
        n = typedArray.getResourceId(2, 0);
        this.title = o.ResourceLoader.load(context, n);
        n = typedArray.getResourceId(4, 0);
        this.subtitle = o.ResourceLoader.load(context, n);
        ColorStateList colorStateList = sq0.o(context, typedArray, 6);
        n = typedArray.getResourceId(8, 0);
        this.description = o.ResourceLoader.load(context, n);
        n = typedArray.getResourceId(7, 0);
        this.iconBitmap = o.ResourceLoader.load(context, n);
        n = typedArray.getResourceId(9, 0);
        this.iconUri = o.ResourceLoader.load(context, n);
        Paint paint = new Paint();
        this.extras = paint;
        // The paint takes only the default color of the list, so state-specific colors are
        // dropped.
        paint.setColor(colorStateList.getDefaultColor());
        // The array is recycled only after the last read, since a recycled TypedArray must not be
        // read again.
        typedArray.recycle();
    }
}
